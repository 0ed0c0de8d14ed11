package com.dravelin.photoleap.featureToolbar.action;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ReportContentDialog extends DialogMessage {
    @NotNull
    public static final ReportContentDialog INSTANCE = new ReportContentDialog();

    public ReportContentDialog() {
        // Both supplied callbacks do nothing, and the remaining five arguments are null.
        super(null, null, () -> Unit.INSTANCE, null, () -> Unit.INSTANCE, null, null);
    }
}
