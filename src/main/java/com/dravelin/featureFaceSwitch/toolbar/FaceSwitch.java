package com.dravelin.featureFaceSwitch.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

/**
 * Toolbar item type for this feature; code should share INSTANCE rather than build new ones.
 */
@StabilityInferred(parameters = 0)
public final class FaceSwitch extends ToolbarItemType {
    @NotNull
    public static final FaceSwitch INSTANCE = new FaceSwitch();

    public FaceSwitch() {
        super(null, false);
    }
}
