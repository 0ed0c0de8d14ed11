/*
 * Builds the ambient sound feature tree: a root item, one leaf per sound, and a trailing reset
 * leaf. Each sound leaf's id also serves as the name under which its volume lives in the session's
 * AudioModel. The slider from createSlider, the value updater and the dirty-dot provider all look
 * up that name. Slider changes flow back into the state through AmbienceFeatureTree$2, while the
 * reset leaf's handler swaps in an empty AudioModel. The root's dirty dot shows as soon as the
 * audio model holds any item.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so every buildTree call creates new items and handler objects.
 */
public class AmbienceFeatureTree implements FeatureItemsRepository.FeatureTree {

  /**
   * Returns a root whose child list holds 19 sound leaves followed by the reset leaf. proBadgeRes
   * is given to each sound leaf but not to reset.
   */
  @Override
  public final TreeNode<FeatureItem> buildTree(Context context, @DrawableRes int proBadgeRes) {
    FeatureItem.Builder featureRootItemBuilder = FeatureItem.builder();
    // The root uses its own builder, so none of its settings reach the children. Its dirty dot
    // comes from AmbienceFeatureTree$4.
    FeatureItem featureRootItem = featureRootItemBuilder.setId("ambient_sound")
        .setTitle(context.getString(R.string.feature_title_ambient_sound))
        .setIcon(R.drawable.ic_feature_ambience)
        .setStyle(ToolbarItemStyle.ICON)
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$4())
        .build();

    // Children are appended in sequence, and this list becomes the root's children in that order.
    List<TreeNode<FeatureItem>> children = new ArrayList<>();

    // One builder is reused for every sound item. Style and activation policy are set once here
    // and carry over to all 19 sounds. Each chain below sets id, title, Lottie icon, slider, click
    // handler, dirty provider, pro badge and pro flag again.
    FeatureItem.Builder itemBuilder = FeatureItem.builder();
    itemBuilder.setStyle(ToolbarItemStyle.INNER_TOOLBAR_ICON)
        .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_AND_DESELECT);

    // Within each chain, setId and setTitle run before the arguments of setFeatureItemSlider and
    // setDisplayDirtyDotProvider are evaluated. That is why requireId and requireTitle return this
    // item's values, here cave and its title. Moving setId after those calls would make later
    // items pick up the previous sound's id.
    FeatureItem child = itemBuilder.setId("cave")
        .setTitle(context.getString(R.string.feature_title_cave))
        .setLottieIcon(R.raw.ic_feature_ambience_cave, R.raw.ic_feature_ambience_cave_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    // Each sound is a leaf, passed null for its children.
    children.add(new TreeNode<>(child, null));

    // The id, here electric, is the AudioModelItem name for this slider and dot. Renaming an id
    // leaves existing items stored under the old name unmatched by findItem, so the slider reads 0
    // and the dot stays off.
    child = itemBuilder.setId("electric")
        .setTitle(context.getString(R.string.feature_title_electric))
        .setLottieIcon(R.raw.ic_feature_ambience_electric, R.raw.ic_feature_ambience_electric_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("forest")
        .setTitle(context.getString(R.string.feature_title_forest))
        .setLottieIcon(R.raw.ic_feature_ambience_forest, R.raw.ic_feature_ambience_forest_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("smoke")
        .setTitle(context.getString(R.string.feature_title_smoke))
        .setLottieIcon(R.raw.ic_feature_ambience_smoke, R.raw.ic_feature_ambience_smoke_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("holy")
        .setTitle(context.getString(R.string.feature_title_holy))
        .setLottieIcon(R.raw.ic_feature_ambience_holy, R.raw.ic_feature_ambience_holy_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    // Same chain as the others; only the argument list is wrapped across lines.
    child = itemBuilder.setId("waterfall")
        .setTitle(context.getString(R.string.feature_title_waterfall))
        .setLottieIcon(R.raw.ic_feature_ambience_waterfall, R.raw.ic_feature_ambience_waterfall_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(),
            context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("waves")
        .setTitle(context.getString(R.string.feature_title_waves))
        .setLottieIcon(R.raw.ic_feature_ambience_waves, R.raw.ic_feature_ambience_waves_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("fire")
        .setTitle(context.getString(R.string.feature_title_fire))
        .setLottieIcon(R.raw.ic_feature_ambience_fire, R.raw.ic_feature_ambience_fire_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    // The id is crickets while the Lottie resources use cricket; only the id is matched against
    // the audio model.
    child = itemBuilder.setId("crickets")
        .setTitle(context.getString(R.string.feature_title_crickets))
        .setLottieIcon(R.raw.ic_feature_ambience_cricket, R.raw.ic_feature_ambience_cricket_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("rain")
        .setTitle(context.getString(R.string.feature_title_rain))
        .setLottieIcon(R.raw.ic_feature_ambience_rain, R.raw.ic_feature_ambience_rain_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("thunder")
        .setTitle(context.getString(R.string.feature_title_thunder))
        .setLottieIcon(R.raw.ic_feature_ambience_thunder, R.raw.ic_feature_ambience_thunder_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("birds")
        .setTitle(context.getString(R.string.feature_title_birds))
        .setLottieIcon(R.raw.ic_feature_ambience_birds, R.raw.ic_feature_ambience_birds_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("fireworks")
        .setTitle(context.getString(R.string.feature_title_fireworks))
        .setLottieIcon(R.raw.ic_feature_ambience_fireworks, R.raw.ic_feature_ambience_fireworks_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("summer_wind")
        .setTitle(context.getString(R.string.feature_title_summer_wind))
        .setLottieIcon(R.raw.ic_feature_ambience_summer_wind, R.raw.ic_feature_ambience_summer_wind_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("water_stream")
        .setTitle(context.getString(R.string.feature_title_water_stream))
        .setLottieIcon(R.raw.ic_feature_ambience_water_stream,
            R.raw.ic_feature_ambience_water_stream_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    child = itemBuilder.setId("street")
        .setTitle(context.getString(R.string.feature_title_street))
        .setLottieIcon(R.raw.ic_feature_ambience_street, R.raw.ic_feature_ambience_street_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    // The title resource is spelled singingbowl, but the audio key the slider and dot match is the
    // id singing_bowl.
    child = itemBuilder.setId("singing_bowl")
        .setTitle(context.getString(R.string.feature_title_singingbowl))
        .setLottieIcon(R.raw.ic_feature_ambience_singing_bowl,
            R.raw.ic_feature_ambience_singing_bowl_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    // Likewise the id coffee_shop, not the resource spelling coffeeshop, is the audio key.
    child = itemBuilder.setId("coffee_shop")
        .setTitle(context.getString(R.string.feature_title_coffeeshop))
        .setLottieIcon(R.raw.ic_feature_ambience_coffeeshop,
            R.raw.ic_feature_ambience_coffeeshop_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(child, null));

    // Here too the key is white_noise, not the resource spelling whitenoise.
    child = itemBuilder.setId("white_noise")
        .setTitle(context.getString(R.string.feature_title_whitenoise))
        .setLottieIcon(R.raw.ic_feature_ambience_whitenoise,
            R.raw.ic_feature_ambience_whitenoise_selected)
        .setFeatureItemSlider(createSlider(itemBuilder.requireId(), itemBuilder.requireTitle(), context))
        .setItemClickedHandler(new AmbienceFeatureTree$3())
        .setDisplayDirtyDotProvider(new AmbienceFeatureTree$5(itemBuilder.requireId()))
        .setProBadge(proBadgeRes)
        .setProFeature(true)
        .build();
    // Last sound leaf, so the reset leaf added next comes after every sound.
    children.add(new TreeNode<>(child, null));

    // A fresh builder keeps the reset item from inheriting the inner-toolbar style,
    // SELECT_AND_DESELECT policy, slider, dirty provider and pro settings still held by
    // itemBuilder.
    FeatureItem.Builder resetItemBuilder = FeatureItem.builder();
    // Reset uses activation policy NONE and a separator, and no slider or dirty provider is set on
    // it. Its click handler, AmbienceFeatureTree$1, takes the context to load its step caption and
    // returns no step when the audio model is already empty.
    FeatureItem resetFeatureItem = resetItemBuilder.setId("sound_reset")
        .setTitle(context.getString(R.string.feature_title_sound_reset))
        .setStyle(ToolbarItemStyle.ICON)
        .setIcon(R.drawable.ic_feature_ambience_sound_reset)
        .setWithSeparator(true)
        .setActivationPolicy(FeatureItem.ActivationPolicy.NONE)
        .setItemClickedHandler(new AmbienceFeatureTree$1(context))
        .build();
    // The reset leaf is always the final child.
    children.add(new TreeNode<>(resetFeatureItem, null));

    // The root node is given the full child list built above.
    return new TreeNode<>(featureRootItem, children);
  }

  /**
   * Builds a 0-to-1 volume slider for the sound with the given name. The value provider reads that
   * item's volume, and the value updater, AmbienceFeatureTree$2, describes and applies changes
   * using the same name and title.
   */
  public final FeatureItem.FeatureItemSlider createSlider(String name, String title, Context context) {
    // The 0..1 range matches AmbienceFeatureTree$2, which shows value × 100 as a percent and
    // removes the item below 0.0001. For example, 0.25 shows 25% and writes volume 0.25.
    return FeatureItem.FeatureItemSlider.builder()
        .setMinValue(0)
        .setMaxValue(1)
        .setValueProvider(state -> {
          // The lambda captures name, so each slider reads only its own sound's item.
          AudioModelItem audioItem = state.getAudioModel().findItem(name);
          // No audio item for the current sound, implies default value
          if (audioItem == null)
            return 0.f;
          // Returns the stored volume as is; it is not clamped to the slider range here.
          return audioItem.getVolume();
        })
        .setValueUpdater(new AmbienceFeatureTree$2(name, context, title))
        .build();
  }
}
