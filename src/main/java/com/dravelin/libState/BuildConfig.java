package com.dravelin.libState;

public final class BuildConfig {}
