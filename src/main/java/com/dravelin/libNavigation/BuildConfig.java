package com.dravelin.libNavigation;

public final class BuildConfig {
}
