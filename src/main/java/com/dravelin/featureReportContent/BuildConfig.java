package com.dravelin.featureReportContent;

public final class BuildConfig {
}
