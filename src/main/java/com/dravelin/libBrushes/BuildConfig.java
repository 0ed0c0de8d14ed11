package com.dravelin.libBrushes;

public final class BuildConfig {
}
