/*
 * Enumerates the image features, each tied to the fixed endpoint string that requests for that
 * feature are sent to.
 */
package com.dravelin.text2image.network;

import org.jetbrains.annotations.NotNull;

public enum TextToImageFeature {
    TextToImage("image-create-t2i"),
    ImageToImage("image-create-i2i"),
    Enhance("image-create-enhance");

    @NotNull
    public final String endpoint;

    TextToImageFeature(String endpoint) {
        this.endpoint = endpoint;
    }
}
