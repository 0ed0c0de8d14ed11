package com.dravelin.featureLogin;

public final class BuildConfig {
}
