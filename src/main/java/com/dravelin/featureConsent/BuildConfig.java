package com.dravelin.featureConsent;

public final class BuildConfig {
}
