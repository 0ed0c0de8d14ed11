package com.dravelin.featureImagePicker.navConductor;

import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FinishConductorRegister {
   /**
    * This map is static, so it is shared by the whole process. LinkedHashMap keeps insertion order
    * and does no locking of its own. Keys are the callers' conductor keys; values are weak so a dropped conductor can go.
    */
   @NotNull
   public static final LinkedHashMap<String, WeakReference<ImagePickerFinishConductor>> registry = new LinkedHashMap<>();
   /**
    * This is the single holder instance; the class keeps no per-instance state.
    */
   @NotNull
   public static final FinishConductorRegister INSTANCE = new FinishConductorRegister();
}
