package com.dravelin.featureAiVanish;

public final class BuildConfig {
}
