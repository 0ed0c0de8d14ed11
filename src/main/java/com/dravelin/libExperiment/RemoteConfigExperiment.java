/*
 * Fixed set of remote-config experiments, each storing a remote key, an analytics name and a list
 * of variant labels. Each of the three constants passes the same string as both key and analytics
 * name, and lists the same two variants, baseline and variant1.
 */
package com.dravelin.libExperiment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public enum RemoteConfigExperiment {
    SubscriptionExperiment(
            "YearlyMonthlySubApr2023", "YearlyMonthlySubApr2023", CollectionsKt.listOf("baseline", "variant1")
    ),
    TrendsModeImagePicker(
            "TrendsModeImagePickerExperiment", "TrendsModeImagePickerExperiment", CollectionsKt.listOf("baseline", "variant1")
    ),
    SubscriptionTeaserScreen(
            "SubscriptionTeaserScreenExperiment", "SubscriptionTeaserScreenExperiment", CollectionsKt.listOf("baseline", "variant1")
    );


    @NotNull
    public final String remoteKey;
    @NotNull
    public final String analyticsName;
    @NotNull
    public final String defaultValue;
    @NotNull
    public final List<String> variants;

    RemoteConfigExperiment(String remoteKey, String analyticsName, List variants) {
        this.remoteKey = remoteKey;
        this.analyticsName = analyticsName;
        // Every constant gets an empty default value, because the constructor takes no default
        // argument.
        this.defaultValue = "";
        this.variants = variants;
    }
}
