package com.dravelin.photoleap.auth;

public final class BuildConfig {
}
