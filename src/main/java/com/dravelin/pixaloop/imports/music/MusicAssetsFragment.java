/*
 * Shows the device's videos or audio tracks for music import in a RecyclerView fed by paged lists
 * from an activity-scoped MusicImportViewModel. The asset type in the arguments chooses between a
 * video grid and a single-column audio list. onViewCreated sizes the grid tiles and wires the
 * adapter and observers. Selection lives in the view model's selectedAsset: showTrimFragment sets
 * it and adds a trim fragment into a child container, while clearing it to null, by back press or
 * on destroy, unhighlights rows and pops that fragment. Both adapters share a DiffUtil callback
 * that identifies items by the thumbnail URI pickSourceUri chooses for the current tile size.
 */
package com.dravelin.pixaloop.imports.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.features.FragmentFactories;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.imports.view.AssetType;
import com.dravelin.pixaloop.util.BackPressListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;


public class MusicAssetsFragment extends PixaloopDaggerFragment implements BackPressListener {

    /**
     * Chooses the video grid when GALLERY_VIDEO; any other value, null included, gets the audio
     * list.
     */
    public AssetType assetType;
    public RecyclerView recyclerView;
    public AudioAssetsAdapter audioAdapter;
    public VideoAssetsAdapter videoAdapter;
    public AlbumItem selectedAlbum;
    @Inject
    public MusicImportViewModelFactory viewModelFactory;
    public MusicImportViewModel viewModel;
    /**
     * Tile side in pixels, set by the sizing loop in onViewCreated; until then it is 0, so
     * pickSourceUri would accept the first source of any size.
     */
    public int itemSize;
    /**
     * Grid column count for the video layout, never below the column-number resource once
     * onViewCreated has run.
     */
    public int spanCount;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Chooses which of an item's sources to load for a tile of fragment.itemSize. Example with
     * itemSize 300: sources ordered 200x150 then 400x320 have smaller sides 150 and 320, so the
     * second URI is returned; if neither reached 300 the last one would be. The list must not be
     * empty, because orElse's argument is evaluated before the stream runs, so get(size - 1)
     * executes even when a match exists.
     */
    @Nullable
    public static Uri pickSourceUri(@NonNull MusicAssetsFragment fragment, @NonNull List<AssetItem.AssetSourceInfo> sourceList) {
        Objects.requireNonNull(fragment);
        // Sorting a copy leaves the caller's list in its original order.
        List<AssetItem.AssetSourceInfo> sources = new ArrayList<>(sourceList);
        // Ascending by order, so the lowest order is tried first and the highest is the fallback.
        sources.sort((first, second) -> first.order - second.order);

        // First source (in sorted order) whose smaller side reaches the item size, otherwise the last one
        return sources.stream()
                .filter(source -> {
                    int size = Math.min(source.width, source.height);
                    return size >= fragment.itemSize;
                })
                .findFirst()
                .map(source -> source.uri)
                .orElse(sources.get(sources.size() - 1).uri);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_assets, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without an arguments bundle assetType stays null.
            assetType = (AssetType) getArguments().get("assets_type_key");
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Scoped to the activity, so fragments of the same activity using this factory get the
        // same instance and share its selection state.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(MusicImportViewModel.class);

        View progressView = view.findViewById(R.id.music_import_loading_bar);
        // albumMediator's values are read as a loading flag: only Boolean.TRUE shows the bar;
        // false, null or any other value hides it.
        viewModel.albumMediator.observe(getViewLifecycleOwner(), loading -> progressView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));


        int columnsNum = getResources().getInteger(R.integer.music_import_assets_entries_column_number);
        int minItemSize = getResources().getDimensionPixelSize(R.dimen.min_music_import_item_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.music_import_assets_container_padding);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Add columns until an item is no wider than the minimum item size
        spanCount = columnsNum - 1;
        do {
            ++spanCount;
            // Each of the spanCount + 1 gaps, both edges and between columns, takes one padding;
            // integer division drops the remainder.
            itemSize = (screenWidth - (spanCount + 1) * padding) / spanCount;
            if (itemSize <= minItemSize)
                break;
        } while (true);

        // getView() returns the view passed to this method by now.
        recyclerView = getView().findViewById(R.id.music_assets_recycler_view);
        recyclerView.setHasFixedSize(true);

        // Video shows square tiles in spanCount columns; audio shows one column of rows with a
        // divider drawn at each row.
        if (assetType == AssetType.GALLERY_VIDEO) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            videoAdapter = new VideoAssetsAdapter(itemSize);
            recyclerView.setAdapter(videoAdapter);
            viewModel.videoAssetsMediator.observe(getViewLifecycleOwner(), new PagedListObserver(this, recyclerView, 1));
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
            audioAdapter = new AudioAssetsAdapter();
            recyclerView.setAdapter(audioAdapter);
            recyclerView.addItemDecoration(new ItemsDivider(getContext().getApplicationContext()));
            viewModel.audioAssetsMediator.observe(getViewLifecycleOwner(), new PagedListObserver(this, recyclerView, 0));
        }
        // Only a null selection is acted on here: it pops the trim fragment and drops row
        // highlights; setting a non-null asset changes nothing in this observer.
        viewModel.selectedAsset.observe(getViewLifecycleOwner(), asset -> {
            if (asset == null) {
                popTrimFragment();
                if (videoAdapter != null)
                    videoAdapter.clearSelection();
                if (audioAdapter != null)
                    audioAdapter.clearSelection();
            }
        });
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view model outlives this fragment because it is activity-scoped, so the selection is
        // reset here to keep a later instance from starting with a stale selected asset.
        viewModel.selectAsset(null);
    }

    /**
     * Records the selection before anything else so bound rows and observers see it; the trim
     * fragment is added into the child container only if none with its tag exists, so tapping
     * another item while trimming only changes the selection.
     */
    public static void showTrimFragment(MusicAssetsFragment fragment, AssetItem item) {
        fragment.viewModel.selectAsset(item);

        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        boolean exists = fragmentManager.findFragmentByTag("audio_trim_fragment_tag") != null;
        if (!exists) {
            FragmentUtils.CustomAnimations.Builder builder = FragmentUtils.CustomAnimations.builder();
            builder.setEnter(R.anim.slide_in_down);
            builder.setExit(R.anim.slide_in_up);
            builder.setPopEnter(R.anim.slide_in_up);
            builder.setPopExit(R.anim.slide_out_down);
            FragmentUtils.CustomAnimations animations = builder.build();
            FragmentUtils.replaceFragmentWithAnimations(fragmentManager, FragmentFactories.AUDIO_TRIM, R.id.music_assets_container_layout,
                    "audio_trim_fragment_tag", true, animations, null);
        }
    }

    @Override
    public final boolean onBackPressed() {
        if (videoAdapter != null) {
            videoAdapter.clearSelection();
        }
        if (audioAdapter != null) {
            audioAdapter.clearSelection();
        }
        viewModel.selectAsset(null);
        return popTrimFragment();
    }

    /**
     * Finds the trim fragment by its tag; its presence is the only check before popping.
     */
    public final boolean popTrimFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        boolean canPop = fragmentManager.findFragmentByTag("audio_trim_fragment_tag") != null;
        if (canPop) {
            FragmentUtils.popBackStackSafely(fragmentManager);
            return true;
        }
        return false;
    }


    /**
     * Shared base whose DiffUtil callback treats two items as the same row when the sources
     * pickSourceUri picks for the current itemSize have equal URIs, and as unchanged content when
     * the items are equal.
     */
    public abstract class MusicAssetAdapter<T extends RecyclerView.ViewHolder> extends PagedListAdapter<AssetItem, T> {
        public final MusicAssetsFragment fragment = MusicAssetsFragment.this;

        public MusicAssetAdapter() {
            super(new DiffUtil.ItemCallback() {
                @Override
                public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    AssetItem item1 = (AssetItem) oldItem;
                    AssetItem item2 = (AssetItem) newItem;
                    Uri sourceFor1 = pickSourceUri(MusicAssetsFragment.this, item1.getSources());
                    Uri sourceFor2 = pickSourceUri(MusicAssetsFragment.this, item2.getSources());
                    return sourceFor1.equals(sourceFor2);
                }

                @Override
                public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    AssetItem item1 = (AssetItem) oldItem;
                    AssetItem item2 = (AssetItem) newItem;
                    return item1.equals(item2);
                }
            });
        }

    }


    /**
     * Grid adapter for videos; at most one tile container is highlighted at a time, tracked in
     * selectedView.
     */
    public class VideoAssetsAdapter extends MusicAssetAdapter<VideoAssetsAdapter.AssetViewHolder> {

        public final int itemSize;

        @Nullable
        public View selectedView;

        public VideoAssetsAdapter(int itemSize) {
            super();
            this.itemSize = itemSize;
        }

        /**
         * Unhighlights and forgets the tracked tile; with nothing selected it does nothing.
         */
        public final void clearSelection() {
            if (selectedView != null) {
                selectedView.setSelected(false);
                selectedView = null;
            }
        }

        @NonNull
        @Override
        public final AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_music_import_video_item, parent, false);
            return new AssetViewHolder(view);
        }


        @Override
        public final void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {
            // getItem can return null for a paged-list placeholder; such a holder is left as it
            // was.
            AssetItem item = getItem(position);
            if (item != null) {

                // Rows are rebound as they scroll back into view, so the highlight is restored by
                // comparing ids with the view model's selection; with no selection the id is null
                // and equals never matches.
                AssetItem selectedAsset = viewModel.selectedAsset.getValue();
                String selectedAssetId = selectedAsset != null ? selectedAsset.getId() : null;
                if (item.getId().equals(selectedAssetId)) {
                    // Clearing first keeps a single highlighted tile when the selected item binds
                    // into a new holder.
                    clearSelection();
                    selectedView = holder.container;
                    selectedView.setSelected(true);
                }
                holder.container.setOnClickListener(OnSingleClickListener.wrap(new AssetClickListener(holder, item, position)));

                long itemDuration = item.getDurationMs();
                // Formats minutes within the hour and seconds within the minute, dropping hours:
                // 3,725,000 ms is 62 minutes and 3,725 seconds, giving 62 - 60 = 2 and 3725 - 3720
                // = 5, so "02:05".
                String duration = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(itemDuration) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(itemDuration)),
                        TimeUnit.MILLISECONDS.toSeconds(itemDuration) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(itemDuration)));

                holder.durationView.setText(duration);

                // Holders are reused, so full opacity and an empty label are restored before the
                // checks below may dim them.
                holder.thumbnail.setAlpha(1f);
                holder.durationView.setAlpha(1f);
                holder.labelView.setAlpha(1f);
                holder.labelView.setText("");

                // The three checks run in order and each overwrites the label, so the last failing
                // one wins: a 4-second video without audio is dimmed, unclickable and labelled
                // with the no-audio message. Exactly 6,000 ms and exactly 300,000 ms pass.
                if (itemDuration < 6000L) {
                    holder.dimViews();
                    holder.container.setClickable(false);
                    holder.labelView.setText(R.string.music_import_short_video_message);
                }
                if (itemDuration > 300000L) {
                    holder.dimViews();
                    holder.container.setClickable(false);
                    holder.labelView.setText(R.string.music_import_long_video_message);
                }
                if (!item.hasAudio()) {
                    holder.dimViews();
                    holder.container.setClickable(false);
                    holder.labelView.setText(R.string.music_import_not_audio_video_message);
                }

                Uri imageUri = pickSourceUri(MusicAssetsFragment.this, item.getSources());

                Glide.with(MusicAssetsFragment.this.getActivity())
                        .load(imageUri)
                        .placeholder(R.drawable.video_placeholder)
                        .into(holder.thumbnail);
            }
        }

        /**
         * Drops the highlight state and the thumbnail before reuse; the Glide request is cleared
         * only while the activity is not finishing.
         */
        @Override
        public final void onViewRecycled(@NonNull AssetViewHolder holder) {
            if (holder.container.isSelected()) {
                holder.container.setSelected(false);
            }
            holder.thumbnail.setImageBitmap(null);
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).clear(holder.thumbnail);
            }
        }

        public class AssetViewHolder extends RecyclerView.ViewHolder {
            public View container;
            public ImageView thumbnail;
            public TextView durationView;
            public TextView labelView;
            public static final int DEFAULT_INDEX = 0;

            public final VideoAssetsAdapter adapter = VideoAssetsAdapter.this;

            public AssetViewHolder(View view) {
                super(view);
                view.findViewById(R.id.video_holder_view);

                container = view.findViewById(R.id.view_overlay);
                thumbnail = view.findViewById(R.id.image_view_thumbnail);
                durationView = view.findViewById(R.id.text_view_duration);
                labelView = view.findViewById(R.id.text_view_video_label);

                ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
                // itemSize here is the adapter's field, which shadows the fragment's; it makes
                // each thumbnail a square of the computed tile size.
                params.width = params.height = itemSize;
            }

            /**
             * Marks an item that cannot be picked: thumbnail at 0.3 opacity, texts at 0.7.
             */
            public final void dimViews() {
                thumbnail.setAlpha(0.3f);
                durationView.setAlpha(0.7f);
                labelView.setAlpha(0.7f);
            }
        }
    }

    /**
     * Single-column adapter for audio tracks; the selected row is highlighted and shows its wave
     * animation, both tracked so clearSelection can undo them.
     */
    public class AudioAssetsAdapter extends MusicAssetAdapter<AudioAssetsAdapter.AssetViewHolder> {

        @Nullable
        public View selectedView;

        @Nullable
        public LottieAnimationView selectedAnimation;

        /** The loading-state observer of the last click, replaced by the next one. */
        @Nullable
        public androidx.lifecycle.Observer<Boolean> loadingObserver;

        public AudioAssetsAdapter() {
            super();
        }

        /**
         * Resets the highlighted row and its animation; either may be null on its own.
         */
        public final void clearSelection() {
            if (selectedView != null) {
                selectedView.setSelected(false);
                selectedView = null;
            }
            if (selectedAnimation != null) {
                selectedAnimation.setVisibility(View.INVISIBLE);
                selectedAnimation = null;
            }
        }

        @NonNull
        @Override
        public final AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_music_import_soundtrack_item, parent, false);
            return new AssetViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {
            AssetItem item = getItem(position);
            if (item != null) {

                AssetItem selectedAsset = viewModel.selectedAsset.getValue();
                String selectedAssetId = selectedAsset != null ? selectedAsset.getId() : null;
                if (item.getId().equals(selectedAssetId)) {
                    this.clearSelection();
                    selectedView = holder.container;
                    selectedView.setSelected(true);

                    // The wave animation is made visible only for the selected row; recycling
                    // hides it again.
                    selectedAnimation = holder.animationView;
                    selectedAnimation.setVisibility(View.VISIBLE);
                }
                holder.container.setOnClickListener(OnSingleClickListener.wrap(new AssetClickListener(holder, position, item)));
                String title = item.getTitle();
                String artist = item.getArtist();
                String album = item.getAlbum();
                long itemDuration = item.getDurationMs();
                String duration = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(itemDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(itemDuration)),
                        TimeUnit.MILLISECONDS.toSeconds(itemDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(itemDuration)));

                holder.titleView.setText(title);
                holder.artistView.setText(artist);
                // The album is appended only when non-empty, e.g. "03:15 | Live Set"; otherwise
                // just the time is shown.
                String durationInfo = Strings.isNullOrEmpty(album) ? duration : String.format("%s | %s", duration, album);
                holder.durationView.setText(durationInfo);
                // Alpha is reset for reused holders before the length check may dim them.
                holder.titleView.setAlpha(1f);
                holder.artistView.setAlpha(1f);
                holder.thumbnail.setAlpha(1f);
                holder.durationView.setAlpha(1f);

                // Audio uses the same accepted range as video, 6 seconds to 5 minutes, but shows
                // no label and has no audio check.
                if (itemDuration < 6000L || itemDuration > 300000L) {
                    holder.titleView.setAlpha(0.7f);
                    holder.artistView.setAlpha(0.7f);
                    holder.thumbnail.setAlpha(0.3f);
                    holder.durationView.setAlpha(0.7f);
                    holder.container.setClickable(false);
                }

                Uri imageUri = pickSourceUri(MusicAssetsFragment.this, item.getSources());

                // requireActivity throws if the fragment is no longer attached to an activity.
                Glide.with(MusicAssetsFragment.this.requireActivity())
                        .load(imageUri)
                        .placeholder(R.drawable.image_music_placeholder)
                        .into(holder.thumbnail);
            }
        }

        @Override
        public final void onViewRecycled(@NonNull AssetViewHolder holder) {
            if (holder.container.isSelected()) {
                holder.container.setSelected(false);
            }
            // Hides the wave so a reused holder does not show it for an unselected track.
            holder.animationView.setVisibility(View.INVISIBLE);
            holder.thumbnail.setImageBitmap(null);
            if (!getActivity().isFinishing()) {
                Glide.with(getActivity()).clear(holder.thumbnail);
            }
        }

        public class AssetViewHolder extends RecyclerView.ViewHolder {
            public View container;
            public ImageView thumbnail;
            public LottieAnimationView animationView;
            public TextView titleView;
            public TextView artistView;
            public TextView durationView;
            public static final int DEFAULT_INDEX = 0;


            public final AudioAssetsAdapter adapter = AudioAssetsAdapter.this;

            public AssetViewHolder(View view) {
                super(view);
                container = view.findViewById(R.id.soundtrack_holder_view);
                thumbnail = view.findViewById(R.id.image_view_thumbnail);
                view.findViewById(R.id.view_overlay);
                titleView = view.findViewById(R.id.text_view_title);
                artistView = view.findViewById(R.id.text_view_artist);
                durationView = view.findViewById(R.id.text_view_duration);
                animationView = view.findViewById(R.id.lottie_view_animation);
                // The animation is set once per holder; binding and recycling only toggle its
                // visibility.
                animationView.setAnimation(R.raw.audio_wave_animation);
            }
        }
    }

    /**
     * Paints the divider drawable across each visible child, between the list's left and right
     * padding.
     */
    public static class ItemsDivider extends RecyclerView.ItemDecoration {

        public Drawable divider;

        public ItemsDivider(Context context) {
            divider = ContextCompat.getDrawable(context, R.drawable.music_item_divider);
        }

        @Override
        public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // For a 1080-pixel-wide list with 24-pixel side padding the divider spans x from 24 to
            // 1056.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Placed at the child's top edge shifted down by its bottom margin, with the
                // drawable's intrinsic height; onDraw paints before the item views, so they are
                // drawn over it.
                int top = child.getTop() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
