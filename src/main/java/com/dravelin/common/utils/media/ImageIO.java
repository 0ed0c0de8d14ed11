package com.dravelin.common.utils.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.dravelin.common.utils.media.models.ImageException;
import com.dravelin.common.utils.media.models.ImageInfo;
import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images within size limits: subsampling while decoding (by powers of two) and scaling
 * after it.
 */
public final class ImageIO {
  /** How much to subsample an image while it is decoded. */
  public interface SubsamplingStrategy {
    /** A power of two: 1 keeps every pixel, 2 every other row and column. */
    int getSampleSize(ImageInfo imageInfo);
  }

  /** How much to scale an image after it is decoded. */
  public interface ScalingStrategy {
    /** The factor by which {@code targetSize} (the decoded image) is scaled, for {@code imageInfo}. */
    double getScale(ImageInfo imageInfo, ImageInfo targetSize);
  }

  /** A decoded image, its source's info, and the info of the pixels it holds now. */
  public static final class LoadedImage {
    public Bitmap bitmap;
    public final ImageInfo imageInfo;
    @Nullable public ImageInfo resizedImageInfo;
    public String loadInfo = "";
    public String transformInfo = "";

    public LoadedImage(Bitmap bitmap, ImageInfo imageInfo, @Nullable ImageInfo resizedImageInfo) {
      this.bitmap = bitmap;
      this.imageInfo = imageInfo;
      this.resizedImageInfo = resizedImageInfo;
    }
  }

  private ImageIO() {}

  /** Subsamples until the image is within {@code maxWidth} x {@code maxHeight} and {@code maxPixels}. */
  public static SubsamplingStrategy maxDimensionsSubsampling(int maxWidth, int maxHeight, long maxPixels) {
    return info -> {
      int sampleSize = 1;
      while (info.width / sampleSize > maxWidth || info.height / sampleSize > maxHeight
          || (long) (info.width / sampleSize) * (info.height / sampleSize) > maxPixels) {
        sampleSize *= 2;
      }
      return sampleSize;
    };
  }

  /** Subsampling within {@code maxSide} on each side and {@code maxPixels} in all. */
  public static SubsamplingStrategy limitedSizeStrategy(int maxSide, long maxPixels) {
    return maxDimensionsSubsampling(maxSide, maxSide, maxPixels);
  }

  /** Scales down (never up) to fit within {@code maxWidth} x {@code maxHeight}. */
  public static ScalingStrategy maxDimensionsScaling(int maxWidth, int maxHeight) {
    return (imageInfo, target) ->
        Math.min(1.0, Math.min((double) maxWidth / target.width, (double) maxHeight / target.height));
  }

  /** The image's size, type and EXIF orientation and data, without decoding its pixels. */
  public static ImageInfo readImageInfo(ByteSource source) throws IOException, ImageException {
    ExifInterface exif;
    try (InputStream stream = source.openStream()) {
      exif = new ExifInterface(stream);
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    options.inJustDecodeBounds = true;
    try (InputStream stream = source.openStream()) {
      BitmapFactory.decodeStream(stream, null, options);
    }
    if (options.outWidth <= 0 || options.outHeight <= 0) {
      throw new ImageException("Failed reading image size");
    }
    return new ImageInfo(options.outWidth, options.outHeight, options.outMimeType,
        ExifInterfaceUtils.readOrientation(exif), ExifInterfaceUtils.readExifData(exif));
  }

  /** Decodes the image as ARGB_8888, subsampled as {@code subsampling} asks. */
  public static LoadedImage loadImage(ByteSource source, ImageInfo imageInfo,
      SubsamplingStrategy subsampling, @Nullable BitmapFactory.Options baseOptions)
      throws IOException, ImageException {
    BitmapFactory.Options options = baseOptions != null ? baseOptions : new BitmapFactory.Options();
    options.inScaled = false;
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    options.inSampleSize = subsampling.getSampleSize(imageInfo);
    Bitmap bitmap;
    try (InputStream stream = source.openStream()) {
      bitmap = BitmapFactory.decodeStream(stream, null, options);
    }
    if (bitmap == null) {
      throw new ImageException("Error loading image");
    }
    LoadedImage image = new LoadedImage(bitmap, imageInfo,
        imageInfo.withDimensions(bitmap.getWidth(), bitmap.getHeight()));
    image.loadInfo = "sampleSize=" + options.inSampleSize + ", " + bitmap.getWidth() + "x" + bitmap.getHeight();
    return image;
  }

  /** Shrinks a decoded image by the strategy's sample size, if it is above 1. */
  public static void subsample(LoadedImage image, SubsamplingStrategy strategy) {
    int sampleSize = strategy.getSampleSize(current(image));
    if (sampleSize > 1) {
      resize(image, 1.0 / sampleSize);
    }
  }

  /** Scales a decoded image by the strategy's factor, unless that factor is 1. */
  public static void applyScaling(LoadedImage image, ScalingStrategy strategy) {
    double scale = strategy.getScale(image.imageInfo, current(image));
    if (scale != 1.0) {
      resize(image, scale);
    }
    image.transformInfo = "scale=" + scale + ", " + image.bitmap.getWidth() + "x" + image.bitmap.getHeight();
  }

  private static ImageInfo current(LoadedImage image) {
    return image.resizedImageInfo != null ? image.resizedImageInfo : image.imageInfo;
  }

  private static void resize(LoadedImage image, double scale) {
    Bitmap source = image.bitmap;
    int width = Math.max(1, (int) Math.round(source.getWidth() * scale));
    int height = Math.max(1, (int) Math.round(source.getHeight() * scale));
    image.bitmap = Bitmap.createScaledBitmap(source, width, height, true);
    if (image.bitmap != source) {
      source.recycle();
    }
    image.resizedImageInfo = image.imageInfo.withDimensions(width, height);
  }
}
