package com.dravelin.libIntercept;

public final class BuildConfig {
}
