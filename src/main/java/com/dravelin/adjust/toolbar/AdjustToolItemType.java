package com.dravelin.adjust.toolbar;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for the toolbar item types of the adjust tool; each nested type exposes one INSTANCE.
 */
public abstract class AdjustToolItemType {
    /**
     * INSTANCE is built the first time the nested class is used, not when AdjustToolItemType
     * loads.
     */
    public static final class Adjust extends ToolbarItemType {
        @NotNull
        public static final Adjust INSTANCE;

        static {
            INSTANCE = new Adjust();
        }

        public Adjust() {
            // Adjust is the root item: it passes null as the first argument, where every other
            // type here passes Adjust.INSTANCE.
            super(null, false);
        }
    }

    /**
     * Constructors are public, so instances other than INSTANCE can be created.
     */
    public static final class Brightness extends ToolbarItemType {
        @NotNull
        public static final Brightness INSTANCE;

        static {
            INSTANCE = new Brightness();
        }

        public Brightness() {
            // Reading Adjust.INSTANCE runs Adjust's static initializer first, so the value is set
            // by now; a static initializer in Adjust that referenced a child type would break
            // this.
            super(Adjust.INSTANCE, false);
        }
    }

    /**
     * Same arguments as Brightness; every child type below follows this pattern.
     */
    public static final class Contrast extends ToolbarItemType {
        @NotNull
        public static final Contrast INSTANCE;

        static {
            INSTANCE = new Contrast();
        }

        public Contrast() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Exposure extends ToolbarItemType {
        @NotNull
        public static final Exposure INSTANCE;

        static {
            INSTANCE = new Exposure();
        }

        public Exposure() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Fade extends ToolbarItemType {
        @NotNull
        public static final Fade INSTANCE;

        static {
            INSTANCE = new Fade();
        }

        public Fade() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Fine extends ToolbarItemType {
        @NotNull
        public static final Fine INSTANCE;

        static {
            INSTANCE = new Fine();
        }

        public Fine() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Grain extends ToolbarItemType {
        @NotNull
        public static final Grain INSTANCE;

        static {
            INSTANCE = new Grain();
        }

        public Grain() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Highlights extends ToolbarItemType {
        @NotNull
        public static final Highlights INSTANCE;

        static {
            INSTANCE = new Highlights();
        }

        public Highlights() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Hue extends ToolbarItemType {
        @NotNull
        public static final Hue INSTANCE;

        static {
            INSTANCE = new Hue();
        }

        public Hue() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Saturation extends ToolbarItemType {
        @NotNull
        public static final Saturation INSTANCE;

        static {
            INSTANCE = new Saturation();
        }

        public Saturation() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Shadows extends ToolbarItemType {
        @NotNull
        public static final Shadows INSTANCE;

        static {
            INSTANCE = new Shadows();
        }

        public Shadows() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Sharpen extends ToolbarItemType {
        @NotNull
        public static final Sharpen INSTANCE;

        static {
            INSTANCE = new Sharpen();
        }

        public Sharpen() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Structure extends ToolbarItemType {
        @NotNull
        public static final Structure INSTANCE;

        static {
            INSTANCE = new Structure();
        }

        public Structure() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Temperature extends ToolbarItemType {
        @NotNull
        public static final Temperature INSTANCE;

        static {
            INSTANCE = new Temperature();
        }

        public Temperature() {
            super(Adjust.INSTANCE, false);
        }
    }

    public static final class Tint extends ToolbarItemType {
        @NotNull
        public static final Tint INSTANCE;

        static {
            INSTANCE = new Tint();
        }

        public Tint() {
            super(Adjust.INSTANCE, false);
        }
    }
}
