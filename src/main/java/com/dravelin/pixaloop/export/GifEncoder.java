/*
 * Turns OpenGL framebuffer contents into an animated GIF file, one frame per encodeFrame call.
 * start opens the output file and writes the GIF89a signature. Each encodeFrame reads the
 * framebuffer into a reused bitmap, flips it vertically and writes it through AnimatedGifEncoder;
 * the first frame also writes the screen descriptor and global palette. stop writes the trailer
 * and closes the file. Calls must run in the order start, encodeFrame, stop, then dispose, which
 * recycles the bitmap.
 */
package com.dravelin.pixaloop.export;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.dravelin.gif_encoder.AnimatedGifEncoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

// Encodes a stream of OpenGL frame buffers to GIF bytes.
public class GifEncoder implements MediaEncoder {
  public final AnimatedGifEncoder encoder = new AnimatedGifEncoder();
  // Time between frames, in milliseconds.
  public final int frameDelay;
  public final String outputPath;
  public final ByteBuffer pixelBuffer;
  public final int width, height;
  public final Bitmap bitmap;

  /**
   * frameDelay uses integer division: 30 fps gives 33 ms, which start stores as round(3.3) = 3
   * hundredths, and zero fps throws ArithmeticException. The buffer holds 4 bytes per RGBA pixel,
   * so 480 by 480 needs 921,600 bytes, the same size as the ARGB_8888 bitmap it is copied into.
   */
  public GifEncoder(int width, int height, int framesPerSecond, File outputFile) {
    Objects.requireNonNull(encoder);
    encoder.repeat = 0; // Infinite looping.
    this.frameDelay = 1000 / framesPerSecond;
    this.outputPath = outputFile.getAbsolutePath();
    pixelBuffer = ByteBuffer.allocateDirect(width * height * 4)
        .order(ByteOrder.nativeOrder());
    this.width = width;
    this.height = height;
    this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  @Override
  public final void dispose() {
    bitmap.recycle();
  }

  /**
   * If opening the file or writing the signature fails, start throws, which fails the export.
   */
  @Override
  public final void start() {
    boolean started = false;
    try {
      final BufferedOutputStream stream =
          new BufferedOutputStream(new FileOutputStream(outputPath));
      // stop does not close the stream until the header is written; if writing the header fails,
      // the stream is closed here instead.
      encoder.closeStream = false;
      encoder.out = stream;
      boolean headerWritten = false;
      try {
        encoder.writeString("GIF89a");
        headerWritten = true;
      } catch (IOException e) {
        // The encoder stays not started.
        stream.close();
        throw e;
      }
      encoder.started = headerWritten;
      encoder.closeStream = true;
      started = headerWritten;
    } catch (IOException e) {
      throw new RuntimeException("Failed to start GIF export", e);
    }
    encoder.started = started;
    // The GIF frame delay is in hundredths of a second.
    encoder.delay = Math.round(frameDelay / 10.0F);
    encoder.quality = 1;
  }

  @Override
  public final void stop() {
    if (encoder.started) {
      encoder.started = false;
      try {
        // GIF trailer.
        encoder.out.write(59);
        encoder.out.flush();
        if (encoder.closeStream) {
          encoder.out.close();
        }
      } catch (IOException e) {
        throw new RuntimeException("Failed to finalize GIF file", e);
      }
      encoder.transparentIndex = 0;
      encoder.out = null;
      encoder.image = null;
      encoder.pixels = null;
      encoder.indexedPixels = null;
      encoder.colorTable = null;
      encoder.closeStream = false;
      encoder.firstFrame = true;
    }
  }

  @Override
  public final void encodeFrame(long timeUs) {
    // The frames are read upside down, flip it to match the previewed frames.
    ((Buffer) pixelBuffer).rewind();
    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
    ((Buffer) pixelBuffer).rewind();
    bitmap.copyPixelsFromBuffer(pixelBuffer);
    final Matrix flipVerticalMatrix = new Matrix();
    // Pivots on the centre, using integer halves, so the flipped image stays in place.
    flipVerticalMatrix.postScale(
        1, /*flip vertical*/
        -1,
        /*pivotX*/
        bitmap.getWidth() / 2,
        /*pivotY*/
        bitmap.getHeight() / 2);
    // Creates a new bitmap for each frame; the shared bitmap is only the read target.
    final Bitmap flippedFrame = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.getWidth(),
        bitmap.getHeight(),
        flipVerticalMatrix,
        true
    );

    // Frames that arrive before start or after stop are dropped.
    if (flippedFrame != null && encoder.started) {
      try {
        final int frameWidth = flippedFrame.getWidth();
        final int frameHeight = flippedFrame.getHeight();
        encoder.width = frameWidth;
        encoder.height = frameHeight;
        encoder.image = flippedFrame;
        encoder.getImagePixels();
        encoder.analyzePixels();
        if (encoder.firstFrame) {
          // Logical screen descriptor, global palette and looping extension.
          encoder.writeShort(encoder.width);
          encoder.writeShort(encoder.height);
          // 0xF0 sets the global color table flag and the color resolution bits; paletteSize fills
          // the low three bits.
          encoder.out.write(encoder.paletteSize | 0xf0);
          // Background color index 0, then pixel aspect ratio 0.
          encoder.out.write(0);
          encoder.out.write(0);
          encoder.writePalette();
          if (encoder.repeat >= 0) {
            encoder.writeNetscapeExt();
          }
        }
        encoder.writeGraphicCtrlExt();
        // Image descriptor.
        encoder.out.write(44);
        // The frame is placed at left 0, top 0.
        encoder.writeShort(0);
        encoder.writeShort(0);
        encoder.writeShort(encoder.width);
        encoder.writeShort(encoder.height);
        // The first frame uses the global palette written above; later frames set the local color
        // table flag (0x80) and carry their own palette.
        if (encoder.firstFrame) {
          encoder.out.write(0);
        } else {
          encoder.out.write(encoder.paletteSize | 0x80);
        }
        if (!encoder.firstFrame) {
          encoder.writePalette();
        }
        encoder.writePixels();
        // From here on, every frame writes a local palette.
        encoder.firstFrame = false;
      } catch (IOException e) {
        throw new RuntimeException("Failed to write GIF frame", e);
      }
    }
  }
}
