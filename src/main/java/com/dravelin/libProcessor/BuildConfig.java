package com.dravelin.libProcessor;

public final class BuildConfig {
}
