/*
 * Shows gallery assets as a three-column grid of square thumbnails fed by a paged list. The view
 * model comes from the activity, so the grid shares its state with every fragment that asks the
 * activity for an ImportViewModel; it is fetched in onViewCreated, and the grid's observer is
 * attached right after. A tap on a loaded cell hands the item's first source to the view model,
 * while cells not loaded yet stay blank and ignore taps.
 */
package com.dravelin.pixaloop.imports.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;

import javax.inject.Inject;

import unnamed.AssetsFragmentObserver;

/**
 * The grid of the chosen album's gallery images on the import screen; tapping one imports it as a
 * new project through the activity-wide ImportViewModel.
 */
public class AssetsFragment extends PixaloopDaggerFragment {
    public static final int staticInitMarker = 0;
    public static final int COLUMNS = 3;

    @Inject
    public ImportViewModelFactory viewModelFactory;
    public ImportViewModel viewModel;
    public AssetsAdapter adapter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assets, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is keyed to the activity, so the same ImportViewModel comes back for each
        // fragment of that activity asking for this class.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ImportViewModel.class);
        RecyclerView recyclerView = view.findViewById(R.id.assets_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        adapter = new AssetsAdapter();
        recyclerView.setAdapter(adapter);
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // even while the fragment lives on.
        viewModel.selectedAlbumThumbnailLiveData.observe(getViewLifecycleOwner(), new AssetsFragmentObserver(this, 1));
    }

    /**
     * Every item needs at least one source; get(0) throws on an empty list.
     */
    public final void onAssetClicked(AssetItem item) {
        // The first source is imported; the view model drops the tap while another import runs.
        viewModel.importAsset(item.getSources().get(0), item);
    }

    /** Square thumbnails, one per asset. */
    public class AssetsAdapter extends PagedListAdapter<AssetItem, AssetsAdapter.AssetViewHolder> {
        public AssetsAdapter() {
            super(new DiffUtil.ItemCallback<AssetItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull AssetItem oldItem, @NonNull AssetItem newItem) {
                    // Identity is the id alone, so an item that keeps its id is updated in place
                    // rather than removed and added.
                    return oldItem.getId().equals(newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull AssetItem oldItem, @NonNull AssetItem newItem) {
                    // Contents use equals, which compares sources, duration, audio flag and
                    // metadata; a change in any of them rebinds the cell.
                    return oldItem.equals(newItem);
                }
            });
        }

        @NonNull
        @Override
        public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each cell is a square a third of the screen width, e.g. a 1080 px wide screen gives
            // 360 x 360 cells.
            int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new AssetViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {
            AssetItem item = getItem(position);
            // A placeholder position (not loaded yet) shows nothing and ignores taps.
            holder.itemView.setOnClickListener(item == null ? null
                    : OnSingleClickListener.wrap(v -> onAssetClicked(item)));
            if (item != null) {
                Glide.with(holder.itemView).load(item.getSources().get(0).uri).into((ImageView) holder.itemView);
            } else {
                // Clearing cancels any load still pending for this recycled cell, so an older
                // item's image cannot arrive in it late.
                Glide.with(holder.itemView).clear((ImageView) holder.itemView);
                ((ImageView) holder.itemView).setImageDrawable(null);
            }
        }

        public class AssetViewHolder extends RecyclerView.ViewHolder {
            public AssetViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
