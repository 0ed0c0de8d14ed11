/*
 * Shows the photo-library album picker on the import screen. It checks storage permissions on
 * start, asks for them when they are missing, and builds an album spinner once access is
 * available. The spinner's adapter is filled from the activity-scoped ImportViewModel's album
 * list. A selection, whether made by the user or caused by a new album list, is pushed into
 * selectedAlbumLiveData only when the album id changes. On first creation an AssetsFragment is
 * placed in the child container. The view model is fetched in onViewCreated, and onStart and
 * setupSpinner rely on that having run first.
 */
package com.dravelin.pixaloop.imports.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.imports.PermissionProvider;
import com.dravelin.pixaloop.imports.PermissionProviderImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class GalleryFragment extends PixaloopDaggerFragment {

    /**
     * Passed to requestPermissions in onStart and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 0;
    @Inject
    public ImportViewModelFactory viewModelFactory;
    public ImportViewModel viewModel;

    public SpinnerDropDownAdapter adapter;
    public Spinner spinner;

    /**
     * Created in onAttach, which runs before onViewCreated and onStart call hasStoragePermission.
     */
    public PermissionProviderImpl permissionProvider;
    public boolean permissionGranted;
    /**
     * Set in each onStart; while true, setupSpinner logs a permission-granted event, so the grant
     * is logged only after a request.
     */
    public boolean permissionMissing = false;
    /**
     * Loaded in setupSpinner with zero duration and started by attachStateListener as the
     * drop-down opens and closes.
     */
    public Animation attachAnimation;
    public Animation detachAnimation;

    public GalleryFragment() {
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        permissionProvider = new PermissionProviderImpl(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returning here also keeps the code from reading grantResults[0] from an empty array.
        if (grantResults.length == 0) { // Cancelled in the middle.
            return;
        }

        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only the first result is checked, even when requestPermissions asks for several.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
                setupSpinner();
            } else {
                permissionGranted = false;
                // requireView below would throw once the fragment is detached.
                if (isDetached()) {
                    return;
                }
                final Snackbar snackbar = Snackbar.make(
                        requireView().findViewById(R.id.import_coordinator_layout),
                        getString(R.string.input_allow_access_to_photo_library), Snackbar.LENGTH_LONG);
                // Tapping the snackbar opens the system details page for this app, addressed by a
                // "package:<application id>" Uri, where access can be granted by hand.
                snackbar.getView().setOnClickListener(event -> {
                    final Intent intent =
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    final Uri uri = Uri.fromParts("package",
                            requireActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
                snackbar.show();
            }
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Computed before the request so that setupSpinner can later tell a fresh grant from
        // access that was already held.
        permissionMissing = !hasStoragePermission();
        boolean permissionRequested = false;
        if (!hasStoragePermission()) {
            // The provider's permission collection is turned into a String[]; the answer arrives
            // asynchronously in onRequestPermissionsResult.
            requestPermissions(PermissionProvider.Companion.permissions.stream()
                            .toArray(String[]::new),
                    PERMISSIONS_REQUEST_CODE);
            permissionRequested = true;

            if (permissionMissing) {
                // A new random session id is stored on the shared view model, which passes it
                // along when it logs a failed import.
                viewModel.sessionId = UUID.randomUUID().toString();
                viewModel.analyticsEventManager.logPermissionRequested();
            }
        }
        // When access is held, onViewCreated has usually built the spinner already; the null check
        // keeps a restart from building it a second time.
        if (!permissionRequested && spinner == null) {
            setupSpinner();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same instance that the other import fragments of
        // that activity get.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ImportViewModel.class);

        if (hasStoragePermission()) {
            setupSpinner();
        }
        // After recreation the child fragment manager restores AssetsFragment itself, so it is
        // only added on the very first creation.
        if (savedInstanceState == null) {
            FragmentUtils.replaceFragment(getChildFragmentManager(), AssetsFragment::new,
                    R.id.fragment_container, "assetsGalleryFragment", false);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        final Context context = getActivity();
        final View focusedView = getView();

        if (isVisibleToUser && focusedView != null && context != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Needs both the view and viewModel to exist. It can run from onViewCreated, from onStart, or
     * after a granted permission result. The drop-down is as wide as the screen. The adapter
     * starts with any albums already loaded and then follows later album lists.
     */
    public final void setupSpinner() {
        if (permissionMissing) {
            viewModel.analyticsEventManager.logPermissionGranted();
        }
        spinner = requireView().findViewById(R.id.albumSpinner);
        spinner.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        adapter = new SpinnerDropDownAdapter();

        // getAlbums starts the album load on its first call; the value stays null until that load
        // posts a result.
        if (viewModel.getAlbums().getValue() != null) {
            adapter.items = viewModel.getAlbums().getValue();
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
              notifySelectedAlbum();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner.setAdapter(adapter);

        viewModel.getAlbums().observe(getViewLifecycleOwner(), albums -> {
            adapter.items = albums;
            adapter.notifyDataSetChanged();

            // A new list can put a different album at the spinner's current position, so the
            // selection is checked again.
            notifySelectedAlbum();
        });

        attachAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up);
        detachAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_down);
        // Zero duration makes the arrow rotation jump straight to its end pose.
        attachAnimation.setDuration(0);
        detachAnimation.setDuration(0);
    }

    public final boolean hasStoragePermission() {
        return permissionProvider.hasAllPermissions();
    }

    /**
     * Publishes the spinner's current album. A position outside the list is ignored: -1 when
     * nothing is selected, or for example position 3 when the list holds 3 items. An album with
     * the same id as the current one does not fire observers again.
     */
    public final void notifySelectedAlbum() {
        final int selectedItemPosition = spinner.getSelectedItemPosition();
        if (selectedItemPosition < 0 || selectedItemPosition >= adapter.items.size()) {
            return;
        }
        AlbumItem selectedItem = adapter.items
                .get(selectedItemPosition);
        // Only publish the album when it differs from the current selection.
        AlbumItem currentItem = viewModel.selectedAlbumLiveData.getValue();
        if (currentItem == null || !currentItem.id.equals(selectedItem.id)) {
            viewModel.selectedAlbumLiveData.setValue(selectedItem);
        }
    }

    /**
     * Serves two views per album: a collapsed header showing only the title, and drop-down rows
     * with thumbnail, title, subtitle and divider. items is replaced as a whole from the album
     * LiveData.
     */
    public class SpinnerDropDownAdapter extends BaseAdapter {

        public List<AlbumItem> items = new ArrayList<>();
        /**
         * The last drop-down parent seen, so that the attach listener is added once for each
         * parent rather than for every row.
         */
        public ViewGroup dropDownParent;

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are simply positions, so they change when the list is reordered.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            final LayoutInflater inflater = LayoutInflater.from(getContext());
            // The header view is reused when the spinner supplies one.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_album_header_dropdown, parent, false);
            }
            AlbumItem item = items.get(position);
            ((TextView) convertView.findViewById(R.id.import_header_title_text)).setText(item.title);

            return convertView;
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (dropDownParent != parent) {
                dropDownParent = parent;
                parent.addOnAttachStateChangeListener(attachStateListener);
            }
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            // Drop-down rows are always inflated afresh and ignore convertView.
            convertView = inflater.inflate(R.layout.view_album_item_dropdown, parent, false);
            AlbumItem item = items.get(position);
            ImageView thumbnailView = convertView.findViewById(R.id.import_item_image_view);
            // Glide loads the thumbnail asynchronously into the row's image view.
            Glide.with(requireActivity()).load(item.thumbnailUri)
                    .into(thumbnailView);
            ((TextView) convertView.findViewById(R.id.import_item_title_text)).setText(item.title);
            ((TextView) convertView.findViewById(R.id.import_item_number_text))
                    .setText(item.subtitle);

            // The last row hides its divider; for example, with 4 albums only the row at position
            // 3 does.
            if (position == getCount() - 1) {
                convertView.findViewById(R.id.import_item_divider).setVisibility(View.GONE);
            }
            return convertView;
        }


    }

    /**
     * Rotates the arrow in the spinner's collapsed view up when the drop-down list is attached and
     * back down when it is detached. The down rotation only runs if an animation was set on the
     * arrow. Detach is skipped once the fragment has no activity.
     */
    public final View.OnAttachStateChangeListener attachStateListener
            = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            ImageView imageView =
                    spinner.getSelectedView().findViewById(R.id.import_spinner_collapsed_imageview);
            imageView.startAnimation(attachAnimation);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (getActivity() == null) {
                return;
            }
            ImageView imageView =
                    spinner.getSelectedView().findViewById(R.id.import_spinner_collapsed_imageview);
            if (imageView.getAnimation() != null) {
                imageView.startAnimation(detachAnimation);
            }
        }
    };
}
