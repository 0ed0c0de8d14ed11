package com.dravelin.featureUncrop;

public final class BuildConfig {
}
