package com.dravelin.libUtil;

public final class BuildConfig {}
