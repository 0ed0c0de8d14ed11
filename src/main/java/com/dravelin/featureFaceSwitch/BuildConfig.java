package com.dravelin.featureFaceSwitch;

public final class BuildConfig {
}
