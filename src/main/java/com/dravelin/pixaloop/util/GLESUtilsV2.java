package com.dravelin.pixaloop.util;

import com.dravelin.pixaloop.ApplicationContextProvider;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.charset.StandardCharsets;

/**
 * GL helpers of the animation library: shader sources kept in the assets' "shaders" folder, and
 * buffers made ready for reading.
 */
public final class GLESUtilsV2 {
  private GLESUtilsV2() {}

  /**
   * The text of the named shader from the assets.
   */
  public static String glLog(String shaderName) {
    try (InputStream stream =
        ApplicationContextProvider.getApplicationContext().getAssets().open("shaders/" + shaderName)) {
      return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException("Missing shader " + shaderName, e);
    }
  }

  public static void prepareBuffer(Buffer buffer) {
    buffer.rewind();
  }
}
