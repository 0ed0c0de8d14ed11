/*
 * Spawns sparkle particles from a single-channel mask and uploads the visible ones to a GPU vertex
 * buffer drawn through a dynamic drawer. spawnSparkles tests each mask pixel's red value, scaled
 * by the screen-to-mask scale and the configured density, stores the sparkles and calls
 * updateVertices. updateVertices requires a configuration and a model whose effect is on; it keeps
 * each sparkle according to the model's density and writes six vertices per sparkle. setModel
 * repeats the upload only when density or the effect flag changes.
 */
package com.dravelin.pixaloop.render.sparkles;

import static android.opengl.GLES20.GL_DYNAMIC_DRAW;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SizeF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Buffer;
import com.dravelin.common.render.gpu.DynamicDrawer;
import com.dravelin.common.render.gpu.GpuStruct;
import com.dravelin.common.render.gpu.GpuStructField;
import com.dravelin.common.render.gpu.Shader;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.features.SparklesModel;
import com.dravelin.pixaloop.render.util.ParticlesUtil;
import com.dravelin.pixaloop.util.GLESUtilsV2;
import com.dravelin.pixaloop.util.RandomNumbersGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SparklesProcessor implements DisposableResource {
  /**
   * Eight floats per vertex in this order; updateVertices writes them one after another and must
   * follow it.
   */
  public static final GpuStruct vertexStruct =
      new GpuStruct(
          "SPARKLES_VERTEX",
          Lists.newArrayList(
              new GpuStructField("positionInSource", 2, false),
              new GpuStructField("positionInSourceCenter", 2, false),
              new GpuStructField("positionInShard", 2, false),
              new GpuStructField("phase", 1, false),
              new GpuStructField("frequency", 1, false)));
  @VisibleForTesting
  public final ArrayList<Sparkle> sparkles;
  public final DynamicDrawer drawer;
  public final Shader shader;
  public final Buffer buffer;
  public final RandomNumbersGenerator random;
  /**
   * Count of sparkles in the last upload; reset to 0 at the start of every updateVertices call.
   */
  @VisibleForTesting
  public int particleCount;
  public SparklesConfiguration configuration;
  public SparklesModel model;

  public SparklesProcessor() {
    random = new RandomNumbersGenerator();
    buffer = Buffer.create(GL_DYNAMIC_DRAW);
    sparkles = new ArrayList<>();
    shader =
        new Shader(
            GLESUtilsV2.glLog("plPNXSparkles.vsh"),
            GLESUtilsV2.glLog("plPNXSparkles.fsh"));
    // Binds the shader to the buffer, using vertexStruct as the buffer's layout.
    drawer =
        new DynamicDrawer(shader, Lists.newArrayList(vertexStruct), Lists.newArrayList(buffer));
  }

  /**
   * Replaces all sparkles with a fresh set sampled from the R8 mask, each pixel deciding
   * independently, and then uploads them.
   */
  public final void spawnSparkles(
      @NonNull SparklesConfiguration configuration, Texture mask, Size screenSize) {
    Objects.requireNonNull(configuration);
    Objects.requireNonNull(mask);
    Preconditions.b(mask.type == Texture.Type.R8Unorm);
    this.configuration = configuration;
    //a scale factor to manipulate the density of particles
    final float particlesScale = ParticlesUtil.computeScale(screenSize, mask.getSize());
    sparkles.clear();

    Bitmap maskAlpha = mask.toBitmap();

    final int width = mask.getWidth();
    final int height = mask.getHeight();
    int maskPixels[] = new int[width * height];
    maskAlpha.getPixels(maskPixels, 0, width, 0, 0, width, height);

    final float longerSideLength = Math.max(width, height);
    // Normalised by the longer mask side, with the dimensions taken crosswise: a 200x100 mask
    // yields (0.5, 1.0).
    final SizeF particleShardSize =
        new SizeF(height / longerSideLength, width / longerSideLength);

    // Combined per-pixel spawn scale; for example, particlesScale 0.5 and density 1 make a
    // full-red pixel score 127.5.
    float perPixelSparkleChangeFactor = particlesScale * configuration.getDensity();

    random.reset();

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        final int maskColor = maskPixels[y * width + x];
        final float grayscaleIntensity =
            perPixelSparkleChangeFactor * Color.red(maskColor);
        // Compared with random.nextInt(256), so the 127.5 above spawns only for draws of 127 or
        // less; a draw is made for every pixel, spawned or not.
        if (grayscaleIntensity > random.nextInt(256)) {
          final PointF position = new PointF(x / (float) width, y / (float) height);
          // Unlike smoke particles, each sparkle gets its own size factor between minSize and
          // maxSize, applied to the shard size.
          final float sizeFactor =
              this.random.nextFloat(configuration.getMinSize(), configuration.getMaxSize());
          final SizeF particleSize =
              new SizeF(
                  particleShardSize.getWidth() * sizeFactor,
                  particleShardSize.getHeight() * sizeFactor);
          final int type = random.nextInt(configuration.getTypeCount());
          // Adding one means a zero draw still gives a frequency of 1.
          final int frequency = this.random.nextInt(configuration.getMaxFrequency()) + 1;
          final float phase = this.random.nextFloat(0, 1);
          sparkles.add(new Sparkle(position, particleSize, type, frequency, phase));
        }
      }
    }
    updateVertices();
  }

  /**
   * Rebuilds the vertex buffer: density filtering first, then two triangles per sparkle as six
   * vertices, each a quad corner scaled by the sparkle's size and offset by its position.
   */
  public final void updateVertices() {
    particleCount = 0;
    boolean effectEnabled = configuration != null && model != null && model.hasEffect();
    if (!effectEnabled) {
      return;
    }

    // Reset so that the filter's per-sparkle draws start from the generator's reset state,
    // whatever was drawn before.
    random.reset();
    List<Sparkle> liveSparkles =
        sparkles.stream()
            .filter(new SparkleFilter(this))
            .collect(Collectors.toCollection(ArrayList::new));
    particleCount = liveSparkles.size();
    if (particleCount == 0) {
      return;
    }
    float[] vertices = new float[particleCount * 6 * (vertexStruct.sizeInBytes / Float.BYTES)];
    // Sparkle types are stacked as horizontal bands of height 1/typeCount in the texture, and type
    // t starts at t/typeCount.
    final float verticalShardStep = 1f / (float) configuration.getTypeCount();

    // Write cursor advanced once per float, so the order of the stores below must follow
    // vertexStruct.
    int vertexArrayIndex = 0;
    for (int i = 0; i < liveSparkles.size(); i++) {
      final Sparkle sparkle = liveSparkles.get(i);
      final float shardYTopInTexture = sparkle.type * verticalShardStep;
      for (int vertexNumber = 0; vertexNumber < 6; vertexNumber++) {
        PointF vertexPosition = new PointF();
        switch (vertexNumber % 6) {
          case 0:
            vertexPosition = new PointF(-0.5f, -0.5f);
            break;
          case 1:
            vertexPosition = new PointF(+0.5f, -0.5f);
            break;
          case 2:
            vertexPosition = new PointF(+0.5f, +0.5f);
            break;
          case 3:
            vertexPosition = new PointF(-0.5f, -0.5f);
            break;
          case 4:
            vertexPosition = new PointF(+0.5f, +0.5f);
            break;
          case 5:
            vertexPosition = new PointF(-0.5f, +0.5f);
            break;
          default:
            break;
        }

        // vertex geometry
        vertices[vertexArrayIndex++] =
            vertexPosition.x * sparkle.size.getWidth() + sparkle.position.x;
        vertices[vertexArrayIndex++] =
            vertexPosition.y * sparkle.size.getHeight() + sparkle.position.y;

        // position in source center
        vertices[vertexArrayIndex++] = sparkle.position.x;
        vertices[vertexArrayIndex++] = sparkle.position.y;

        // vertex texture coordinate
        vertices[vertexArrayIndex++] = vertexPosition.x + 0.5f;
        // v stays within the type's band: with 5 types, type 1 spans 0.2 to 0.4.
        vertices[vertexArrayIndex++] =
            shardYTopInTexture + verticalShardStep * (0.5f + vertexPosition.y);

        // phase and frequency
        vertices[vertexArrayIndex++] = sparkle.phase;
        vertices[vertexArrayIndex++] = sparkle.frequency;
      }
    }
    buffer.setData(vertices);
  }

  /**
   * Releases the buffer, shader and drawer created in the constructor.
   */
  @Override
  public final void dispose() {
    buffer.dispose();
    shader.dispose();
    drawer.dispose();
  }

  /**
   * Stores the model and rebuilds the vertices for the first model or when density or hasEffect
   * changes; other model changes reuse the existing buffer.
   */
  public final void setModel(@NonNull SparklesModel model) {
    boolean needsUpdate =
        this.model == null || !Objects.equals(this.model.density(), model.density());
    boolean hadEffect = this.model != null && Objects.equals(this.model.hasEffect(), model.hasEffect());
    this.model = model;
    if (needsUpdate || !hadEffect) {
      updateVertices();
    }
  }

  /**
   * Spawn-time state of one sparkle, copied into each of its six vertices.
   */
  public static class Sparkle {
    public final PointF position;
    public final SizeF size;
    public final int type;
    public final int frequency;
    public final float phase;

    public Sparkle(PointF position, SizeF size, int type, int frequency, float phase) {
      this.position = position;
      this.size = size;
      this.type = type;
      this.frequency = frequency;
      this.phase = phase;
    }
  }
}
