package com.dravelin.libLoading;

public final class BuildConfig {
}
