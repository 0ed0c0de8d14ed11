package com.dravelin.featureEditor;

public final class BuildConfig {
}
