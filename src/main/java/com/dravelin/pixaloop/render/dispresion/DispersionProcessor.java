/*
 * Turns a single-channel density texture into particles and packs a chosen subset into a vertex
 * buffer for the dispersion shader. generateParticles samples the texture's red channel, keeps a
 * pixel when its weighted value beats a random draw, stores each kept one as a Particle and then
 * calls updateVertexBuffer. updateVertexBuffer filters particles by the current model's spread and
 * writes six vertices per kept particle. The shared random generator is reset at the start of each
 * pass. Nothing is written until a configuration, a model with an active effect and at least one
 * kept particle are all present.
 */
package com.dravelin.pixaloop.render.dispresion;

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
import com.dravelin.common.render.gpu.GpuStruct;
import com.dravelin.common.render.gpu.GpuStructField;
import com.dravelin.common.render.gpu.Shader;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.features.DispersionModel;
import com.dravelin.pixaloop.render.util.ParticlesUtil;
import com.dravelin.pixaloop.util.GLESUtilsV2;
import com.dravelin.pixaloop.util.RandomNumbersGenerator;

import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

public class DispersionProcessor implements DisposableResource {

  /**
   * Per-vertex layout of 2+2+2+1+1 components; updateVertexBuffer writes exactly eight floats per
   * vertex in this field order, so a change here needs the same change there.
   */
  public static final GpuStruct VERTEX_STRUCT =
      new GpuStruct(
          "DISPERSION_VERTEX",
          Lists.newArrayList(
              new GpuStructField("positionInSource", 2, false),
              new GpuStructField("positionInSourceCenter", 2, false),
              new GpuStructField("positionInShard", 2, false),
              new GpuStructField("phase", 1, false),
              new GpuStructField("speed", 1, false)));
  public final Shader shader;
  public final Buffer vertexBuffer = Buffer.create(GL_DYNAMIC_DRAW);
  public final RandomNumbersGenerator random = new RandomNumbersGenerator();
  public ParticlesConfiguration configuration;
  public DispersionModel model;
  @VisibleForTesting public final ArrayList<Particle> particles = new ArrayList<>();
  /**
   * Kept particles from the last update, six vertices each; when an update writes nothing it is
   * zero and vertexBuffer keeps its old data.
   */
  @VisibleForTesting public int particleCount;

  @NonNull
  private static String vertexShader()
  {
    return GLESUtilsV2.glLog("plPNXDispersion.vsh");
  }

  @NonNull
  private static String fragmentShader()
  {
    return GLESUtilsV2.glLog("plPNXDispersion.fsh");
  }

  public DispersionProcessor()
  {
    this.shader = new Shader(vertexShader(), fragmentShader());
  }

  /**
   * Requires an R8Unorm map, otherwise checkArgument throws; old particles are discarded even when
   * the new sample keeps none.
   */
  public final void generateParticles(@NonNull ParticlesConfiguration configuration,
                         @NonNull Texture densityMap, Size quadSize) {
    Objects.requireNonNull(configuration);
    Objects.requireNonNull(densityMap);
    Preconditions.checkArgument(densityMap.type == Texture.Type.R8Unorm);
    float scale = ParticlesUtil.computeScale(quadSize, densityMap.getSize());
    this.configuration = configuration;
    particles.clear();

    int size = Math.max(densityMap.getWidth(), densityMap.getHeight());
    var texelSize = new SizeF(densityMap.getHeight() / (float) size, densityMap.getWidth() / (float) size);
    // The configured density is scaled by a factor computed from the quad size and the map size.
    float density = scale * configuration.getDensity();
    Bitmap image = densityMap.toBitmap();
    var width = densityMap.getWidth();
    var height = densityMap.getHeight();
    var pixels = new int[width * height];
    image.getPixels(pixels, 0, width, 0, 0, width, height);
    random.reset();
    for (var y = 0; y < height; ++y) {
      for (var x = 0; x < width; ++x) {
        var pixel = pixels[y * width + x];
        // Only the red channel counts; with density 0.5 a pixel of red 255 gives 127.5, so it is
        // kept whenever the draw is 127 or less.
        if(Color.red(pixel) * density > random.nextInt(255))
        {
          var pixelPosition = new PointF(x / (float) width, y / (float) height);
          var shardSize = random.nextFloat(configuration.getShardMinSize(), configuration.getShardMaxSize());
          var particleSize = new SizeF(
              texelSize.getWidth() * shardSize, texelSize.getHeight() * shardSize);
          var shardType = random.nextInt(configuration.getShardTypeCount());
          var fraction = random.nextFloat(0.0f, 1.0f);
          // Squaring biases the fraction toward zero before halving, so a fraction of 0.5 gives
          // 0.125; this becomes the particle's phase.
          var positionRandomness = (float) (Math.pow(fraction, 2) * 0.5);
          var speedRandomness = random.nextFloat(0, 1);
          particles.add(new Particle(
              pixelPosition, particleSize, shardType, positionRandomness, speedRandomness));
        }
      }
    }
    updateVertexBuffer();
  }

  public final void updateVertexBuffer() {
    // With no configuration, no model or an inactive effect, the update only zeroes particleCount
    // and leaves vertexBuffer unchanged.
    var shouldBeEmpty =
        configuration == null || model == null || !model.hasActiveEffect();
    if (shouldBeEmpty) {
      particleCount = 0;
      return;
    }

    random.reset();
    // The sequential stream takes one draw per particle in list order, and a particle is kept only
    // when the spread exceeds its draw.
    var toRender = particles.stream()
        .filter(particle -> model.getSpread() > random.nextFloat(0.0f, 1.0f))
        .collect(Collectors.toCollection(ArrayList::new));
    particleCount = toRender.size();
    if (particleCount == 0) {
      return;
    }
    float[] vertexData = new float[(VERTEX_STRUCT.sizeInBytes / 4) * toRender.size() * 6];
    var index = 0;
    // Each shard type owns an equal band of the v range: with 4 types the band is 0.25 high, and
    // shardType 2 maps v to 0.5 through 0.75.
    var textureOffset = 1.0f / configuration.getShardTypeCount();
    for (Particle particle : toRender) {
      var verticesOffset = textureOffset * particle.shardType;
      for (var i = 0; i < 6; ++i) {
        PointF vertexPosition;
        // The six corners form two triangles sharing the diagonal from (-0.5, -0.5) to (0.5, 0.5),
        // so cases 0 and 3, and cases 2 and 4, fall through to the same point.
        switch (i % 6) {
          case 0:
            // Passthrough.
          case 3:
            vertexPosition = new PointF(-0.5f, -0.5f);
            break;
          case 1:
            vertexPosition = new PointF(0.5f, -0.5f);
            break;
          case 2:
            // Passthrough.
          case 4:
            vertexPosition = new PointF(0.5f, 0.5f);
            break;
          case 5:
            vertexPosition = new PointF(-0.5f, 0.5f);
            break;
          default:
            // Should never reach here.
            throw new UnsupportedOperationException();
        }
        float positionX = particle.position.x + vertexPosition.x * particle.size.getWidth();
        float positionY = particle.position.y + vertexPosition.y * particle.size.getHeight();
        vertexData[index++] = positionX;
        vertexData[index++] = positionY;

        vertexData[index++] = particle.position.x;
        vertexData[index++] = particle.position.y;

        vertexData[index++] = vertexPosition.x + 0.5f;
        vertexData[index++] = verticesOffset + (vertexPosition.y + 0.5f) * textureOffset;
        vertexData[index++] = particle.phase;
        vertexData[index++] = particle.speed;
      }
    }
    vertexBuffer.setData(vertexData);
  }

  @Override
  public final void dispose() {
    shader.dispose();
    vertexBuffer.dispose();
  }

  /**
   * The buffer is rebuilt on the first call and afterwards only when spread or the active flag
   * changes; other model changes leave it as is.
   */
  public final void setModel(@NonNull DispersionModel model)
  {
    var spreadChanged = this.model == null || !Objects.equals(this.model.getSpread(),
        model.getSpread());
    var activeChanged = this.model == null || !Objects.equals(this.model.hasActiveEffect(),
        model.hasActiveEffect());
    this.model = model;
    if (spreadChanged || activeChanged) {
      updateVertexBuffer();
    }
  }

  /**
   * Holds one kept pixel: its position and size are in normalized map units, shardType selects a
   * texture band, and phase and speed are copied into every vertex.
   */
  public static class Particle {

    public final PointF position;
    public final SizeF size;
    public final int shardType;
    public final float phase;
    public final float speed;

    public Particle(PointF position, SizeF size, int shardType, float phase, float speed) {
      this.position = position;
      this.size = size;
      this.shardType = shardType;
      this.phase = phase;
      this.speed = speed;
    }
  }
}
