/*
 * Implements the AndroidX ViewBinding contract through its single getRoot method, declared
 * non-null, and holds no fields or view references.
 */
package com.dravelin.photoleap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
