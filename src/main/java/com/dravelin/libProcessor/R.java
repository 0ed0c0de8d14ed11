package com.dravelin.libProcessor;

public final class R {
}
