package com.dravelin.libRemoteConfig;

public final class BuildConfig {
}
