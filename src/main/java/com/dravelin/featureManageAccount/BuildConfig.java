package com.dravelin.featureManageAccount;

public final class BuildConfig {
}
