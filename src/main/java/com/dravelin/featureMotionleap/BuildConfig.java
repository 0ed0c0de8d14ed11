package com.dravelin.featureMotionleap;

public final class BuildConfig {
}
