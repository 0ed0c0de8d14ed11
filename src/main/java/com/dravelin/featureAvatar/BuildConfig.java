package com.dravelin.featureAvatar;

public final class BuildConfig {
}
