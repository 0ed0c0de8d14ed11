package com.dravelin.libFocus;

public final class R {
}
