package com.dravelin.libSkyReplacement;

public final class BuildConfig {
}
