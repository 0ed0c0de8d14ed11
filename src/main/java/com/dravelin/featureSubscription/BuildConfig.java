package com.dravelin.featureSubscription;

public final class BuildConfig {
}
