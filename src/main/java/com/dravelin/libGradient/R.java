package com.dravelin.libGradient;

public final class R {
}
