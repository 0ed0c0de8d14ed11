package com.dravelin.featurePrint;

public final class BuildConfig {
}
