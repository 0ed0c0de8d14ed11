/*
 * Paints a single-channel mask texture from a list of stroke records using the render library's
 * Painter. The Context constructor clones an 8-bit one-channel OpenCV mask into an R8 texture and
 * sizes the painter from the source texture, so the painter can later be rebuilt from that saved
 * mask. The other constructor wraps a painter and texture built elsewhere, as createDownsampled
 * does with a cleared quarter-scale texture. updateStrokes compares the incoming list with the
 * last one applied to decide whether to append strokes or redraw from scratch, and dispose
 * releases whatever painter, texture and mask copy are held.
 */
package com.dravelin.pixaloop.edit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Fbo;
import com.dravelin.common.render.gpu.Texture;
import com.dravelin.common.render.gpu.Vector4;
import com.dravelin.common.render.painter.BrushParams;
import com.dravelin.common.render.painter.BrushTipType;
import com.dravelin.common.render.painter.Painter;
import com.dravelin.common.render.painter.PainterParams;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.render.utils.CVPreconditions;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.StrokeData;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Objects;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import java.util.Arrays;

public class MaskPainter implements DisposableResource {
    /**
     * Serves as both paint and erase color for soft painters, replacing the scaled white that
     * createPainterParams sets.
     */
    public static final Vector4 brushColor = new Vector4(0.125f, 0, 0, 0);
    public Painter painter;
    public Texture texture;
    /**
     * The list last passed to updateStrokes; only its size is compared against the next call's
     * list.
     */
    public AbstractCollection<StrokeData> strokes = new ArrayList<>();
    public final int brushSize;
    public final Mat maskMat;
    public final Size size;
    /**
     * Set when strokes are drawn and cleared once updateStrokes reports a change.
     */
    public boolean hasStrokes = false;
    /**
     * Kept so that a reset rebuilds the same kind of painter, soft or hard.
     */
    public boolean soft = false;

    public MaskPainter(Painter painter, Texture texture) {
        this.painter = painter;
        this.texture = texture;
        maskMat = null;
        size = null;
        brushSize = 0; // This value will never be used
    }

    public MaskPainter(@NonNull Context context, @NonNull Mat maskMat, @NonNull Texture source,
                       boolean soft) {
        Preconditions.checkNotNull(context, "context can't be null");
        Preconditions.checkNotNull(maskMat, "maskMat can't be null");
        Preconditions.checkNotNull(source, "source can't be null");
        CVPreconditions.INSTANCE.requireCvType(maskMat, CvType.CV_8UC1);

        brushSize = context.getResources()
                .getDimensionPixelSize(R.dimen.mask_brush_size);

        // This copy stays with the painter: a reset rebuilds the texture from it, and dispose
        // releases it.
        this.maskMat = maskMat.clone();
        texture = new Texture(Texture.Type.R8Unorm, this.maskMat);
        size = source.getSize();

        PainterParams painterParams;
        this.soft = soft;
        if (soft) {
            painterParams = createSoftPainterParams(size.getWidth(), size.getHeight(), brushSize,
                    texture);
        } else {
            painterParams = createPainterParams(size.getWidth(), size.getHeight(), brushSize,
                    texture);
        }

        painter = new Painter(painterParams);
    }

    /**
     * Returns a MaskPainter drawing into a texture a quarter of the source's size.
     */
    public static MaskPainter createDownsampled(Context context, Texture source) {
        int fullSizeWidth = source.getWidth();
        int fullSizeHeight = source.getHeight();

        final float scale = 0.25f;
        // Each side is scaled by a quarter, rounded, and kept at least 1. For example, a 1080×1920
        // source gives 270×480, and a 3×3 source rounds 0.75 up to 1×1.
        int width = Math.max(Math.round(fullSizeWidth * scale), 1);
        int height = Math.max(Math.round(fullSizeHeight * scale), 1);

        Texture downSampledTexture = new Texture(width, height, Texture.Type.R8Unorm,
                true);

        // Clear texture colors
        Fbo fbo = new Fbo(downSampledTexture);
        // The temporary Fbo is disposed right after clearing, while the texture itself stays alive
        // for the painter.
        fbo.clear();
        fbo.dispose();

        int brushSize = context.getResources()
                .getDimensionPixelSize(R.dimen.mask_brush_size);
        PainterParams params = createPainterParams(source.getWidth(), source.getHeight(), brushSize,
                downSampledTexture);
        return new MaskPainter(new Painter(params), downSampledTexture);
    }

    public static PainterParams createPainterParams(int width, int height, int brushSize,
                                                    Texture source) {
        PainterParams painterParams = new PainterParams();
        // The primary and secondary brushes share this Gaussian tip, whose last argument is a
        // third of brushSize; for example, 90 px gives 30.
        BrushParams brushParams =
                new BrushParams(BrushTipType.GAUSSIAN, brushSize, 1, brushSize / 3f);
        // A width or height of zero passes; only negative values throw, and this check runs after
        // the brush params are already built.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("negative size");
        }
        painterParams.maxWidthPx = width;
        painterParams.maxHeightPx = height;
        // The radius and its maximum are fixed at 142.5 px, independent of brushSize.
        painterParams.maxBrushRadiusPx = 142.5f;
        painterParams.setBrushRadiusPx(142.5f);
        painterParams.primaryBrushParams = brushParams;
        painterParams.secondaryBrushParams = brushParams;
        Objects.requireNonNull(source);
        painterParams.destination = source;

        Vector4 white = Vector4.WHITE;
        final float alpha = 0.9f;
        // Paint and erase get the same color, so the painter mode, PAINT by default, decides which
        // effect a stroke has.
        painterParams.paintColor = white.scale(alpha);
        painterParams.eraseColor = white.scale(alpha);
        final float spacing = 0.3f;
        painterParams.setBrushSpacing(spacing);
        painterParams.delay = 0.0f;
        painterParams.smoothnessFactor = 1;
        painterParams.softEdges = false;
        Painter.Mode mode = PainterMode.PAINT.painterMode;
        Objects.requireNonNull(mode);
        painterParams.painterMode = mode;

        return painterParams;
    }

    public static PainterParams createSoftPainterParams(int width, int height, int brushSize,
                                                        Texture source) {
        // Starts from the hard parameters and overrides only the radius (100 px), both colors
        // (brushColor) and the spacing (0.6, double the hard 0.3).
        PainterParams painterParams = createPainterParams(width, height, brushSize, source);
        painterParams.setBrushRadiusPx(100);
        painterParams.eraseColor = painterParams.paintColor = brushColor;
        painterParams.setBrushSpacing(0.6f);
        return painterParams;
    }

    @Override
    public final void dispose() {
        // The null checks cover the wrapping constructor, which leaves maskMat null and keeps
        // whatever painter and texture it is given.
        if (painter != null) {
            painter.dispose();
        }

        if (texture != null) {
            texture.dispose();
        }

        if (maskMat != null) {
            maskMat.release();
        }
    }

    /**
     * Updates the strokes drawn.
     *
     * @param strokes   the strokes that create the new mask.
     * @param isPreview is the painting being used for preview only, and eventually will not
     *                  be in use.
     * @return Whether the mask actually changed, and it should be saved.
     */
    public final boolean updateStrokes(ImmutableList<StrokeData> strokes, boolean isPreview) {
        if (strokes == null) {
            strokes = ImmutableList.of();
        }
        boolean maskChanged;

        ImmutableList<StrokeData> newStrokes = null;
        // Only list sizes are compared, so a list of equal size with different strokes draws
        // nothing.
        if (strokes.size() == this.strokes.size()) {
            newStrokes = null; // No new strokes
        } else if (this.strokes.size() != 0 && strokes.size() >= this.strokes.size()) {
            // Adding new strokes
            newStrokes = strokes.subList(this.strokes.size(), strokes.size());
            if (newStrokes.size() == 0) {
                newStrokes = null; // No new strokes
            }
        } else {
            // Resetting (clearing the mask or drawing from scratch)
            if (maskMat == null) { // No source mask, clear the painter in place
                painter.primaryBuffer.clear();
                painter.secondaryBuffer.clear();
                // Clearing lastPoint keeps the next stroke from joining the last point drawn
                // before the reset.
                painter.lastPoint = null;
            } else { // Recreating the painter from the source mask
                // The old texture and painter are disposed before being replaced, and the new
                // texture comes from the stored mask copy, so the source mask reappears under the
                // redrawn strokes.
                texture.dispose();
                painter.dispose();
                texture = new Texture(Texture.Type.R8Unorm, maskMat);
                PainterParams painterParams;
                if (soft) {
                    painterParams = createSoftPainterParams(size.getWidth(), size.getHeight(),
                            brushSize, texture);
                } else {
                    painterParams = createPainterParams(size.getWidth(), size.getHeight(),
                            brushSize, texture);
                }
                painter = new Painter(painterParams);
            }
            // This branch runs when nothing was applied before or the list shrank. For example,
            // with 5 applied and 2 incoming, both incoming strokes are redrawn over the reset
            // surface.
            newStrokes = strokes;
        }

        if (newStrokes != null) {
            // Resume stroke drawing where it last finished
            for (StrokeData stroke : newStrokes) {
                // Mode, radius and points are set for each stroke, so paint and erase strokes of
                // different widths can follow one another; a 40 px width gives a 20 px radius.
                painter.mode = stroke.getPainterMode().painterMode;
                // A stroke is one segment of the brush's width.
                painter.setBrushRadius(stroke.getWidth() / 2f);
                painter.addPoints(Arrays.asList(stroke.getStartPoint(), stroke.getEndPoint()), null);
                painter.endStroke();
            }
            hasStrokes = true;
        }

        // Stored even when nothing was drawn, so the next call compares against this list's size.
        this.strokes = strokes;

        // The result is true only for a non-preview call while hasStrokes is set. A preview draw
        // leaves hasStrokes set, so the next non-preview call reports a change even if it adds no
        // strokes.
        maskChanged = true;
        if (isPreview) {
            maskChanged = false;
        }
        if (!hasStrokes) {
            maskChanged = false;
        }
        if (maskChanged) {
            // Clearing the flag makes each batch of drawn strokes report true only once.
            hasStrokes = false;
        }
        return maskChanged;
    }
}
