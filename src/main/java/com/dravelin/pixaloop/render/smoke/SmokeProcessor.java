/*
 * Turns a single-channel mask into a field of smoke particles and packs the visible ones into a
 * GPU vertex buffer. spawnParticles walks the mask pixels, spawning particles at random in
 * proportion to each pixel's red value and the configured density. It stores them and then calls
 * updateVertices. updateVertices needs both a configuration and a model whose effect is on; it
 * thins the particles by model opacity and writes six vertices per survivor into the buffer.
 * setModel reruns that upload only when opacity, drift or the effect flag changes.
 */
package com.dravelin.pixaloop.render.smoke;

import static android.opengl.GLES20.GL_DYNAMIC_DRAW;
import static android.opengl.GLES20.GL_LINEAR;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SizeF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Buffer;
import com.dravelin.common.render.gpu.Fbo;
import com.dravelin.common.render.gpu.GpuStruct;
import com.dravelin.common.render.gpu.GpuStructField;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.features.SmokeModel;
import com.dravelin.pixaloop.render.util.ParticlesUtil;
import com.dravelin.pixaloop.render.util.ShaderProxy;
import com.dravelin.pixaloop.util.GLESUtilsV2;
import com.dravelin.pixaloop.util.RandomNumbersGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SmokeProcessor implements DisposableResource {
  /**
   * Per-vertex layout read by the smoke shader; updateVertices writes floats in this field order,
   * with the model's drift filling the hueOffset slot.
   */
  public static final GpuStruct vertexStruct =
      new GpuStruct(
          "SMOKE_VERTEX",
          Lists.newArrayList(
              new GpuStructField("positionInSource", 2, false),
              new GpuStructField("positionInSourceCenter", 2, false),
              new GpuStructField("positionInShard", 2, false),
              new GpuStructField("phase", 1, false),
              new GpuStructField("particleScale", 1, false),
              new GpuStructField("particleDepth", 1, false),
              new GpuStructField("particleDirection", 1, true),
              new GpuStructField("particleRotation", 1, false),
              new GpuStructField("particleFade", 1, false),
              new GpuStructField("particleFlip", 1, false),
              new GpuStructField("hueOffset", 1, true)));
  /**
   * Floats per vertex, derived from the struct's byte size; used to size the vertex array in
   * updateVertices.
   */
  public static final int floatsPerVertex = vertexStruct.sizeInBytes / Float.BYTES;
  /**
   * Corners of a unit quad centred on the origin; each is scaled by particle size and offset by
   * particle position to build a particle's two triangles.
   */
  public static final PointF bottomLeft = new PointF(-0.5f, -0.5f);
  public static final PointF bottomRight = new PointF(0.5f, -0.5f);
  public static final PointF topRight = new PointF(0.5f, 0.5f);
  public static final PointF topLeft = new PointF(-0.5f, 0.5f);
  /**
   * Number of particles in the last upload; 0 when the effect is off or no particle passed the
   * opacity filter.
   */
  @VisibleForTesting public int particleCount;
  public final ShaderProxy shader;
  public final Buffer buffer;
  public final Texture renderTexture;
  public final Fbo framebuffer;
  public final Texture maskTexture;
  public final float[] noiseX;
  public final float[] noiseY;
  public final RandomNumbersGenerator random;
  /**
   * All particles from the last spawn, before opacity filtering; updateVertices filters this list
   * again on every call.
   */
  @VisibleForTesting public final ArrayList<SmokeParticle> particles;
  public float aspectRatio;
  /**
   * Set by spawnParticles and setModel respectively; until both are present, updateVertices only
   * zeroes particleCount.
   */
  @Nullable public SmokeConfiguration configuration;
  @Nullable public SmokeModel model;

  public SmokeProcessor() {
    random = new RandomNumbersGenerator();
    buffer = Buffer.create(GL_DYNAMIC_DRAW);
    particles = new ArrayList<>();
    shader =
        new ShaderProxy(
            GLESUtilsV2.glLog("plPNXSmoke.vsh"), GLESUtilsV2.glLog("plPNXSmoke.fsh"));
    maskTexture = new Texture(1, 1, Texture.Type.R8Unorm, true);
    // The noise tables are filled right after a reset, so they are drawn from the generator's
    // reset state.
    random.reset();
    noiseX = new float[128];
    for (int i = 0; i < 128; i++) {
      noiseX[i] = random.nextFloat(0.0f, 1.0f);
    }
    noiseY = new float[128];
    for (int i = 0; i < 128; i++) {
      noiseY[i] = random.nextFloat(0.0f, 1.0f);
    }
    // Fixed 430x430 colour target with linear filtering, attached to the framebuffer below.
    renderTexture = new Texture(430, 430, Texture.Type.RGBA8Unorm, true);
    renderTexture.setMinMagFilters(GL_LINEAR, GL_LINEAR);
    framebuffer = new Fbo(renderTexture);
  }

  /**
   * Replaces all particles with a fresh set drawn from the mask and uploads them; the mask must be
   * R8, and both it and size must be positive in each dimension.
   */
  public final void spawnParticles(
      @NonNull SmokeConfiguration configuration, @NonNull Texture alphaMask, @NonNull Size size) {
    Objects.requireNonNull(configuration);
    Objects.requireNonNull(alphaMask);
    Preconditions.b(alphaMask.type == Texture.Type.R8Unorm);

    final Size targetSize = alphaMask.getSize();

    final float particlesScale = ParticlesUtil.computeScale(size, targetSize);
    Preconditions.r(targetSize.getWidth() > 0 && targetSize.getHeight() > 0);
    Preconditions.r(size.getWidth() > 0 && size.getHeight() > 0);
    // ratio between the diagonal of the mask and the diagonal of the given size
    aspectRatio =
        (float)
            (Math.sqrt(Math.pow(targetSize.getHeight(), 2.0) + Math.pow(targetSize.getWidth(), 2.0))
                / Math.sqrt(Math.pow(size.getHeight(), 2.0) + Math.pow(size.getWidth(), 2.0)));
    this.configuration = configuration;
    particles.clear();

    final int width = alphaMask.getWidth();
    final int height = alphaMask.getHeight();
    final float longerSideLength = Math.max(width, height);
    // Normalised by the mask's longer side, with the dimensions taken crosswise: a 200x100 mask
    // gives (0.5, 1.0), because height/200 becomes the width.
    final SizeF particleShardSize =
        new SizeF(height / longerSideLength, width / longerSideLength);
    //scaling factor for the number of particle to fit the smoke density
    final float densityFactor = (configuration.getMaxDensity() / (particlesScale * width * height));

    // The mask is read into a bitmap once so that every pixel can be sampled on the CPU.
    Bitmap mask = alphaMask.toBitmap();

    final float particleFullWidth = configuration.getInitialSize();
    // Every particle shares this base size; variation between particles comes from the separate
    // scale value.
    final SizeF baseParticleSize =
        new SizeF(
            particleShardSize.getWidth() * particleFullWidth,
            particleShardSize.getHeight() * particleFullWidth);
    // Direction spans ±π·(direction+0.0001)/2, about ±π/2 for direction 1; the small offset keeps
    // the range from collapsing to a single value when direction is 0.
    final float minDirection =
        (float) (-1 * (Math.PI * (configuration.getDirection() + 0.0001) / 2));
    final float maxDirection = (float) ((Math.PI * (configuration.getDirection() + 0.0001)) / 2);
    // Rotation spans ±rotation·π with both ends shifted down by 0.0001, so rotation 0.5 gives
    // roughly -π/2 to π/2.
    final float minRotation = (float) (-1 * configuration.getRotation() * Math.PI - 0.0001);
    final float maxRotation = (float) (configuration.getRotation() * Math.PI - 0.0001);
    float particlesPerMaskPixel = densityFactor;
    // Upper bound of the scale draw is scaleRatio to the fourth power, so a ratio of 1.5 lets
    // scales reach about 5.06.
    final float maxParticleScale = (float) Math.pow(configuration.getScaleRatio(), 4);

    int pixels[] = new int[width * height];
    mask.getPixels(pixels, 0, width, 0, 0, width, height);
    // Resetting here starts the spawn draws from the generator's reset state, independent of any
    // draws made earlier.
    random.reset();
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        final int maskColor = pixels[y * width + x];
        // decide whether to spawn a particle in this position according to mask intensity value
        float maskValue = Color.red(maskColor) * particlesPerMaskPixel;
        // The scaled red value is compared with random.nextInt(255); with a factor of 0.5, a
        // full-intensity pixel scores 127.5 and spawns only when the draw is 127 or less.
        if (maskValue > random.nextInt(255)) {
          final PointF position = new PointF(x / (float) width, y / (float) height);
          // Attributes are drawn in a fixed order for each spawned particle from one shared
          // generator, so reordering these calls changes the values of every later particle.
          final int slot = random.nextInt(configuration.getShardTypeCount());
          final float phase = random.nextFloat(0, 1f);
          final float scale = random.nextFloat(1f, maxParticleScale);
          final float depth = random.nextFloat(0, 1f);
          final float direction = random.nextFloat(minDirection, maxDirection);
          final int flip = random.nextInt(2);
          final float rotation = random.nextFloat(minRotation, maxRotation);
          final float fade = random.nextFloat(0, 1f);
          particles.add(
              new AutoValue_SmokeProcessor_SmokeParticle(
                  position,
                  baseParticleSize,
                  slot,
                  phase,
                  scale,
                  depth,
                  direction,
                  flip,
                  rotation,
                  fade));
        }
      }
    }
    // Uploads right away; if no model has been set yet, this only zeroes particleCount.
    updateVertices();
  }

  /**
   * Rebuilds the vertex buffer from the stored particles: opacity filtering, then six vertices per
   * survivor forming two triangles (bottom-left, bottom-right, top-right and bottom-left,
   * top-right, top-left).
   */
  public final void updateVertices() {
    boolean effectEnabled = configuration != null && model != null && model.hasEffect();
    if (!effectEnabled) {
      particleCount = 0;
      return;
    }
    // The filter uses one random draw per particle in list order, so resetting first makes the
    // kept subset depend on opacity and the reset state rather than on earlier calls.
    random.reset();
    List<SmokeParticle> liveParticles =
        particles.stream()
            .filter(new SmokeParticleFilter(this))
            .collect(Collectors.toCollection(ArrayList::new));
    particleCount = liveParticles.size();
    // With no survivors the old buffer contents stay in place; only particleCount drops to 0.
    if (particleCount == 0) {
      return;
    }

    float[] vertices = new float[particleCount * 6 * floatsPerVertex];

    // Shard types are stacked vertically in the texture, each as a band of height
    // 1/shardTypeCount.
    final float verticalShardStep = 1f / ((float) configuration.getShardTypeCount());
    for (int i = 0; i < liveParticles.size(); i++) {
      // each particle takes 6 vertices of 14 floats
      final int vertexOffset = i * 84;
      final SmokeParticle particle = liveParticles.get(i);
      final float shardYTopOffset = particle.slot() * verticalShardStep;
      for (int vertexNumber = 0; vertexNumber < 6; vertexNumber++) {
        final int index = vertexOffset + 14 * vertexNumber;
        PointF vertexPosition;
        switch (vertexNumber % 6) {
          case 0:
            vertexPosition = bottomLeft;
            break;
          case 1:
            vertexPosition = bottomRight;
            break;
          case 2:
            vertexPosition = topRight;
            break;
          case 3:
            vertexPosition = bottomLeft;
            break;
          case 4:
            vertexPosition = topRight;
            break;
          case 5:
            vertexPosition = topLeft;
            break;
          default:
            throw new IllegalArgumentException(
                "The modulo of the vertex number by vertices per particle should"
                    + "be between 0 to 5. the modulo is: "
                    + vertexNumber % 6);
        }
        // vertex geometry and uv
        vertices[index] = vertexPosition.x * particle.size().getWidth() + particle.position().x;
        vertices[index + 1] = vertexPosition.y * particle.size().getHeight() + particle.position().y;
        // Slots 2 and 3 hold the particle centre, the same for all six vertices.
        vertices[index + 2] = particle.position().x;
        vertices[index + 3] = particle.position().y;
        // Texture u runs from 0 to 1 across the quad, while v maps the quad into the particle's
        // shard band; with 4 shard types, slot 2 covers 0.5 to 0.75.
        vertices[index + 4] = vertexPosition.x + 0.5f;
        vertices[index + 5] =
            shardYTopOffset + (vertexPosition.y + 0.5f) * verticalShardStep;
        vertices[index + 6] = particle.phase();
        vertices[index + 7] = particle.scale();
        vertices[index + 8] = particle.depth();
        vertices[index + 9] = particle.direction();
        vertices[index + 10] = particle.rotation();
        vertices[index + 11] = particle.fade();
        vertices[index + 12] = particle.flip();
        // Drift is written into every vertex, so a change in drift needs a full rebuild, which
        // setModel triggers.
        vertices[index + 13] = model.drift();
      }
    }

    buffer.setData(vertices);
  }

  /**
   * Releases the shader, textures, vertex buffer and framebuffer created in the constructor.
   */
  @Override
  public final void dispose() {
    shader.dispose();
    maskTexture.dispose();
    buffer.dispose();
    framebuffer.dispose();
    renderTexture.dispose();
  }

  /**
   * Stores the model and rebuilds the vertices when there was no previous model or when opacity,
   * hasEffect or drift differs from it; other model changes reuse the existing buffer.
   */
  public final void setModel(@NonNull SmokeModel model) {
    boolean needsUpdate =
        this.model == null || !Objects.equals(this.model.opacity(), model.opacity());
    boolean hadEffect = this.model != null && Objects.equals(this.model.hasEffect(), model.hasEffect());
    boolean hadDrift =
        this.model != null && Objects.equals(this.model.drift(), model.drift());
    this.model = model;
    if (needsUpdate || !hadDrift || !hadEffect) {
      updateVertices();
    }
  }

  /**
   * Immutable spawn-time state of one particle; its values are copied into each of the particle's
   * six vertices.
   */
  @AutoValue
  public abstract static class SmokeParticle {
    public abstract PointF position();
    public abstract SizeF size();

    public abstract int slot();

    public abstract float phase();

    public abstract float scale();

    public abstract float depth();

    public abstract float direction();

    public abstract int flip();

    public abstract float rotation();

    public abstract float fade();
  }
}
