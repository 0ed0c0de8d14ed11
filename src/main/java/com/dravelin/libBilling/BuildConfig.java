package com.dravelin.libBilling;

public final class BuildConfig {
}
