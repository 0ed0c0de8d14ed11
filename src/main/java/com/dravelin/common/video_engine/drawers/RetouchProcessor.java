/*
 * Sets up GPU drawing for face retouching. It creates a buffer through GPUBufferUtils and a shader
 * from the FaceRetouch vertex and fragment sources. A DynamicDrawer then pairs that shader with
 * the pass-through struct and the buffer. Each resource the constructor creates is added to
 * disposables, so dispose can release them all together.
 */
package com.dravelin.common.video_engine.drawers;

import android.graphics.RectF;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.Buffer;
import com.dravelin.common.render.gpu.DynamicDrawer;
import com.dravelin.common.render.gpu.Shader;
import com.dravelin.common.render.utils.GLStructsRepository;
import com.dravelin.common.render.utils.GPUBufferUtils;
import com.dravelin.common.utils.math.models.RectExpansionRatios;
import com.dravelin.common.video_engine.utils.ShaderLoader;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RetouchProcessor implements DisposableResource {
    @NotNull
    public final DynamicDrawer drawer;
    @NotNull
    public final RectExpansionRatios expansionRatios;
    @NotNull
    public final RectF bounds;
    @NotNull
    public final ArrayList<DisposableResource> disposables;

    public RetouchProcessor() {
        // The fixed expansion ratios and the empty bounds rectangle are only stored here; the
        // constructor does not use them.
        RectExpansionRatios rectExpansionRatios = new RectExpansionRatios(
                0.44f, 0.13f, 0.17f, 0.13f
        );
        disposables = new ArrayList<>();
        this.expansionRatios = rectExpansionRatios;
        this.bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        Buffer buffer = GPUBufferUtils.createBuffer();
        disposables.add(buffer);
        Shader shader = new Shader(
                ShaderLoader.INSTANCE.loadShaderOrThrow("FaceRetouch.vsh"),
                ShaderLoader.INSTANCE.loadShaderOrThrow("FaceRetouch.fsh"));
        DynamicDrawer dynamicDrawer =
                new DynamicDrawer(shader, CollectionsKt.listOf(GLStructsRepository.passThroughStruct), CollectionsKt.listOf(buffer));
        disposables.add(dynamicDrawer);
        this.drawer = dynamicDrawer;
    }

    @Override
    public void dispose() {
        // Iterates over a copy of the list, disposing in insertion order: the buffer first, then
        // the drawer.
        Iterator<DisposableResource> it = CollectionsKt.toList(this.disposables).iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
    }
}
