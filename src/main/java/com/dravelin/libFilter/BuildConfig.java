package com.dravelin.libFilter;

public final class BuildConfig {
}
