/*
 * Two kinds of media file, Image and Video, whose ordinals follow declaration order.
 */
package com.dravelin.featureAvatar.ui.bundle.data;

public enum FileType {
   Image,
   Video;
}
