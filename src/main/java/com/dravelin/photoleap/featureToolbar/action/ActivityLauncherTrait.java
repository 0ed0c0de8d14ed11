/*
 * Pairs a coroutine Channel of Intents for activity launches with a function that consumes the
 * resulting ActivityResult, so launch requests and their results meet in one trait.
 */
package com.dravelin.photoleap.featureToolbar.action;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

import org.jetbrains.annotations.NotNull;

public interface ActivityLauncherTrait {
    @NotNull
    Channel<Intent> getIntentChannel();

    @NotNull
    Function1<ActivityResult, Unit> getActivityResultHandler();
}
