package com.dravelin.libMaths;

public final class R {
}
