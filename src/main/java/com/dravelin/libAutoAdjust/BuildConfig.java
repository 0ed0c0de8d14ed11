package com.dravelin.libAutoAdjust;

public final class BuildConfig {
}
