package com.dravelin.libDoubleExposure;

public final class R {
}
