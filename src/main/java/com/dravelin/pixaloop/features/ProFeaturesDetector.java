/*
 * Decides whether a session state needs pro access, using the fixed configuration given at
 * construction. hasProFeatures compares the animate and adjust models with freshly built defaults
 * and checks each chosen asset id against its category's set. Two helpers cover optional ids and
 * overlay lists.
 */
package com.dravelin.pixaloop.features;

import java.util.Collection;
import java.util.Optional;

/**
 * Tells whether a session uses anything the configuration counts as pro: an animate tool in use,
 * a changed adjustment, or a chosen sky, overlay, element, camera effect, sound, music, effect,
 * sparkle, smoke or filter in the configuration's pro sets.
 */
public class ProFeaturesDetector {
  private final ProFeaturesConfiguration configuration;

  public ProFeaturesDetector(ProFeaturesConfiguration configuration) {
    this.configuration = configuration;
  }

  public boolean hasProFeatures(SessionState sessionState) {
    AnimateModel animate = sessionState.getAnimateModel();
    // A default-built animate model is the reference: speed and motion type count as used only
    // when they differ from its values.
    AnimateModel defaults = AnimateModel.builder().build();
    AdjustModel adjust = sessionState.getAdjustModel();
    // Compared with equals against a default-built adjust model, so any changed field at all
    // counts as pro when adjust is marked pro.
    AdjustModel noAdjust = AdjustModel.builder().build();
    // Evaluation stops at the first true term. For example, a session with one path arrow returns
    // true before any asset set is searched. A music model with no audio item is skipped, because
    // hasAudioItem guards the call to getAudioModelItem.
    return (configuration.getAnimatePathPro() && !animate.getPathArrows().isEmpty())
        || (configuration.getAnimateAnchorPro() && !animate.getAnchors().isEmpty())
        || (configuration.getAnimateGeometricPro() && !animate.getGeometricArrows().isEmpty())
        || (configuration.getAnimateSpeedPro() && animate.getSpeed() != defaults.getSpeed())
        || (configuration.getAnimateLoopPro() && animate.getMotionType() != defaults.getMotionType())
        || (configuration.getAdjustPro() && !adjust.equals(noAdjust))
        || isPro(configuration.getProSkies(), sessionState.getSkyModel().getName())
        || anyLabelIn(configuration.getProOverlays(), sessionState.getOverlayModel().getOverlays())
        || anyLabelIn(configuration.getProElements(), sessionState.getElementModel().getOverlays())
        || isPro(configuration.getProCameraFx(), sessionState.getCameraFxModel().getLabel())
        || sessionState.getAudioModel().getItems().stream()
            .anyMatch(item -> configuration.getProAmbientSounds().contains(item.getName()))
        || (sessionState.getMusicModel().hasAudioItem() && configuration.getProMusic().contains(
            sessionState.getMusicModel().getAudioModelItem().getName()))
        || isPro(configuration.getProEffects(), sessionState.getDispersionModel().getEffectId())
        || isPro(configuration.getProSparkles(), sessionState.getSparklesModel().effectId())
        || isPro(configuration.getProSmoke(), sessionState.getSmokeModel().effectId())
        || isPro(configuration.getProFilters(), sessionState.getFiltersModel().getFilterName());
  }

  /**
   * An empty id means nothing is chosen in that category, so it never counts as pro.
   */
  private static boolean isPro(Collection<String> proIds, Optional<String> id) {
    return id.isPresent() && proIds.contains(id.get());
  }

  /**
   * True when the label of any overlay is in the set. An empty overlay list gives false.
   */
  private static boolean anyLabelIn(Collection<String> proIds, Collection<OverlayItemModel> items) {
    return items.stream().anyMatch(item -> proIds.contains(item.getLabel()));
  }
}
