package com.dravelin.featureImagePicker;

public final class BuildConfig {
}
