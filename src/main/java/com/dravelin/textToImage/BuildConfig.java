package com.dravelin.textToImage;

public final class BuildConfig {
}
