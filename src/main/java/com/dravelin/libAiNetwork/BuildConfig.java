package com.dravelin.libAiNetwork;

public final class BuildConfig {
}
