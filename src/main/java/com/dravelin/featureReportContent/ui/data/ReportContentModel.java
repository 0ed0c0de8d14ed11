/*
 * Three state objects share one abstract base; each subclass exposes a single static instance and
 * adds no fields, so states compare by identity.
 */
package com.dravelin.featureReportContent.ui.data;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class ReportContentModel {
    
    @StabilityInferred(parameters = 0)
    public static final class None extends ReportContentModel {
        /**
         * Created once at class initialization; callers should reuse this instance rather than
         * construct new ones, because equals is not overridden and comparisons are reference
         * checks.
         */
        @NotNull
        public static final ReportContentModel.None instance = new ReportContentModel.None();
    }
    
    @StabilityInferred(parameters = 0)
    public static final class ReportContentDialog extends ReportContentModel {
        @NotNull
        public static final ReportContentModel.ReportContentDialog instance = new ReportContentModel.ReportContentDialog();
    }
    
    @StabilityInferred(parameters = 0)
    public static final class SuccessDialog extends ReportContentModel {
        @NotNull
        public static final ReportContentModel.SuccessDialog instance = new ReportContentModel.SuccessDialog();
    }
}
