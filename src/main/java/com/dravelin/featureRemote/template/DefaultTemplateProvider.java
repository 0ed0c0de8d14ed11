/*
 * Builds the in-code template for a remote feature. Only the first RemoteFeatureName constant is
 * handled: it yields an AI stickers template with a fresh source image parameter, one textual
 * parameter listing every bundled sticker preset plus a custom image preset, and default export
 * settings. Any other feature throws NoWhenBranchMatchedException.
 */
package com.dravelin.featureRemote.template;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureRemote.data.RemoteFeatureName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;

@StabilityInferred(parameters = 0)
public final class DefaultTemplateProvider implements TemplateProvider {

  @javax.inject.Inject()
  public DefaultTemplateProvider() {
    super();
  }

  @Nullable
  @Override
  public Object getTemplate(@NotNull RemoteFeatureName feature) {
    // Looks the ordinal up in WhenMappings; only ordinal 0 maps to 1, so every other ordinal reads
    // 0 and reaches default.
    switch (WhenMappings.$EnumSwitchMapping$0[feature.ordinal()]) {
      case 1: {
        // AI stickers: one textual parameter offering the bundled presets plus a custom-image preset.
        AIStickersTemplateProvider provider = AIStickersTemplateProvider.INSTANCE;
        // A new random UUID on each call, so two calls for the same feature give templates with
        // different ids.
        String templateId = java.util.UUID.randomUUID().toString();
        SourceImageParameter imageParameter = new SourceImageParameter();
        Iterable<AIStickersTemplateProvider.Preset> stickerPresets = provider.getPresets();
        // Takes the preset count when the iterable is a Collection, otherwise 10, only to presize
        // the list.
        int capacity = CollectionsKt.collectionSizeOrDefault(stickerPresets, 10);
        ArrayList<Preset> presets = new ArrayList<>(capacity);
        for (AIStickersTemplateProvider.Preset stickerPreset : stickerPresets) {
          String id = stickerPreset.getId();
          String name = stickerPreset.getName();
          String thumbnail = stickerPreset.getThumbnail();
          Constraints constraints = stickerPreset.getConstraints();
          String encryptedData = stickerPreset.getEncryptedData();
          // Same key as ParamKey.ENCRYPTED_PRESET, so each preset stores its own encrypted data
          // under the encrypted-preset parameter.
          Map<String, String> values = MapsKt.mapOf(new Pair<>("encrypted_preset", encryptedData));
          // Thumbnails resolve under a fixed folder, e.g. "cat.png" becomes
          // "AIStickers/Thumbnails/cat.png".
          String thumbnailPath = Strings.concat("AIStickers/Thumbnails/", thumbnail);
          Textual textual = new Textual(thumbnailPath);
          presets.add(new Preset(id, name, constraints, values, textual));
        }
        String parameterId = java.util.UUID.randomUUID().toString();
        Image image = new Image();
        Map<String, String> customValues = MapsKt.mapOf(new Pair<>("encrypted_preset",
            "gAAAAABmMgNSlJEQ_qLUPS8cVflM0AqzkmSv7J_4j1NcYSV80wBdpwifx9o9aw25PS7sKgoh8cMbDXckcvqYwaEzFg1psA6GS3qneZIcsjFb06nWp0mu_lhHOkLKlOy9Y0u7yWyGjKZPhFrQ0dvU_JeB3UbXePZMpJ81Cb46Hh9hNpcySpMC4PI="));
        CustomPreset customPreset = new CustomPreset(image, customValues);
        // The first bundled preset becomes the default selection; first throws
        // NoSuchElementException if the provider has no presets.
        String defaultPresetId = CollectionsKt.first(presets).getId();
        PresetList presetList = new PresetList(presets, customPreset, defaultPresetId);
        Kind.Text text = new Kind.Text(presetList);
        List<Parameter> parameters = CollectionsKt.listOf(new Parameter(parameterId, text));
        ExportSettings settings = new ExportSettings();
        return new Template(templateId, imageParameter, parameters, settings);
      }
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
      int[] mapping = new int[RemoteFeatureName.values().length];
      try {
        mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
