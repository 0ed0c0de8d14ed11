package com.dravelin.gif_encoder;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Stand-in for the maker's GIF encoder library (com.dravelin.gif_encoder, not served): the parts
 * of a GIF89a file that pixaloop's GifEncoder writes frame by frame. Colours are reduced to a
 * fixed 256-colour palette (3 bits red, 3 green, 2 blue) and the indexed pixels are LZW-compressed
 * as GIF requires. Written from the callers; see the README.
 */
public class AnimatedGifEncoder {
  public int width;
  public int height;
  /** Loop count of the NETSCAPE extension: 0 loops forever, -1 writes no extension. */
  public int repeat = -1;
  /** Frame delay in hundredths of a second. */
  public int delay;
  public int transparentIndex;
  /** Colour quantizer sampling; the fixed palette does not sample. */
  public int quality = 10;
  public boolean started;
  public boolean closeStream;
  public boolean firstFrame = true;
  public OutputStream out;
  public Bitmap image;
  /** The frame's pixels, 3 bytes (red, green, blue) each. */
  public byte[] pixels;
  public byte[] indexedPixels;
  public byte[] colorTable;
  /** Colour table size as GIF codes it: 2^(paletteSize + 1) entries. */
  public int paletteSize = 7;

  public void writeString(String s) throws IOException {
    for (int i = 0; i < s.length(); i++) {
      out.write((byte) s.charAt(i));
    }
  }

  public void writeShort(int value) throws IOException {
    out.write(value & 0xff);
    out.write((value >> 8) & 0xff);
  }

  public void getImagePixels() {
    int[] argb = new int[width * height];
    image.getPixels(argb, 0, width, 0, 0, width, height);
    pixels = new byte[argb.length * 3];
    for (int i = 0; i < argb.length; i++) {
      pixels[3 * i] = (byte) (argb[i] >> 16);
      pixels[3 * i + 1] = (byte) (argb[i] >> 8);
      pixels[3 * i + 2] = (byte) argb[i];
    }
  }

  public void analyzePixels() {
    colorTable = new byte[256 * 3];
    for (int index = 0; index < 256; index++) {
      colorTable[3 * index] = (byte) (((index >> 5) & 7) * 255 / 7);
      colorTable[3 * index + 1] = (byte) (((index >> 2) & 7) * 255 / 7);
      colorTable[3 * index + 2] = (byte) ((index & 3) * 255 / 3);
    }
    indexedPixels = new byte[pixels.length / 3];
    for (int i = 0; i < indexedPixels.length; i++) {
      int r = pixels[3 * i] & 0xff;
      int g = pixels[3 * i + 1] & 0xff;
      int b = pixels[3 * i + 2] & 0xff;
      indexedPixels[i] = (byte) (((r * 7 + 127) / 255) << 5 | ((g * 7 + 127) / 255) << 2
          | ((b * 3 + 127) / 255));
    }
    pixels = null;
    paletteSize = 7;
  }

  public void writePalette() throws IOException {
    out.write(colorTable, 0, colorTable.length);
  }

  public void writeNetscapeExt() throws IOException {
    out.write(0x21);
    out.write(0xff);
    out.write(11);
    writeString("NETSCAPE2.0");
    out.write(3);
    out.write(1);
    writeShort(repeat);
    out.write(0);
  }

  public void writeGraphicCtrlExt() throws IOException {
    out.write(0x21);
    out.write(0xf9);
    out.write(4);
    out.write(0); // no disposal method, no transparency
    writeShort(delay);
    out.write(transparentIndex);
    out.write(0);
  }

  /** The indexed pixels as GIF image data: LZW codes of 9 to 12 bits, in sub-blocks. */
  public void writePixels() throws IOException {
    new LzwWriter().write(indexedPixels);
  }

  public class LzwWriter {
    public static final int CLEAR = 256;
    public static final int END = 257;
    public final ByteArrayOutputStream block = new ByteArrayOutputStream();
    public final HashMap<Integer, Integer> codes = new HashMap<>();
    public int codeSize = 9;
    public int maxCode = 511;
    public int next = END + 1;
    public boolean resetPending;
    public long bits;
    public int bitCount;

    public void write(byte[] data) throws IOException {
      out.write(8);
      emit(CLEAR);
      if (data.length > 0) {
        int prefix = data[0] & 0xff;
        for (int i = 1; i < data.length; i++) {
          int symbol = data[i] & 0xff;
          int key = (prefix << 8) | symbol;
          Integer code = codes.get(key);
          if (code != null) {
            prefix = code;
            continue;
          }
          emit(prefix);
          prefix = symbol;
          if (next < 4096) {
            codes.put(key, next++);
          } else {
            codes.clear();
            next = END + 1;
            resetPending = true;
            emit(CLEAR);
          }
        }
        emit(prefix);
      }
      emit(END);
      if (bitCount > 0) {
        byteOut((int) bits);
      }
      flushBlock();
      out.write(0);
    }

    public void emit(int code) throws IOException {
      bits |= ((long) code) << bitCount;
      bitCount += codeSize;
      while (bitCount >= 8) {
        byteOut((int) bits);
        bits >>>= 8;
        bitCount -= 8;
      }
      if (resetPending) {
        codeSize = 9;
        maxCode = 511;
        resetPending = false;
      } else if (next > maxCode && codeSize < 12) {
        codeSize++;
        maxCode = codeSize == 12 ? 4096 : (1 << codeSize) - 1;
      }
    }

    public void byteOut(int value) throws IOException {
      block.write(value & 0xff);
      if (block.size() == 255) {
        flushBlock();
      }
    }

    public void flushBlock() throws IOException {
      if (block.size() > 0) {
        out.write(block.size());
        block.writeTo(out);
        block.reset();
      }
    }
  }
}
