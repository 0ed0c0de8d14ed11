/*
 * Two media kinds, Image and Video, held as plain enum constants.
 */
package com.dravelin.featureYouniverse.ui.bundle.data;

public enum FileType {
    Image,
    Video,
}
