/*
 * Returns a non-null file path for the font with the given name.
 */
package com.dravelin.videoleap.utils;

import com.dravelin.common.storage.FilePath;

import org.jetbrains.annotations.NotNull;

public interface FontRetriever {
    @NotNull
    FilePath getFontPath(@NotNull String fontName);
}
