package com.dravelin.libOpenCv;

public final class BuildConfig {
}
