/*
 * Supplies Gson with type adapters for the feature models, the session step and state, and the
 * remote project descriptor. Gson calls create for each type it needs. The method tests the
 * requested raw type against 21 model types in turn and builds a fresh adapter bound to the given
 * Gson, so nested fields resolve through the same Gson instance. Types matching none of them get
 * null, which leaves them to Gson's other factories and built-in adapters.
 */
package com.dravelin.pixaloop.projects.db;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dravelin.pixaloop.features.AdjustModel;
import com.dravelin.pixaloop.features.AnimateModel;
import com.dravelin.pixaloop.features.AudioModel;
import com.dravelin.pixaloop.features.AudioModelItem;
import com.dravelin.pixaloop.features.AutoValue_AdjustModel;
import com.dravelin.pixaloop.features.AutoValue_AnimateModel;
import com.dravelin.pixaloop.features.AutoValue_AudioModel;
import com.dravelin.pixaloop.features.AutoValue_AudioModelItem;
import com.dravelin.pixaloop.features.AutoValue_CameraFxModel;
import com.dravelin.pixaloop.features.AutoValue_DispersionModel;
import com.dravelin.pixaloop.features.AutoValue_FiltersModel;
import com.dravelin.pixaloop.features.AutoValue_GeometricArrowsInteraction;
import com.dravelin.pixaloop.features.AutoValue_MusicModel;
import com.dravelin.pixaloop.features.AutoValue_OverlayItemModel;
import com.dravelin.pixaloop.features.AutoValue_OverlayModel;
import com.dravelin.pixaloop.features.AutoValue_PathArrowModel;
import com.dravelin.pixaloop.features.AutoValue_SessionStep;
import com.dravelin.pixaloop.features.AutoValue_SessionStepCaption;
import com.dravelin.pixaloop.features.AutoValue_SkyModel;
import com.dravelin.pixaloop.features.AutoValue_SmokeModel;
import com.dravelin.pixaloop.features.AutoValue_SparklesModel;
import com.dravelin.pixaloop.features.AutoValue_StrokeData;
import com.dravelin.pixaloop.features.AutoValue_UserAudioInfoModel;
import com.dravelin.pixaloop.features.CameraFxModel;
import com.dravelin.pixaloop.features.DispersionModel;
import com.dravelin.pixaloop.features.FiltersModel;
import com.dravelin.pixaloop.features.GeometricArrowsInteraction;
import com.dravelin.pixaloop.features.MusicModel;
import com.dravelin.pixaloop.features.OverlayItemModel;
import com.dravelin.pixaloop.features.OverlayModel;
import com.dravelin.pixaloop.features.PathArrowModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.SkyModel;
import com.dravelin.pixaloop.features.SmokeModel;
import com.dravelin.pixaloop.features.SparklesModel;
import com.dravelin.pixaloop.features.StrokeData;
import com.dravelin.pixaloop.features.UserAudioInfoModel;
import com.dravelin.pixaloop.remote_resources.model.$AutoValue_RemoteProjectDescriptor;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;

/**
 * Has no fields, so one instance can serve any number of Gson objects; each adapter it returns
 * holds the Gson passed to that create call.
 */
public final class AutoValueGson_SessionStepAdapterFactory extends SessionStepAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is used here, so the type arguments of a parameterized request play no
    // part in choosing an adapter.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom matches the named type and any subtype of it, and the first passing check
    // wins. A new model type that extends an earlier one must therefore be checked before it. For
    // example, a request for SkyModel fails the sixteen earlier checks and returns a new
    // AutoValue_SkyModel.GsonTypeAdapter.
    if (AdjustModel.class.isAssignableFrom(rawType)) {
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
    // This type takes its adapter from the class with the $AutoValue_ prefix, not from an
    // AutoValue_ class as the others do.
    if (RemoteProjectDescriptor.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_RemoteProjectDescriptor.GsonTypeAdapter(gson);
    }
    // SessionState is the one type here whose adapter is a nested class of the model itself rather
    // than of a generated class.
    if (SessionState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new SessionState.SessionStateGsonTypeAdapter(gson);
    }
    // The checks run in alphabetical order of the model's simple name; a new type can go in that
    // order unless a subtype has to come earlier.
    if (SessionStep.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_SessionStep.GsonTypeAdapter(gson);
    }
    if (SessionStepCaption.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_SessionStepCaption.GsonTypeAdapter(gson);
    }
    if (SkyModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_SkyModel.GsonTypeAdapter(gson);
    }
    if (SmokeModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_SmokeModel.GsonTypeAdapter(gson);
    }
    if (SparklesModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_SparklesModel.GsonTypeAdapter(gson);
    }
    if (StrokeData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_StrokeData.GsonTypeAdapter(gson);
    }
    if (UserAudioInfoModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_UserAudioInfoModel.GsonTypeAdapter(gson);
    }
    // Null tells Gson this factory does not handle the type. For example, String fails all 21
    // checks, and Gson moves on to its next factory. The unchecked casts above rely on each branch
    // building an adapter for the type it has just tested.
    return null;
  }

}
