package com.dravelin.libFocus;

public final class BuildConfig {
}
