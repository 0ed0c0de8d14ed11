/*
 * Enumerates three media kinds: GIF, JPG and video, in that order.
 */
package com.dravelin.text2image.utils;

public enum MediaType {
   GIF,
   JPG,
   VIDEO;
}
