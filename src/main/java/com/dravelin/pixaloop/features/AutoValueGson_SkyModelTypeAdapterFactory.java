/*
 * Gson adapter factory that maps each feature model type, plus the remote project descriptor, to
 * its own TypeAdapter. create tests the requested raw class against the model types in a fixed
 * order with isAssignableFrom. For the first match it builds a new adapter around the same Gson
 * instance, so a subtype or implementation of a listed type also gets that type's adapter. A class
 * that matches none falls through to null, which under Gson's factory contract lets Gson ask its
 * other factories.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dravelin.pixaloop.remote_resources.model.$AutoValue_RemoteProjectDescriptor;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;

/**
 * Holds no fields, so each create call depends only on its two arguments, and a new adapter is
 * built on every matching call.
 */
public final class AutoValueGson_SkyModelTypeAdapterFactory extends SkyModelTypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class is tested and the token's type arguments are ignored, so every
        // parameterisation of a listed type gets the same adapter.
        Class<? super T> rawType = type.rawType;
        // The checks run top to bottom and the first hit returns, so if one listed type were a
        // subtype of another, the earlier check would decide which adapter it gets.
        if (AdjustModel.class.isAssignableFrom(rawType)) {
            // The adapter is typed to the model, and its read always builds an
            // AutoValue_AdjustModel, even when T names some other subtype of AdjustModel.
            return (TypeAdapter<T>) new AutoValue_AdjustModel.GsonTypeAdapter(gson);
        }
        if (AnimateModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_AnimateModel.GsonTypeAdapter(gson);
        }
        if (AudioModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_AudioModel.GsonTypeAdapter(gson);
        }
        if (AudioModelItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_AudioModelItem.GsonTypeAdapter(gson);
        }
        if (CameraFxModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_CameraFxModel.GsonTypeAdapter(gson);
        }
        if (DispersionModel.class.isAssignableFrom(rawType)) {
            // Touches the model's static default before creating its adapter.
            final PointF defaultPointF = DispersionModel.DEFAULT_CENTER;

            return (TypeAdapter<T>) new AutoValue_DispersionModel.GsonTypeAdapter(gson);
        }
        if (FiltersModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_FiltersModel.GsonTypeAdapter(gson);
        }
        if (GeometricArrowsInteraction.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_GeometricArrowsInteraction.GsonTypeAdapter(gson);
        }
        if (MusicModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_MusicModel.GsonTypeAdapter(gson);
        }
        if (OverlayItemModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_OverlayItemModel.GsonTypeAdapter(gson);
        }
        if (OverlayModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_OverlayModel.GsonTypeAdapter(gson);
        }
        if (PathArrowModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_PathArrowModel.GsonTypeAdapter(gson);
        }
        if (RemoteProjectDescriptor.class.isAssignableFrom(rawType)) {
            // The descriptor's adapter is nested in the $AutoValue_ class from the
            // remote_resources model package rather than in an AutoValue_ class.
            return (TypeAdapter<T>) new $AutoValue_RemoteProjectDescriptor.GsonTypeAdapter(gson);
        }
        if (SessionState.class.isAssignableFrom(rawType)) {
            // SessionState is the one type here whose adapter is nested in the model class itself
            // rather than in an AutoValue_ class.
            return (TypeAdapter<T>) new SessionState.SessionStateGsonTypeAdapter(gson);
        }
        if (SessionStep.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_SessionStep.GsonTypeAdapter(gson);
        }
        if (SessionStepCaption.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_SessionStepCaption.GsonTypeAdapter(gson);
        }
        if (SkyModel.class.isAssignableFrom(rawType)) {
            // Touches the model's static defaults before creating its adapter.
            final ImmutableMap defaults = SkyModel.DEFAULTS;

            return (TypeAdapter<T>) new AutoValue_SkyModel.GsonTypeAdapter(gson);
        }
        if (SmokeModel.class.isAssignableFrom(rawType)) {
            // Touches the model's static default before creating its adapter.
            final PointF defaultPointF = SmokeModel.DEFAULT_CENTER;

            return (TypeAdapter<T>) new AutoValue_SmokeModel.GsonTypeAdapter(gson);
        }
        if (SparklesModel.class.isAssignableFrom(rawType)) {
            // Touches the model's static textures before creating its adapter.
            final ImmutableMap<String, String> defaultStringToString = SparklesModel.SPARKLE_TEXTURES;

            return (TypeAdapter<T>) new AutoValue_SparklesModel.GsonTypeAdapter(gson);
        }
        if (StrokeData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_StrokeData.GsonTypeAdapter(gson);
        }
        if (UserAudioInfoModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new AutoValue_UserAudioInfoModel.GsonTypeAdapter(gson);
        }
        return null;
    }
}
