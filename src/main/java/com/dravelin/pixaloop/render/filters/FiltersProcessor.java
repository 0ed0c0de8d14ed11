/*
 * Holds one LUT texture plus two name-keyed maps, uniforms and textures, that describe the current
 * color filter. The constructor prepares the texture, uploads Lut3D.defaultLut, then applies the
 * model. updateFilters reloads the LUT from an asset image only when the filter name changes;
 * otherwise it only rewrites the on/off flag and the intensity.
 */
package com.dravelin.pixaloop.render.filters;

import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravelin.common.render.DisposableObject;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.common.render.gpu.Vector3;
import com.dravelin.common.render.utils.LTImage;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.features.FiltersModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.annotation.Nullable;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

import timber.log.Timber;

public class FiltersProcessor implements DisposableObject {
  public Texture lutTexture;
  public final Context context;

  /**
   * The keys written here are usesFilters, filtersIntensity and filtersRgbDimensionSizes; textures
   * holds only filtersLutTexture, which uploadLut sets.
   */
  public HashMap<String, Object> uniforms = new HashMap<>();
  public HashMap<String, Object> textures = new HashMap<>();

  /**
   * @param context - The context. Only its application context is kept.
   * @param model - Filter model.
   */
  public FiltersProcessor(Context context, FiltersModel model) {
    this.context = context.getApplicationContext();

    lutTexture = new Texture(Texture.Type.RGBA8Unorm, Mat.D(1, 1, CvType.d));
    lutTexture.setMinMagFilters(GL_LINEAR, GL_LINEAR);
    lutTexture.setWrapMode(GL_CLAMP_TO_EDGE);

    // Uploading the default first means the texture entry and the size uniform exist even when the
    // model is inactive or its LUT fails to load.
    uploadLut(Lut3D.defaultLut);

    updateFilters(model, null);
  }

  public final void updateFilters(FiltersModel model, @Nullable FiltersModel previousModel){

    boolean isActive = model != null
        && model.getFilterName().isPresent()
        && !model.getFilterName().get().equals("filters_none");

    if(!isActive){
      uniforms.put("usesFilters", false);
      // The inactive path leaves the current LUT texture in place and still records the model's
      // strength, or 0 for a null model.
      uniforms.put("filtersIntensity", model != null ? model.getStrength() : 0f);

      return;
    }

    // Reload when there is no previous model, the previous model has no name, or the names differ;
    // with the same name on both models only the intensity and the flag are rewritten.
    final boolean shouldUpdateLut = previousModel == null
        || !previousModel.getFilterName().isPresent()
        || !model.getFilterName().equals(previousModel.getFilterName());

    if(shouldUpdateLut){
      String filterName = model.getFilterName().get();

      Bitmap lutBitmap = null;
      Mat lutMat = null;
      try {
        String lutPath = FeatureItemIDs.filterThumbnailPaths.get(filterName);
        InputStream lutFileStream = context.getAssets().open(lutPath);

        lutBitmap = BitmapFactory.decodeStream(lutFileStream);
        lutMat = LTImage.fromBitmap(lutBitmap).toMat();

        uploadLut(
            new AutoValue_Lut3D(lutMat, lutMat.d(), lutMat.d(), lutMat.d())
        );
      } catch (IOException e) {
        // On an IOException the warning is logged and the method returns before writing the flag
        // and the intensity, so those uniforms keep their earlier values.
        Timber.Forest forest = Timber.Forest;
        forest.tag("FiltersProcessor");
        forest.w(
            "Failed to load mat for filters model with name: " +
                filterName
        );
        return;
      } finally {
        // Recycles the decoded bitmap on every path, after uploadLut has already read the Mat.
        if(lutBitmap != null)
          lutBitmap.recycle();

        if(lutMat != null)
          lutMat.v();
      }
    }

    uniforms.put("filtersIntensity", model.getStrength());
    uniforms.put("usesFilters", true);
  }

  /**
   * Upload a 3D LUT to texture.
   *
   * @param lut The LUT to upload
   */
  public final void uploadLut(Lut3D lut) {

    lutTexture.load(lut.getData());

    textures.put("filtersLutTexture", lutTexture);
    // The default LUT gives (2, 2, 2); a loaded LUT gets the same lutMat.d() value in all three
    // components.
    uniforms.put("filtersRgbDimensionSizes", new Vector3(
        lut.getRSize(), lut.getGSize(), lut.getBSize()
    ));
  }

  @Override
  public final void dispose() {
    lutTexture.dispose();
  }
}
