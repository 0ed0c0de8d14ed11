package com.dravelin.featureAi;

public final class BuildConfig {

}
