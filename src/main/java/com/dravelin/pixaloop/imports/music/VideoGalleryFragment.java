/*
 * Shows the video page of the music import gallery: an album spinner above a child fragment that
 * holds the asset grid. The activity-scoped MusicImportViewModel is shared with other import
 * fragments. This page reads the video album list from it and writes the chosen album into
 * selectedVideoAlbum. The spinner is set up only once permissions are granted, either in
 * onViewCreated or in a later onStart. The drop-down adapter hooks an attach-state listener onto
 * the popup list to animate the selected thumbnail.
 */
package com.dravelin.pixaloop.imports.music;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.features.FragmentProviders;
import com.dravelin.pixaloop.imports.PermissionProviderImpl;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.util.BackPressListener;
import com.dravelin.pixaloop.util.FragmentsVisibilityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class VideoGalleryFragment extends PixaloopDaggerFragment implements BackPressListener {
    public MusicImportViewModel viewModel;
    public Spinner spinner;
    public SpinnerDropDownAdapter adapter;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Must be injected before onViewCreated, where it builds the shared view model.
     */
    @Inject
    public MusicImportViewModelFactory viewModelFactory;

    /**
     * Created in onAttach from the attaching context, so it is ready for onViewCreated and
     * onStart.
     */
    public PermissionProviderImpl permissionProvider;

    /**
     * Animates the selected album thumbnail when the drop-down list opens and closes.
     */
    public final View.OnAttachStateChangeListener attachStateListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Runs when the popup's list attaches, that is when the drop-down opens; the
                    // thumbnail sits in the spinner's selected view, not in the popup.
                    ImageView selectedThumbnail = spinner.getSelectedView().findViewById(R.id.selected_album_thumbnail);
                    selectedThumbnail.startAnimation(enterAnimation);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The popup can detach after the fragment has left its activity, and returning
                    // early skips touching the spinner then.
                    if (getActivity() == null) {
                        return;
                    }
                    ImageView selectedThumbnail = spinner.getSelectedView().findViewById(R.id.selected_album_thumbnail);
                    // The exit animation runs only if an animation was applied to the thumbnail.
                    if (selectedThumbnail.getAnimation() != null) {
                        selectedThumbnail.startAnimation(exitAnimation);
                    }
                }
            };

    @Override
    public boolean onBackPressed() {

        return FragmentsVisibilityUtils.handleBackPress(getChildFragmentManager());
    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        permissionProvider = new PermissionProviderImpl(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_video_gallery, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Covers permission granted after the view was created; the null check keeps setup to
        // once, since onViewCreated may already have run it.
        if (permissionProvider.hasAllPermissions() && spinner == null) {
            setUpSpinner();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so sibling fragments using the same factory get this same
        // instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MusicImportViewModel.class);
        if (permissionProvider.hasAllPermissions())
            setUpSpinner();

        // Adds the asset grid only on first creation; after a restore, the child fragment manager
        // brings back the existing one.
        if (savedInstanceState == null)
            FragmentUtils.replaceFragment(getChildFragmentManager(), getAssetsGallery(), R.id.gallery_fragment_container, "assetsGalleryFragment", false);
    }


    /**
     * Seeds the adapter with albums already loaded, then observes later lists: each swaps in the
     * new list and re-applies the selection.
     */
    public void setUpSpinner() {
        spinner = requireView().findViewById(R.id.album_spinner);
        // The drop-down spans the full screen width in pixels.
        spinner.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        adapter = new SpinnerDropDownAdapter();
        if (getAlbums().getValue() != null)
            adapter.albums = getAlbums().getValue();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onAlbumSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setAdapter(adapter);
        getAlbums().observe(getViewLifecycleOwner(), albums -> {
            adapter.albums = albums;
            adapter.notifyDataSetChanged();
            onAlbumSelected();
        });
        enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gallery_spinner_selected_thumbnail_rotate_anim);
        exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.gallery_spinner_selected_thumbnail_rotate_anim_exit);

        // With zero duration, both rotations finish on their first frame.
        enterAnimation.setDuration(0);
        exitAnimation.setDuration(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //hide keyboard when fragment is visible to the user
        if (isVisibleToUser && getView() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    public void onAlbumSelected() {
        // Needs setUpSpinner to have run, because spinner and adapter are read directly. Position
        // -1 (nothing selected, such as an empty list) exits. Otherwise the album is written only
        // when its id differs, so repeat calls with the same album do not retrigger observers.
        int selectedPosition = spinner.getSelectedItemPosition();
        if (selectedPosition < 0) {
            return;
        }
        AlbumItem selectedAlbum = adapter.albums.get(selectedPosition);
        AlbumItem currentAlbum = getSelectedAlbum().getValue();
        if (currentAlbum == null || !currentAlbum.id.equals(selectedAlbum.id)) {
            getSelectedAlbum().setValue(selectedAlbum);
        }
    }

    /** The albums this page lists: the gallery's video albums. */
    public LiveData<List<AlbumItem>> getAlbums() {
        return viewModel.getVideoAlbums();
    }

    /** The grid of this page's assets: the album's videos. */
    public FragmentUtils.FragmentFactory getAssetsGallery() {
        return FragmentProviders.ASSETS_GALLERY;
    }

    /** Where this page's album choice goes. */
    public MutableLiveData<AlbumItem> getSelectedAlbum() {
        return viewModel.selectedVideoAlbum;
    }

    /**
     * The albums observer replaces albums wholesale; item ids are plain positions.
     */
    public class SpinnerDropDownAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 until albums arrive; callers in this package replace the
         * list rather than edit it.
         */
        public List<AlbumItem> albums = new ArrayList<>();
        /**
         * The last popup list given the attach listener, so the listener is added once per parent
         * instead of on every row bind.
         */
        public ViewGroup attachedParent;

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View spinnerSelectedViewLayout = convertView;
            // Reuses convertView when one is given; only the title is bound, so a recycled view
            // needs no reset.
            if (spinnerSelectedViewLayout == null) {
                spinnerSelectedViewLayout = inflater.inflate(R.layout.view_spinner_selected, parent, false);
            }
            AlbumItem item = albums.get(position);
            TextView albumNameView = spinnerSelectedViewLayout.findViewById(R.id.spinner_album_name);
            albumNameView.setText(item.title);
            return spinnerSelectedViewLayout;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // getDropDownView is where the popup's list view first appears, so the listener is
            // attached here.
            if (attachedParent != parent) {
                attachedParent = parent;
                parent.addOnAttachStateChangeListener(attachStateListener);
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflates a new row on each call and ignores convertView, so the separator hidden on
            // the last row cannot carry over to reused rows.
            View dropDownItemLayout = inflater.inflate(R.layout.item_album, parent, false);
            AlbumItem item = albums.get(position);
            ImageView albumThumbnailView = dropDownItemLayout.findViewById(R.id.album_thumbnail);
            // Glide is tied to the activity, so the image loads follow its lifecycle.
            Glide.with(requireActivity()).load(item.thumbnailUri).into(albumThumbnailView);
            TextView albumTitleTextView = dropDownItemLayout.findViewById(R.id.album_title_text);
            albumTitleTextView.setText(item.title);
            TextView assetsCountTextView = dropDownItemLayout.findViewById(R.id.album_assets_count_text);
            assetsCountTextView.setText(item.subtitle);
            // The last row hides its separator; with 5 albums, only position 4 does.
            if (position == getCount() - 1) {
                dropDownItemLayout.findViewById(R.id.album_separator).setVisibility(View.GONE);
            }
            return dropDownItemLayout;
        }
    }

}
