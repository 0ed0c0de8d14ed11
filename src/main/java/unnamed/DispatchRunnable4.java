/*
 * Runnable that does one of two things. For index 0 it forwards a work id and flag to Processor.d.
 * For any other index it pushes a new SessionState into the animator's active renderer. That path
 * compares each model of the new state with renderer.sessionState, which still holds the previous
 * state, and refreshes mask painters, effect processors, sky, camera effects, adjustments,
 * overlays and filters to match. The new state is stored only after every comparison. Field arrows
 * and a pending inpaint run only when the flag is false.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.features.CameraFxModel;
import com.dravelin.pixaloop.features.DispersionModel;
import com.dravelin.pixaloop.features.FiltersModel;
import com.dravelin.pixaloop.features.OverlayModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SmokeModel;
import com.dravelin.pixaloop.features.SparklesModel;
import com.dravelin.pixaloop.render.PixaloopAnimator;
import com.dravelin.pixaloop.render.PixaloopRenderer;

import java.util.Objects;

public final class DispatchRunnable4 implements Runnable {
   public final Object state;
   public final boolean flag;
   public final Object target;
   public final int variableIndex;

   public DispatchRunnable4(Object target, Object state, boolean flag, int variableIndex) {
      this.variableIndex = variableIndex;
      this.target = target;
      this.state = state;
      this.flag = flag;
   }

   @Override
   public final void run() {
      switch(this.variableIndex) {
      case 0:
         ((Processor)this.target).d((WorkGenerationalId)this.state, this.flag);
         return;
      default:
         PixaloopAnimator animator = (PixaloopAnimator)this.target;
         SessionState newState = (SessionState)this.state;
         boolean flag = this.flag;
         // An empty renderer Optional becomes null and skips the update. So does a renderer whose
         // isRendering already equals the flag and whose state equals the new one.
         PixaloopRenderer renderer = (PixaloopRenderer)animator.activeRenderer.getRenderer().orElse(null);
         if (renderer != null && (renderer.isRendering != flag || !Objects.equals(renderer.sessionState, newState))) {
            renderer.isRendering = flag;
            // When the flag is set, each part is only updated if its model changed.
            if (!flag || !Objects.equals(renderer.sessionState.getAnimateModel(), newState.getAnimateModel())) {
               // isDisposed takes the freeze painter's result and is assigned only when this line
               // runs. A true value is consumed by the inpaint step at the end of a run with the
               // flag false.
               renderer.isDisposed = renderer.freezeMaskPainter.updateStrokes(newState.getAnimateModel().strokes(), flag);
            }

            OverlayModel oldOverlay = renderer.sessionState.overlayModel();
            OverlayModel newOverlay = newState.getOverlayModel();
            if (!flag || !Objects.equals(oldOverlay, newOverlay)) {
               // When the overlay type changes and overlays are enabled, the old painter is
               // disposed. A new one is built from a copy of the new state whose overlay items are
               // emptied, and the new strokes are then applied to it.
               if (oldOverlay.overlayType() != newOverlay.overlayType() && renderer.areOverlaysEnabled) {
                  SessionState clearedState = newState.toBuilder().setOverlayModel(newState.getOverlayModel().toBuilder().setItems(ImmutableList.of()).build()).build();
                  renderer.overlayMaskPainter.dispose();
                  renderer.overlayMaskPainter = renderer.createOverlayPainter(clearedState, renderer.cachedMat);
               }

               renderer.overlayMaskPainter.updateStrokes(newState.getOverlayModel().strokes(), flag);
            }

            if (!flag || !Objects.equals(renderer.sessionState.elementModel(), newState.getElementModel())) {
               OverlayModel oldElement = renderer.sessionState.elementModel();
               OverlayModel newElement = newState.getElementModel();
               // A changed element type replaces the painter with one built from the whole new
               // state, and no strokes are applied to it here. An unchanged type only receives the
               // new strokes.
               if (oldElement.elementType() != newElement.elementType()) {
                  renderer.elementMaskPainter.dispose();
                  renderer.elementMaskPainter = renderer.createFreezePainter(newState, renderer.cachedMat);
               } else {
                  renderer.elementMaskPainter.updateStrokes(newState.getElementModel().strokes(), flag);
               }
            }

            // Because of short-circuiting, strokes are updated only when the model check passes.
            // The dispersion processor runs only if updateStrokes returned true and the model has
            // an active effect. Example: with the flag true and an unchanged dispersion model,
            // both are skipped.
            if ((!flag || !Objects.equals(renderer.sessionState.dispersionModel(), newState.getDispersionModel())) && renderer.matteMaskPainter.updateStrokes(newState.getDispersionModel().strokes(), flag)) {
               DispersionModel dispersion = newState.getDispersionModel();
               if (dispersion.hasActiveEffect()) {
                  renderer.dispersionProcessor.process(dispersion.getParticlesConfiguration(), renderer.matteMaskPainter.maskBuffer.texture, renderer.sourceTexture.texture());
               }
            }

            SmokeModel smoke = newState.getSmokeModel();
            // Same pattern as dispersion, with the effect check folded into the condition, so the
            // processor runs only when all three tests pass.
            if ((!flag || !Objects.equals(renderer.sessionState.smokeModel(), smoke)) && renderer.smokeMaskPainter.updateStrokes(smoke.strokes(), flag) && smoke.hasEffect()) {
               renderer.smokeProcessor.process(smoke.configuration(), renderer.smokeMaskPainter.maskBuffer.texture, renderer.sourceTexture.texture());
            }

            if ((!flag || !Objects.equals(renderer.sessionState.sparklesModel(), newState.getSparklesModel())) && renderer.sparklesMaskPainter.updateStrokes(newState.getSparklesModel().strokes(), flag)) {
               SparklesModel sparkles = newState.getSparklesModel();
               if (sparkles.hasEffect()) {
                  renderer.sparklesProcessor.process(sparkles.configuration(), renderer.sparklesMaskPainter.maskBuffer.texture, renderer.sourceTexture.texture());
               }
            }

            if (!flag || !Objects.equals(renderer.sessionState.skyModel(), newState.getSkyModel())) {
               renderer.skyMaskPainter.updateStrokes(newState.getSkyModel().strokes(), flag);
            }

            // On every accepted run, the sky, adjust, overlay, dispersion, sparkles, smoke and
            // filter updates below receive both old and new models. Camera effects reload only
            // when their model differs, whatever the flag.
            renderer.updateSky(renderer.sessionState.skyModel(), newState.getSkyModel());
            CameraFxModel oldCameraFx = renderer.sessionState.cameraFxModel();
            CameraFxModel newCameraFx = newState.getCameraFxModel();
            if (!Objects.equals(oldCameraFx, newCameraFx)) {
               renderer.loadCameraFx(newCameraFx);
            }

            renderer.updateAdjust(renderer.sessionState.adjustModel(), newState.getAdjustModel());
            OverlayModel overlay = newState.getOverlayModel();
            renderer.primaryOverlayState.setOverlayItem(PixaloopRenderer.firstOverlayItem(overlay));
            renderer.updateOverlayStates(newState);
            renderer.updateDispersion(newState, renderer.sessionState);
            renderer.updateSparkles(newState, renderer.sessionState);
            renderer.updateSmoke(newState, renderer.sessionState);
            FiltersModel newFilters = newState.getFiltersModel();
            FiltersModel oldFilters = renderer.sessionState.filtersModel();
            renderer.filtersProcessor.update(newFilters, oldFilters);
            // Stored last on purpose: assigning it earlier would make every comparison above see
            // the new state as unchanged.
            renderer.sessionState = newState;
            if (!flag) {
               renderer.drawFieldArrows();
               // Example: a flag-false run whose freeze strokes returned true inpaints once here
               // and clears isDisposed, so the next run does not repeat it.
               if (renderer.isDisposed) {
                  renderer.inpaint();
                  renderer.isDisposed = false;
               }
            }
         }

         return;
      }
   }
}
