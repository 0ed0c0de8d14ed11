/*
 * Callbacks that end an image pick with one URI, a list of URIs, or a cancel.
 */
package com.dravelin.featureImagePicker.navConductor;

import android.net.Uri;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImagePickerFinishConductor {
   void finishWithUri(@NotNull Uri uri);

   void finishWithUris(@NotNull List<? extends Uri> uris);

   void cancel();
}
