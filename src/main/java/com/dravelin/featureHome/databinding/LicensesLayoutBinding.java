/*
 * ViewBinding implementation that declares no view fields; getRoot is its only member and reads no
 * stored view.
 */
package com.dravelin.featureHome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LicensesLayoutBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
