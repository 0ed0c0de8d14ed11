/*
 * Pairs a flow telling whether the report-content action is visible with a no-argument function
 * that performs that action.
 */
package com.dravelin.photoleap.featureToolbar.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ReportContentTrait {
    @NotNull
    Flow<Boolean> getReportContentVisible();

    @NotNull
    Function0<Unit> onReportContent();
}
