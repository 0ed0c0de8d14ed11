/*
 * Builds the music branch of the feature tree and supplies the behavior behind its items. The root
 * reads the session's music model to report whether any audio is set and which child id is
 * selected. Its children are a "none" entry, a user-beat entry and twelve genre tracks. Every
 * entry uses the same click handler type, and all but "none" get a volume slider. A click turns
 * the tapped id into a session step that replaces the music model, and the slider rewrites only
 * the audio item's volume, so the audio item's name is what links the session back to a child id.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dravelin.common.utils.android.UriUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import unnamed.ModelSelectors;

public class MusicFeatureTree implements FeatureItemsRepository.FeatureTree {

  /**
   * Returns a root with fourteen leaf children: index 0 is "music_none", 1 is "music_my_beat", and
   * 2 onward are the genres from hip-hop to folk. proBadgeResId goes on the user-beat entry and,
   * through the shared genre builder, on every genre entry, but not on "none".
   */
  public final TreeNode<FeatureItem> buildMusicTree(Context context, @DrawableRes int proBadgeResId) {
    FeatureItem musicRoot = FeatureItem.builder()
        .setId("music")
        .setTitle(context.getString(R.string.toolbar_music_tool_title))
        .setIcon(R.drawable.ic_feature_music)
        .setStyle(ToolbarItemStyle.ICON)
        .setBadge(R.drawable.additional_design)
        .setDisplayDirtyDot(sessionState -> sessionState.getMusicModel().hasAudioItem())
        .setSelectedChildProvider(sessionState -> {
          if (sessionState.getMusicModel().hasAudioItem()) {
            return sessionState.getMusicModel().getAudioModelItem().getName();
          } else {
            return "music_none";
          }
        })
        .build();

    // Insertion order fixes each child's index, which navigation paths and selected indices refer
    // to.
    List<TreeNode<FeatureItem>> children = new ArrayList<>();

    // With SELECT_NO_DESELECT, tapping this entry again keeps it selected, so music is removed by
    // choosing this entry rather than by deselecting a track.
    FeatureItem.Builder noneMusicBuilder = FeatureItem.builder()
        .setId("music_none")
        .setTitle(context.getString(R.string.toolbar_music_none_item_title))
        .setThumbnail(UriUtils.resourceToUri(context, R.drawable.feature_thumbnail_none))
        .setStyle(ToolbarItemStyle.PACK)
        .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_NO_DESELECT);
    context.getString(R.string.toolbar_music_none_item_title);
    FeatureItem noneMusicItem = noneMusicBuilder
        .setItemClickedHandler(new ItemClickedHandlerImpl(context))
        .setPackInfo(new AutoValue_FeatureItemsPackInfo.Builder()
            .setColor(R.color.missions_card_musics)
            .build()
        )
        .build();
    children.add(new TreeNode<>(noneMusicItem, null));

    FeatureItem.Builder musicMyBeatBuilder = FeatureItem.builder()
        .setId("music_my_beat")
        .setTitle(context.getString(R.string.toolbar_music_my_beat_item_title))
        .setIcon(R.drawable.ic_music_upload)
        .setThumbnail(UriUtils.resourceToUri(context, R.drawable.feature_thumbnail_music_my_beat))
        .setPackInfo(new AutoValue_FeatureItemsPackInfo.Builder()
            .setColor(R.color.music_dreamy)
            .build()
        )
        .setStyle(ToolbarItemStyle.PACK)
        .setWithSeparator(true);
    musicMyBeatBuilder.requireId();
    // The slider caption embeds this entry's title, so the title has to be on the builder before
    // the slider is created.
    musicMyBeatBuilder
        .setFeatureItemSlider(createVolumeSlider(musicMyBeatBuilder.requireTitle(), context))
        .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_NO_DESELECT);
    musicMyBeatBuilder.requireTitle();
    // Marked as a pro feature with the given badge; the click handler treats its id like any other
    // except that the audio item it creates is enabled.
    FeatureItem musicMyBeatItem = musicMyBeatBuilder
        .setItemClickedHandler(new ItemClickedHandlerImpl(context))
        .setProBadge(proBadgeResId)
        .setProFeature(true)
        .build();
    children.add(new TreeNode<>(musicMyBeatItem, null));

    // One builder serves all twelve genre entries: the style, activation policy, pro badge and
    // pack color are set here once and are not reset between genres. configureMusic, the slider
    // and the click handler are applied again before every build.
    FeatureItem.Builder musicTrackBuilder = FeatureItem.builder()
        .setStyle(ToolbarItemStyle.POSTER)
        .setActivationPolicy(FeatureItem.ActivationPolicy.SELECT_NO_DESELECT)
        .setProBadge(proBadgeResId)
        .setPackInfo(new AutoValue_FeatureItemsPackInfo.Builder()
            .setColor(R.color.music_dreamy)
            .build()
        );

    // configureMusic fills in this genre's fields, including the title that the slider call reads
    // next, so the slider must come after it; a new genre follows the same five-step block with
    // another FeatureItemIDs.Music id.
    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_HIPHOP, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicHipHopItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicHipHopItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_DREAMY, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicDreamyItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicDreamyItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_EDM, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicEdmItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicEdmItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_ROCK, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicRockItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicRockItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_LOFI, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicLofiItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicLofiItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_FUNK, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicFunkItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicFunkItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_DUBSTEP, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicDubStepItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicDubStepItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_HOUSE, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicHouseItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicHouseItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_METAL, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicMetalItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicMetalItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_MELLOW, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicMellowItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicMellowItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_TECHNO, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicTechnoItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicTechnoItem, null));

    FeatureItem.configureMusic(musicTrackBuilder, FeatureItemIDs.Music.MUSIC_FOLK, context);
    musicTrackBuilder.requireId();
    musicTrackBuilder.setFeatureItemSlider(createVolumeSlider(musicTrackBuilder.requireTitle(), context));
    musicTrackBuilder.requireTitle();
    musicTrackBuilder.setItemClickedHandler(new ItemClickedHandlerImpl(context));
    FeatureItem musicFolkItem = musicTrackBuilder.build();
    children.add(new TreeNode<>(musicFolkItem, null));

    // The root gets the children in the order they were added above.
    return new TreeNode<>(musicRoot, children);
  }

  /**
   * Makes a slider ranging from 0 to 1 for the audio volume; the title and context are captured by
   * the anonymous updater and used each time a caption is made.
   */
  public final FeatureItem.FeatureItemSlider createVolumeSlider(String title, Context context) {
    return new AutoValue_FeatureItem_FeatureItemSlider.Builder()
        .setMinValue(0f)
        .setMaxValue(1f)
        .setValueUpdater(new FeatureItem.FeatureItemSlider.ValueUpdater() {
          @Override
          public SessionStepCaption createCaption(EditModel editModel) {
            MusicModel music = editModel.getSessionState().getMusicModel();
            // With no audio item the caption shows 0; otherwise the volume is scaled to a whole
            // percent, so 0.2 shows as 20 and 0.666 rounds to 67.
            float sliderValue = music.hasAudioItem() ? music.getAudioModelItem().getVolume() : 0;
            return new AutoValue_SessionStepCaption(
                context.getString(
                    R.string.feature_music_volume_caption, title, Math.round(sliderValue * 100)
                )
            );
          }

          @Nullable
          @Override
          public SessionState applyValue(float value, EditModel editModel) {
            SessionState sessionState = editModel.getSessionState();
            MusicModel music = sessionState.getMusicModel();
            AudioModelItem item = music.getAudioModelItem()
                .toBuilder()
                .setVolume(value)
                .build();
            MusicModel updatedMusic = music.toBuilder()
                .setAudioModelItem(item)
                .build();
            return sessionState.toBuilder()
                .setMusicModel(updatedMusic)
                .build();
          }
        })
        .setSliderValueProvider(ModelSelectors.MUSIC_SLIDER_VALUE_PROVIDER)
        .build();
  }

  /**
   * Turns a tap on any music entry into at most one session step; the context is used only to read
   * caption strings.
   */
  private static class ItemClickedHandlerImpl implements FeatureItem.ItemClickedHandler {

    private final Context context;

    private ItemClickedHandlerImpl(Context context) {
      this.context = context;
    }

    @Override
    public Optional<SessionStep> handleClick(String id, SessionState sessionState, Resources resources) {
      MusicModel currentMusicModel = sessionState.getMusicModel();

      // True when the tap would change nothing: the tapped id already names the current audio
      // item, or there is no audio item and "music_none" was tapped.
      boolean musicSelected = currentMusicModel.hasAudioItem()
          ? currentMusicModel.getAudioModelItem().getName().equals(id)
          : id.equals("music_none");

      // Removal happens only when "music_none" is tapped while some audio item is set.
      boolean removeSelection = !musicSelected && "music_none".equals(id);
      // The user audio info is carried into each new music model below, so switching or removing a
      // track keeps it.
      UserAudioInfoModel userAudioInfo = currentMusicModel.getUserAudioInfo();

      if (musicSelected) {
        // An empty result means the tap adds no session step.
        return Optional.empty();
      } else if (removeSelection) {

        // Building with only the user audio info leaves the audio item null, which makes
        // hasAudioItem false and the root's selected child "music_none".
        MusicModel newMusicModel = MusicModel.builder()
            .setUserAudioInfo(userAudioInfo)
            .build();
        SessionState newSessionState = sessionState.toBuilder()
            .setMusicModel(newMusicModel)
            .build();

        SessionStepCaption caption =
            new AutoValue_SessionStepCaption(context.getString(R.string.session_step_music_delete));
        SessionStep sessionStep = SessionStep.builder()
            .setSessionStepCaption(caption)
            .setSessionState(newSessionState)
            .build();

        return Optional.of(sessionStep);
      } else {
        // Every new selection starts at volume 0.2 instead of keeping the previous volume. For
        // example, switching from "music_edm" to "music_rock" yields name "music_rock", volume 0.2
        // and enabled false; only the user-beat id is created with enabled true.
        AudioModelItem item = AudioModelItem.builder()
            .setName(id)
            .setVolume(0.2F)
            .setEnabled(FeatureItemIDs.Music.MUSIC_MY_BEAT.equals(id))
            .build();
        MusicModel newMusicModel = MusicModel.builder()
            .setAudioModelItem(item)
            .setUserAudioInfo(userAudioInfo)
            .build();
        SessionState newSessionState = sessionState.toBuilder()
            .setMusicModel(newMusicModel)
            .build();

        SessionStepCaption caption =
            new AutoValue_SessionStepCaption(context.getString(R.string.toolbar_music_tool_title));
        SessionStep sessionStep = SessionStep.builder()
            .setSessionStepCaption(caption)
            .setSessionState(newSessionState)
            .build();

        return Optional.of(sessionStep);
      }
    }
  }
}
