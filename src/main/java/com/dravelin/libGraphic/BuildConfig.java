package com.dravelin.libGraphic;

public final class BuildConfig {
}
