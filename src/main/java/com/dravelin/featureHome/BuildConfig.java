package com.dravelin.featureHome;

public final class BuildConfig {}
