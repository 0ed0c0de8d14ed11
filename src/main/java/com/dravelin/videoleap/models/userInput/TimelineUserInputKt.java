/*
 * Holds a table from AnimationPlacement positions to the case numbers 1 to 3. The table is built
 * once, when the nested class loads.
 */
package com.dravelin.videoleap.models.userInput;

import com.dravelin.videoleap.edit.controllers.animations.AnimationPlacement;

public final class TimelineUserInputKt {

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array has one slot per AnimationPlacement constant, and any slot past the third
            // stays zero, a value no case uses.
            int[] mapping = new int[AnimationPlacement.values().length];
            try {
                // Each store is in its own try block, so a NoSuchFieldError skips only that entry
                // and leaves it zero.
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
