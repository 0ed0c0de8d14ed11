package com.dravelin.featureReportContent;

public final class R {
}
