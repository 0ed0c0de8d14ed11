package com.dravelin.featureRemote;

public final class BuildConfig {
}
