package com.dravelin.featureYouniverse;

public final class BuildConfig
{
}
