/*
 * Holds only an empty Companion nested class and declares no navigation actions.
 */
package com.dravelin.featureYouniverse.ui.preview;

public final class YouniverseSitcomIntroFragmentDirections {

    public static final class Companion {
    }
}
