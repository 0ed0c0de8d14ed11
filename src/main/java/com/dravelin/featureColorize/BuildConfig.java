package com.dravelin.featureColorize;

public final class BuildConfig {
}
