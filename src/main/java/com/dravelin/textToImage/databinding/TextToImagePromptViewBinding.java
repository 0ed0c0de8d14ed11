/*
 * ViewBinding implementation for the prompt view, exposing only the getRoot override.
 */
package com.dravelin.textToImage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextToImagePromptViewBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
