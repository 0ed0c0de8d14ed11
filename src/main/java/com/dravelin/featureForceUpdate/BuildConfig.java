package com.dravelin.featureForceUpdate;

public final class BuildConfig {
}
