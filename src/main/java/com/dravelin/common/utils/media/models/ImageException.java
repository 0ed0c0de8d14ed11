/*
 * Checked exception for image failures. The cause-only constructor sets a fixed message about
 * inspecting image size.
 */
package com.dravelin.common.utils.media.models;

public class ImageException extends Exception {

  public ImageException() {
  }

  public ImageException(String message) {
    super(message);
  }


  public ImageException(Throwable throwable) {
    super("Failed inspecting image size", throwable);
  }
}
