/*
 * Handles taps on asset rows in the music import lists. The constructor used fixes the mode: 0 for
 * an audio row and 1 for a video row. A tap on an unselected row clears the adapter's previous
 * selection, marks this view selected, opens the trim screen for the item and scrolls to it. Audio
 * rows also hand their Lottie view to the adapter so the loading observer can animate it.
 */
package com.dravelin.pixaloop.imports.music;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelin.pixaloop.imports.view.AssetItem;

public final class AssetClickListener implements View.OnClickListener {
    /**
     * Stored as the common supertype; onClick casts it back to the holder type that mode implies.
     */
    public final RecyclerView.ViewHolder holder;
    public final AssetItem item;

    public final int position;

    /**
     * 0 selects the audio branch of onClick and any other value the video branch.
     */
    public final int mode;

    public AssetClickListener(MusicAssetsFragment.VideoAssetsAdapter.AssetViewHolder holder, AssetItem item, int position) {
        this.mode = 1;
        this.holder = holder;
        this.item = item;

        this.position = position;
    }


    public AssetClickListener(MusicAssetsFragment.AudioAssetsAdapter.AssetViewHolder holder, int position, AssetItem item) {
        this.mode = 0;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MusicAssetsFragment.AudioAssetsAdapter.AssetViewHolder holder = (MusicAssetsFragment.AudioAssetsAdapter.AssetViewHolder) this.holder;
                int position = this.position;
                AssetItem item = this.item;
                // The view's own selected flag records the selection, so a repeat tap on the
                // selected row skips straight to observer setup.
                if (!view.isSelected()) {


                    // Drops the adapter's previous selection before this row takes it.
                    holder.adapter.clearSelection();
                    LottieAnimationView animView = holder.animationView;
                    holder.adapter.selectedView = view;
                    view.setSelected(true);
                    // Kept on the adapter so the loading observer animates this row's view rather
                    // than the one selected before.
                    holder.adapter.selectedAnimation = animView;
                    animView.setVisibility(View.VISIBLE);
                    holder.adapter.fragment.recyclerView.smoothScrollToPosition(position);
                    MusicAssetsFragment.showTrimFragment(holder.adapter.fragment,item);

                }

                MusicAssetsFragment fragment = holder.adapter.fragment;
                // Runs on every click, selected or not, replacing the previous observer. The
                // observer drives the selected animation from the loading state.
                if (holder.adapter.loadingObserver != null)
                    fragment.viewModel.isLoading.removeObserver(holder.adapter.loadingObserver);
                holder.adapter.loadingObserver = active -> {
                    LottieAnimationView selectedAnimation = holder.adapter.selectedAnimation;
                    if (selectedAnimation != null) {
                        if (active) {
                            if (!selectedAnimation.isAnimating())
                                selectedAnimation.playAnimation();
                        } else {
                            // Cancelling leaves the current frame showing; setting progress to 0
                            // returns a stopped row to its first frame.
                            selectedAnimation.cancelAnimation();
                            selectedAnimation.setProgress(0);
                        }
                    }
                };
                fragment.viewModel.isLoading.observe(fragment.getViewLifecycleOwner(), holder.adapter.loadingObserver);
                return;
            }

            default: {
                MusicAssetsFragment.VideoAssetsAdapter.AssetViewHolder holder = (MusicAssetsFragment.VideoAssetsAdapter.AssetViewHolder) this.holder;
                AssetItem item = this.item;
                int position = this.position;
                // Video rows have no animation or loading observer, so a tap on the already
                // selected row does nothing.
                if (!view.isSelected()) {

                    holder.adapter.clearSelection();
                    holder.adapter.selectedView = view;
                    view.setSelected(true);
                    MusicAssetsFragment.showTrimFragment(holder.adapter.fragment,item);

                    holder.adapter.fragment.recyclerView.smoothScrollToPosition(position);

                }

            }}
    }
}
