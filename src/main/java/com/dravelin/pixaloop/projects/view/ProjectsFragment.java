/*
 * Shows three horizontal project lists: local projects behind a create-new tile, remote ("rod")
 * projects, and automate projects with video previews. onViewCreated wires each list to view model
 * LiveData, and each adapter reads the fragment's list objects by reference. The fragment also
 * receives the actions-dialog callbacks (rename, delete, share, duplicate), which act on the
 * shared selectedProject through RxJava chains whose disposables are kept in the view model. The
 * automate adapter tracks one active video view, chosen after the first layout and after each
 * scroll stops; onResume starts it and onPause pauses it.
 */
package com.dravelin.pixaloop.projects.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEventObserver;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.features.RemoteProjectMappers;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.util.RuntimeUtil;
import com.dravelin.pixaloop.views.LockableScrollView;
import com.dravelin.pixaloop.views.PlayStateBroadcastingVideoView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.CompatHelpers;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.InAppMessageClickListener2;
import unnamed.MediaErrorListener;
import unnamed.ProjectItemAnalyticsAction;
import unnamed.ProjectRenameDeleteHandler;
import unnamed.ProjectShareConsumer;
import unnamed.ProjectsListenerInvoker;
import unnamed.ProjectsResetAction;
import unnamed.ScrollLockObserver;
import unnamed.ViewClickListener;

/**
 * Manager for view interaction. Subscribes to live data from the view model and manages UI
 * accordingly. This fragment has multiple local adapter classes that each manage the view and logic
 * for a different projects list.
 */
public class ProjectsFragment extends PixaloopDaggerFragment
        implements DeleteProjectDialog.DeleteProjectListener,
        RenameProjectDialog.RenameProjectListener,
        ProjectActionsDialog.ProjectActionsListener {

    /**
     * Request code passed to setTargetFragment for every actions dialog built by
     * createProjectActionsDialog; the delete and rename dialogs pass a literal 0 instead.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Set by injection in onAttach and used only in onViewCreated to obtain the view model, so it
     * must be present before the view is created.
     */
    @Inject
    public ProjectsViewModelFactory viewModelFactory;

    /**
     * Needed in onCreate for screen analytics, which is why injection runs in onAttach before
     * anything else.
     */
    @Inject
    public AnalyticsEventManager analyticsEventManager;

    /**
     * Assigned in onViewCreated; every dialog callback below reads it, so those callbacks only
     * work once the view has been created.
     */
    public ProjectsViewModel projectsViewModel;

    public ProjectsListener projectsListener;

    /**
     * Kept as a field because the global layout listener and onDestroyView use it outside
     * onViewCreated.
     */
    public RecyclerView automateRecyclerView;

    /**
     * Each adapter holds the matching list field below by reference, so changing that list's
     * contents changes what the adapter counts and binds.
     */
    public LocalProjectsAdapter localProjectsAdapter;
    public AutomateProjectsAdapter automateProjectsAdapter;
    public RodProjectsAdapter rodProjectsAdapter;

    /**
     * Start empty, so each adapter reports zero items until its list is filled.
     */
    public List<ProjectInfoItem> localProjects = new ArrayList<>();
    public List<ProjectInfoItem> rodProjects = new ArrayList<>();
    public List<ProjectInfoItem> automateProjects = new ArrayList<>();

    /**
     * Pixel size of projects_item_spacing, read once per view creation and given to each list's
     * SpacesItemDecoration, which halves it.
     */
    public int itemSpacing;

    /**
     * The project the actions dialog works on; onEdit, onShare, onDuplicate, onProjectRenamed and
     * deleteProject all dereference it without a null check, so it must be set before any of them
     * runs.
     */
    public ProjectInfoItem selectedProject;

    public Toolbar toolbar;

    /**
     * Set in AutomateProjectsAdapter.onAttachedToRecyclerView; the listener removes itself once it
     * has started a video, and onDestroyView removes it if it is still registered.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Non-cancelable alert built in onViewCreated; it can only be left through its two buttons.
     */
    public AlertDialog confirmDialog;

    /**
     * Built once in onCreate from message and kept, so it can be shown again without creating a
     * new Toast.
     */
    public Toast toast;
    public String message;

    /**
     * Injection runs before super.onAttach, so the injected fields are ready when onCreate
     * registers analytics.
     */
    @Override
    public void onAttach(final Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenAnalyticsObserver.register(this, analyticsEventManager, "projects");

        // Generate toast message.
        Context context = requireContext();

        // Joins the two strings with a period and a line break: "A" and "B" give "A.\nB".
        message = context.getString(R.string.projects_common_server_problem_message)
                + ".\n"
                + context.getString(R.string.projects_retry_dialog_msg);

        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Starts the active video again when the fragment returns to the foreground, if one was
     * chosen.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Resume active video when fragment is resumed.
        if (automateProjectsAdapter != null) {
            // startVideo does nothing while no video has been activated.
            automateProjectsAdapter.startVideo();
        }
    }

    /**
     * Only the current active video is paused; any other video view keeps its state.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Pause the video in fragment when leaving fragment.
        if (automateProjectsAdapter != null && automateProjectsAdapter.activeVideoView != null) {
            automateProjectsAdapter.activeVideoView.pause();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_projects, container, false);
    }

    /**
     * Removal happens before super.onDestroyView, while automateRecyclerView still refers to this
     * view's tree.
     */
    @Override
    public void onDestroyView() {
        // The listener removes itself only after it finds a visible item. If no item was ever laid
        // out, it is still attached at this point.
        if (automateRecyclerView != null && globalLayoutListener != null) {
            Timber.Forest.tag("ProjectsFragment");
            Timber.Forest.d("Removing onGlobalLayout from automate recyclerView in 'onDestroyView'.");
            // If present, remove global layout listener.
            automateRecyclerView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(globalLayoutListener);
        }

        super.onDestroyView();
    }

    /**
     * Builds all three lists, their observers and the verification dialog. The view model must be
     * fetched first because every observer below attaches to its LiveData. Each observer uses the
     * view lifecycle owner, so it stops receiving when the view is destroyed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        projectsViewModel =
                ViewModelProviders
                        .of(this, viewModelFactory)
                        .get(ProjectsViewModel.class);

        View fragmentView = requireView();
        FragmentActivity activity = requireActivity();

        toolbar = fragmentView.findViewById(R.id.toolbar);
        View closeButton = toolbar.findViewById(R.id.close_button);

        closeButton.setOnClickListener(new ViewClickListener(activity, 2));

        // Configure retry button.
        View retryButton = toolbar.findViewById(R.id.retry_button);

        retryButton.setOnClickListener(OnSingleClickListener.wrap(InAppMessageClickListener2.UNSUPPORTED_ACTION));

        // Observe whether a retry is required.
        projectsViewModel
                .retryRequired
                .observe(getViewLifecycleOwner(), new ProjectsListObserver(this, retryButton, 0));

        // Seeds loading with false when it has never been set, so its observers get an initial
        // value. postValue applies the value later on the main thread, so getValue can still read
        // null right after this call.
        if (projectsViewModel.loading.getValue() == null) {
            projectsViewModel.loading.postValue(false);
        }
        projectsViewModel
                .loading
                .observe(getViewLifecycleOwner(), new ProjectsFragmentObserver(this, 1));

        ((AppCompatActivity) activity).setSupportActionBar(toolbar);

        // Read before any decoration is built, since each SpacesItemDecoration copies the value in
        // its constructor.
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.projects_item_spacing);

        // Create adapter for local projects.
        RecyclerView localProjectsRecyclerView = view.findViewById(R.id.local_projects_recyclerView);
        // Horizontal, not reversed; the automate adapter's video selection also depends on a
        // LinearLayoutManager being set before its adapter.
        localProjectsRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
        // All RecyclerView list items have the same size.
        localProjectsRecyclerView.setHasFixedSize(true);
        // One dialog instance per list, created here and reused by the adapter for every item in
        // that list.
        ProjectActionsDialog localProjectActionsDialog = createProjectActionsDialog(ProjectType.LOCAL_PROJECT);
        localProjectsAdapter = new LocalProjectsAdapter(localProjectActionsDialog, localProjects);

        LiveData localProjectsData = projectsViewModel.localProjects;
        FragmentActivity fragmentActivity = requireActivity();
        TextView localProjectsEmptyView = view.findViewById(R.id.local_projects_empty_view);
        ProjectsListObserver observer =
                new ProjectsListObserver(this, localProjectsEmptyView, 1);
        localProjectsData.observe(getViewLifecycleOwner(), observer);
        ProjectsListenerInvoker projectsListenerInvoker =
                new ProjectsListenerInvoker(this);
        // The create-new adapter comes first, so ConcatAdapter shows its items before the local
        // projects. LocalProjectsAdapter still sees its own positions starting at 0.
        RecyclerView.Adapter[] adapters = {
                new CreateNewProjectAdapter(projectsListenerInvoker),
                localProjectsAdapter
        };

        ConcatAdapter concatAdapter = new ConcatAdapter(adapters);

        localProjectsRecyclerView.setAdapter(concatAdapter);
        // On first use, the decoration also sets the list's padding and turns off clip-to-padding.
        localProjectsRecyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacing));

        // Create adapter for remote projects.
        RecyclerView rodRecyclerView = view.findViewById(R.id.rod_projects_recycler_view);
        rodRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
        // All RecyclerView list items have the same size.
        rodRecyclerView.setHasFixedSize(true);

        // Same builder as the local list but with ROD_PROJECT, so this dialog's arguments carry
        // that type's value.
        ProjectActionsDialog rodProjectActionsDialog = createProjectActionsDialog(ProjectType.ROD_PROJECT);

        rodProjectsAdapter = new RodProjectsAdapter(rodProjectActionsDialog, rodProjects);

        // Register observer to remote projects and pass the results to the adapter.
        projectsViewModel.remoteProjects
                .observe(getViewLifecycleOwner(), new ProjectsFragmentObserver(this, 2));

        rodRecyclerView.setAdapter(rodProjectsAdapter);
        rodRecyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacing));

        // Create adapter for automate projects.
        automateRecyclerView = view.findViewById(R.id.automate_projects_recyclerView);

        // Same id as rodRecyclerView, so this finds the same view; it is passed to the automate
        // state observer together with the automate empty and failed-loading views.
        RecyclerView rod_projects_recyclerView = view.findViewById(R.id.rod_projects_recycler_view);
        View automate_failedLoading_stateView = view.findViewById(R.id.automate_projects_failed_loading_state);
        View automate_emptyListView = view.findViewById(R.id.automate_projects_empty_list_view);

        // The retry button lives inside the failed-loading state view, so it is looked up there
        // rather than in the fragment view.
        Button retry = automate_failedLoading_stateView.findViewById(R.id.automate_projects_failed_loading_state_retry_button);
        retry.setOnClickListener(new ViewClickListener(this, 1));

        automateRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
        // All RecyclerView list items have the same size.
        automateRecyclerView.setHasFixedSize(true);
        // The field is assigned before setAdapter below. The layout listener created during
        // setAdapter later reads automateProjectsAdapter and automateRecyclerView from the
        // fragment.
        automateProjectsAdapter = new AutomateProjectsAdapter(automateProjects, automateRecyclerView);

        // Register observer to automate projects and pass the results to the adapter.
        projectsViewModel.remoteProjectsAlt
                .observe(getViewLifecycleOwner(), new ProjectsStateObserver(this, rod_projects_recyclerView,
                        automate_emptyListView, automate_failedLoading_stateView, 3));

        // setAdapter calls onAttachedToRecyclerView, which registers the scroll listener and the
        // one-shot layout listener that starts the first video.
        automateRecyclerView.setAdapter(automateProjectsAdapter);
        automateRecyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacing));

        // Lock/unlock the scroll view while loading.
        if (!RuntimeUtil.isAutomatedDevice()) {
            // Only reached when RuntimeUtil.isAutomatedDevice() is false; on automated devices,
            // loading gets no scroll-lock observer.
            View loader = requireView().findViewById(R.id.loader_view);
            LockableScrollView scrollView = requireView().findViewById(R.id.projects_scrollview);

            // Same seeding as above. Since the earlier postValue may not be applied yet, this can
            // post false a second time; both posts carry the same value.
            if (projectsViewModel.loading.getValue() == null) {
                projectsViewModel.loading.postValue(false);
            }

            projectsViewModel
                    .loading
                    .observe(getViewLifecycleOwner(), new ScrollLockObserver(this, scrollView, loader));
        }

        // The dialog is only built here and not shown; it uses the fragment's alert style.
        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProjectsFragment_Alert_Dialog);
        // setCancelable(false) blocks dismissal by back press, and
        // setCanceledOnTouchOutside(false) below blocks dismissal by outside taps.
        builder.setCancelable(false);
        builder.setTitle(R.string.errors_generalErrorAlertTitle);
        builder.setMessage(R.string.projects_verification_failure_message);
        builder.setPositiveButton(
                R.string.projects_verification_failure_retry,
                new DialogClickListener(this, 1));
        builder.setNegativeButton(
                R.string.projects_verification_failure_goto_home,
                DialogDismissListener.projectsRetryDismiss);

        confirmDialog = builder.create();
        confirmDialog.setCanceledOnTouchOutside(false);

        projectsViewModel
                .verificationEvent
                .observe(getViewLifecycleOwner(),
                        new SelfDisposableEventObserver<>(new ProjectsFragmentObserver(this, 0)));
    }

    /**
     * Adapter for the local projects list.
     */
    public class LocalProjectsAdapter extends RecyclerView.Adapter {
        /**
         * Explicit reference to the enclosing fragment for code that receives only the adapter.
         */
        public final ProjectsFragment fragment = ProjectsFragment.this;
        public final ProjectActionsDialog projectActionsDialog;
        /**
         * Horizontal shift applied to each item's menu container: half the difference between item
         * width and button size, using integer division. For example, width 120 px and button 40
         * px give 40 px, and 121 and 40 also give 40.
         */
        public final int itemOffset;
        /**
         * The same list object as the fragment's localProjects when built in onViewCreated.
         */
        public List<ProjectInfoItem> items;

        public LocalProjectsAdapter(ProjectActionsDialog projectActionsDialog, List<ProjectInfoItem> items) {
            this.projectActionsDialog = projectActionsDialog;
            itemOffset =
                    (getResources().getDimensionPixelSize(R.dimen.projects_item_width)
                            - getResources().getDimensionPixelSize(R.dimen.projects_item_button_size))
                            / 2;

            this.items = items;
        }

        /**
         * viewType is ignored; every holder inflates project_item.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.project_item, parent, false);
            return new ProjectInfoItemViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * position is local to this adapter, because ConcatAdapter has already accounted for the
         * create-new items in front of it.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;

            final ProjectInfoItem info = items.get(position);
            // The holder keeps the bound item so its click listeners can act on the project
            // currently shown.
            infoHolder.item = info;
            infoHolder.titleView.setText(info.getName());

            // Glide.with(fragment) ties the request to the fragment's lifecycle; the default
            // thumbnail shows while the image loads.
            Glide.with(ProjectsFragment.this)
                    .load(info.getThumbnailUri())
                    .placeholder(R.drawable.project_thumbnail_default)
                    .into(infoHolder.thumbnailView);
        }

        /**
         * Looks up its views once per holder. Listeners are attached here rather than in
         * onBindViewHolder, and they read the holder's current item.
         */
        public class ProjectInfoItemViewHolder extends RecyclerView.ViewHolder {

            public static final int DEFAULT_ID = 0;

            public TextView titleView;
            public ImageView thumbnailView;
            public ImageView menuIcon;
            public View menuContainer;

            public ProjectInfoItem item;

            public ProjectInfoItemViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.project_title);
                thumbnailView = itemView.findViewById(R.id.project_thumbnail);
                menuIcon = itemView.findViewById(R.id.project_menu_icon);
                menuContainer = itemView.findViewById(R.id.project_menu_container);

                // Shifts the menu container right by itemOffset pixels.
                menuContainer.setTranslationX(itemOffset);

                ImageButton menuButton = itemView.findViewById(R.id.project_menu_button);
                // The menu button is made non-focusable; the container's click and touch listeners
                // below are given the button and the holder.
                menuButton.setFocusable(false);

                // Menu button click listener.
                menuContainer.setOnClickListener(new ProjectItemClickListener(LocalProjectsAdapter.this, this, 1));

                // Menu button touch listener.
                menuContainer.setOnTouchListener(new ButtonTouchForwarder(menuButton, 0));
                menuIcon.setOnClickListener(OnSingleClickListener.wrap(
                        new ProjectItemClickListener(LocalProjectsAdapter.this, this, 0)));
            }
        }
    }

    /**
     * Works like LocalProjectsAdapter for remote items. It differs in three ways: the thumbnail
     * container has a 0.75 ratio, it uses RodProjectClickListener, and thumbnails are cleared when
     * views are recycled.
     */
    public class RodProjectsAdapter extends RecyclerView.Adapter {
        public final ProjectsFragment fragment = ProjectsFragment.this;
        public final ProjectActionsDialog projectActionsDialog;
        public final int itemOffset;
        public List<ProjectInfoItem> items;

        public RodProjectsAdapter(ProjectActionsDialog projectActionsDialog, List<ProjectInfoItem> items) {
            this.projectActionsDialog = projectActionsDialog;
            itemOffset =
                    (getResources().getDimensionPixelSize(R.dimen.projects_item_width)
                            - getResources().getDimensionPixelSize(R.dimen.projects_item_button_size))
                            / 2;

            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.project_item, parent, false);
            return new ProjectInfoItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;

            final ProjectInfoItem info = items.get(position);
            infoHolder.item = info;
            infoHolder.titleView.setText(info.getName());

            Glide.with(ProjectsFragment.this)
                    .load(info.getThumbnailUri())
                    .placeholder(R.drawable.project_thumbnail_default)
                    .into(infoHolder.thumbnailView);
        }

        /**
         * A recycled holder drops its old bitmap and cancels its Glide request, so a reused view
         * does not show the previous project's thumbnail.
         */
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;

            // Clear thumbnail image before adapter binding.
            infoHolder.thumbnailView.setImageBitmap(null);
            Glide.with(ProjectsFragment.this).clear(infoHolder.thumbnailView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ProjectInfoItemViewHolder extends RecyclerView.ViewHolder {

            public static final int DEFAULT_ID = 0;

            public ImageView thumbnailView;
            public ImageView menuIcon;
            public TextView titleView;
            public View menuContainer;

            public ProjectInfoItem item;

            public ProjectInfoItemViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.project_title);
                thumbnailView = itemView.findViewById(R.id.project_thumbnail);
                menuIcon = itemView.findViewById(R.id.project_menu_icon);
                menuContainer = itemView.findViewById(R.id.project_menu_container);

                menuContainer.setTranslationX(itemOffset);
                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) itemView
                                .findViewById(R.id.thumbnail_view_container)
                                .getLayoutParams();
                // A plain float ratio in ConstraintLayout is width divided by height, so a
                // container 400 px tall becomes 300 px wide. The value is set in the constructor,
                // before the holder's first layout.
                params.dimensionRatio = "0.75f";

                ImageButton menuButton = itemView.findViewById(R.id.project_menu_button);
                menuButton.setFocusable(false);

                // Menu button click listener.
                menuContainer.setOnClickListener(new RodProjectClickListener(RodProjectsAdapter.this, this, 0));

                // Menu button touch listener.
                menuContainer.setOnTouchListener(new ButtonTouchForwarder(menuButton, 1));
                menuIcon.setOnClickListener(OnSingleClickListener.wrap(
                        new RodProjectClickListener(RodProjectsAdapter.this, this, 1)));
            }
        }
    }

    /**
     * Shows automate projects, each with a video preview. Only one video view at a time is tracked
     * as active; it is chosen after the first layout and again whenever scrolling stops.
     */
    public class AutomateProjectsAdapter extends RecyclerView.Adapter {
        public final ProjectsFragment fragment = ProjectsFragment.this;

        public final RecyclerView recyclerView;
        public List<ProjectInfoItem> items;
        /**
         * The video view treated as current; null until activateVideo first runs. onPause,
         * onResume and activateVideo read it.
         */
        @Nullable
        public PlayStateBroadcastingVideoView activeVideoView = null;

        public AutomateProjectsAdapter(List<ProjectInfoItem> items,
                                       RecyclerView recyclerView) {
            this.items = items;
            this.recyclerView = recyclerView;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.project_item_automate, parent, false);
            return new ProjectInfoItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;
            final ProjectInfoItem info = items.get(position);
            infoHolder.item = info;
            infoHolder.titleView.setText(info.getName());

            Glide.with(ProjectsFragment.this)
                    .load(info.getThumbnailUri())
                    .placeholder(R.drawable.project_thumbnail_default)
                    .into(infoHolder.thumbnailView);


        }

        /**
         * Video setup happens on attach rather than on bind, so every time an item re-enters the
         * window it gets fresh listeners and its URI is set again. This relies on onBindViewHolder
         * having set item, which RecyclerView does before attaching a holder.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            final ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;
            final PlayStateBroadcastingVideoView video = infoHolder.videoView;
            // The holder's hash and item name go to the error listener so an error can be tied to
            // a specific item.
            int hash = holder.hashCode();
            String itemName = infoHolder.item.getName();

            // Don't request audio focus for the preview.
            video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
            video.setOnInfoListener(new AutomateVideoRenderListener(this, infoHolder));
            video.setPlayPauseListener(new PlayStateBroadcastingVideoView.PlayPauseListener() {
                @Override
                public void onPause() {
                    if (infoHolder.thumbnailView.getVisibility() == View.GONE) {
                        infoHolder.thumbnailView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlay() {
                    // The thumbnail is hidden only once playback is past position 0, so the still
                    // image keeps covering the video until frames advance; onPause brings it back.
                    if (video.getCurrentPosition() > 0) {
                        infoHolder.thumbnailView.setVisibility(View.GONE);
                    }
                }
            });

            // Handle video errors during the preview.
            infoHolder.videoView.setOnErrorListener(new MediaErrorListener(hash, itemName));

            infoHolder.videoView.setVideoURI(infoHolder.item.getVideoUri());

        }

        /**
         * A detached item shows its thumbnail again, so on return the still image covers the video
         * until onPlay hides it. The video itself is not paused here.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;

            // Show the project thumbnail image again.
            infoHolder.thumbnailView.setVisibility(View.VISIBLE);
        }

        /**
         * Same cleanup as the remote adapter, so a reused holder starts with no stale thumbnail.
         */
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            ProjectInfoItemViewHolder infoHolder = (ProjectInfoItemViewHolder) holder;
            // Clear thumbnail image before adapter binding
            infoHolder.thumbnailView.setImageBitmap(null);

            Glide.with(ProjectsFragment.this).clear(infoHolder.thumbnailView);

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Runs when setAdapter attaches this adapter. Only a LinearLayoutManager is handled,
         * because the first visible position comes from it; with any other manager, no listener is
         * added.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                // This is responsible of handling video playback after user scrolled.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        // Acts only when scrolling comes to rest, not on every frame, so a fling
                        // ends with one activation.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                            // when nothing is visible, so an empty list starts nothing.
                            if (firstVisibleItemPosition > -1) {
                                AutomateProjectsAdapter.ProjectInfoItemViewHolder visibleItem =
                                        (AutomateProjectsAdapter.ProjectInfoItemViewHolder) recyclerView
                                                .findViewHolderForAdapterPosition(firstVisibleItemPosition);

                                // Start the video in the first visible item.
                                activateVideo(AutomateProjectsAdapter.this, visibleItem);
                            }
                        }
                    }
                });

                Timber.Forest.tag("ProjectsFragment");
                Timber.Forest.d("Initialize GlobalLayoutListener");
                // Stored in the fragment field so onDestroyView can remove it.
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Timber.Forest.tag("ProjectsFragment");
                        Timber.Forest.d("onGlobalLayout got called");
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // While no item is visible, the listener stays registered and runs again
                        // on every layout pass. The first pass that finds an item starts that
                        // item's video and removes the listener.
                        if (firstVisibleItemPosition > -1) {
                            AutomateProjectsAdapter.ProjectInfoItemViewHolder visibleItem =
                                    (AutomateProjectsAdapter.ProjectInfoItemViewHolder) automateRecyclerView
                                            .findViewHolderForAdapterPosition(firstVisibleItemPosition);

                            // Start the video of the first visible item.
                            activateVideo(automateProjectsAdapter, visibleItem);

                            Timber.Forest.tag("ProjectsFragment");
                            Timber.Forest.d(
                                    "Removing onGlobalLayout from automate recyclerView in 'onGlobalLayout'.");
                            // If present, remove global layout listener.
                            automateRecyclerView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                };

                // In order to activate the first items' video,
                // wait for the layout to be finished, activate the video and remove the listener.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        }

        /**
         * Makes visibleItem's video the active one and starts it. A different active view is
         * paused first, but only if isPlaying is true. If visibleItem is already active, start is
         * simply called on it again.
         */
        public static void activateVideo(
                AutomateProjectsAdapter adapter,
                AutomateProjectsAdapter.ProjectInfoItemViewHolder visibleItem) {

            PlayStateBroadcastingVideoView videoView = visibleItem.videoView;

            Timber.Forest.d(CompatHelpers.taggedMessageBuilder(Timber.Forest, "ProjectsFragment", "activating video: ")
                    .append(visibleItem.hashCode())
                    .append(" ")
                    .append(visibleItem.item.getName())
                    .toString());

            // Set the active video view. If current active video view is playing, pause it.
            if (adapter.activeVideoView != null) {
                if (videoView != adapter.activeVideoView) {
                    // If the active video view is playing and is not the current one,
                    // pause it.
                    if (adapter.activeVideoView.isPlaying()) {
                        Timber.Forest.tag("ProjectsFragment");
                        Timber.Forest.d("pausing");
                        adapter.activeVideoView.pause();
                    }
                }
            }

            adapter.activeVideoView = videoView;
            adapter.startVideo();
        }

        /**
         * Shared by activateVideo and the fragment's onResume; does nothing while no video is
         * active.
         */
        public void startVideo() {
            if (activeVideoView != null) {
                activeVideoView.start();
            }
        }

        /**
         * Unlike the other holders, this one has no menu container; only the menu icon gets a
         * click listener.
         */
        public class ProjectInfoItemViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public ImageView thumbnailView;
            public PlayStateBroadcastingVideoView videoView;

            public ProjectInfoItem item;

            public ProjectInfoItemViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.project_title);
                thumbnailView = itemView.findViewById(R.id.project_thumbnail);
                ImageView menuIcon = itemView.findViewById(R.id.project_menu_icon);

                menuIcon.setOnClickListener(OnSingleClickListener.wrap(
                        new ProjectItemClickListener(AutomateProjectsAdapter.this, this, 2)));

                videoView = itemView.findViewById(R.id.project_automate_video_view);
                // setZOrderMediaOverlay places this video surface above other regular surfaces in
                // the window, while still behind the window itself.
                videoView.setZOrderMediaOverlay(true);

                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) itemView
                                .findViewById(R.id.thumbnail_view_container)
                                .getLayoutParams();
                // Same 0.75 width-to-height ratio as the remote thumbnails, set before the first
                // layout.
                params.dimensionRatio = "0.75f";
            }
        }
    }

    /**
     * Renames selectedProject through the repository's DAO on the io scheduler. Errors accepted by
     * the handler end the chain as a completion. The disposable is kept in the view model's
     * disposables.
     */
    @Override
    public void onProjectRenamed(@NonNull String title) {
        ProjectsViewModel viewModel = projectsViewModel;
        ProjectInfoItem project = selectedProject;
        ProjectRepository repository = viewModel.projectRepository;
        String projectId = project.getId();
        Disposable disposable = repository.projectDao.updateProjectName(projectId, title)
                .subscribeOn(Schedulers.io())
                .onErrorComplete(new ProjectRenameDeleteHandler(project, 1))
                .subscribe();
        viewModel.disposables.add(disposable);
    }


    /**
     * Deletes selectedProject through the repository. The analytics action runs when the
     * Completable completes, including errors that the handler's predicate turns into completion.
     * No scheduler is set here, unlike the rename.
     */
    @Override
    public void deleteProject() {
        ProjectsViewModel viewModel = projectsViewModel;
        ProjectInfoItem project = selectedProject;
        Completable completable = viewModel.projectRepository.deleteProject(project.getId())
                .onErrorComplete(new ProjectRenameDeleteHandler(project, 0));
        CallbackCompletableObserver observer =
                new CallbackCompletableObserver(new ProjectItemAnalyticsAction(viewModel, project));
        completable.subscribe(observer);
        // CallbackCompletableObserver is itself a Disposable, so it is added directly.
        viewModel.disposables.add(observer);
    }

    /**
     * Callbacks the fragment can send to its host through projectsListener.
     */
    public interface ProjectsListener {
        void onCreateProject();

        void onAutomateUpdated(AutomateDialogUiModel automateDialogUiModel);

        void onProjectsEmpty();
    }

    /**
     * Shows the delete confirmation with this fragment as target, so the dialog can reach
     * deleteProject through DeleteProjectListener.
     */
    @Override
    public void onDelete() {
        DeleteProjectDialog deleteProjectDialog = new DeleteProjectDialog();
        deleteProjectDialog.setTargetFragment(this, 0);
        FragmentUtils.showDialog(getFragmentManager(), deleteProjectDialog, null);
    }

    /**
     * Passes the current name to the rename dialog under "project_name". If the name is null,
     * requireNonNull throws NullPointerException before any dialog is shown.
     */
    @Override
    public void onEdit() {
        Bundle args = new Bundle();
        String currentProjectTitle = selectedProject.getName();
        Objects.requireNonNull(currentProjectTitle);
        args.putString("project_name", currentProjectTitle);
        RenameProjectDialog renameProjectDialog = new RenameProjectDialog();
        renameProjectDialog.setArguments(args);
        renameProjectDialog.setTargetFragment(this, 0);
        FragmentUtils.showDialog(getFragmentManager(), renameProjectDialog, null);
    }

    /**
     * Loads selectedProject on io and delivers the result through a MutableLiveData created fresh
     * for each share, observed with the fragment, not the view lifecycle owner. loading is set
     * with setValue, so this must run on the main thread. The doFinally action runs on success or
     * error.
     */
    @Override
    public void onShare() {
        ProjectsViewModel viewModel = projectsViewModel;
        ProjectInfoItem project = selectedProject;
        viewModel.loading.setValue(Boolean.TRUE);
        LiveData sharedProject = new MutableLiveData<>();
        Disposable disposable = viewModel.projectRepository.loadProject(project.getId())
                .doFinally(new ProjectsResetAction(viewModel, 4))
                .subscribeOn(Schedulers.io())
                .subscribe(new ProjectShareConsumer(viewModel, sharedProject, 1), Functions.ON_ERROR_MISSING);
        viewModel.disposables.add(disposable);
        sharedProject.observe(this, new ProjectsFragmentObserver(this, 3));
    }

    /**
     * Sets loading with postValue, then resolves the source id. A ROD_PROJECT is downloaded first
     * and mapped to an id; any other project uses its own id. The id then flows through flatMap to
     * the repository-backed function, and the doFinally action runs whether the chain succeeds or
     * fails. No subscribeOn is set here.
     */
    @Override
    public void onDuplicate() {
        ProjectsViewModel viewModel = projectsViewModel;
        ProjectInfoItem project = selectedProject;
        viewModel.loading.postValue(Boolean.TRUE);
        Single projectId = Single.just(project.getId());
        // Remote projects are fetched first, then duplicated locally.
        Single sourceProjectId = ProjectType.ROD_PROJECT.equals(project.getType())
                ? viewModel.remoteProjectsManager.downloadProject(project.getId()).map(RemoteProjectMappers.PROJECT_ID)
                : projectId;
        ProjectRepository repository = viewModel.projectRepository;
        Disposable disposable = sourceProjectId
                .flatMap(new ProjectRenameDeleteHandler(repository, 2))
                .doFinally(new ProjectsResetAction(viewModel, 0))
                .subscribe(new ProjectShareConsumer(viewModel, project, 0), Functions.ON_ERROR_MISSING);
        viewModel.disposables.add(disposable);
    }

    /**
     * Each dialog carries projectType.value under "projectTypeKey" and targets this fragment with
     * request code INITIAL_VALUE.
     */
    public ProjectActionsDialog createProjectActionsDialog(ProjectType projectType) {
        Bundle args = new Bundle();
        args.putInt("projectTypeKey", projectType.value);

        ProjectActionsDialog projectActionsDialog = new ProjectActionsDialog();
        projectActionsDialog.setArguments(args);

        projectActionsDialog.setTargetFragment(this, INITIAL_VALUE);
        return projectActionsDialog;
    }

    /**
     * Returns the default display's size in pixels, taken through the host activity;
     * requireActivity throws IllegalStateException when the fragment is detached.
     */
    public Point getDisplaySize() {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        return displaySize;
    }

    /**
     * DiffUtil callback over two snapshots of project items: identity is decided by id and content
     * by equals.
     */
    public static class ProjectInfoItemsDiffCallback extends DiffUtil.Callback {

        public final List<ProjectInfoItem> oldList;
        public final List<ProjectInfoItem> newList;

        public ProjectInfoItemsDiffCallback(List<ProjectInfoItem> oldList, List<ProjectInfoItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame matched; the comparison uses
         * ProjectInfoItem.equals.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ProjectInfoItem oldItem = oldList.get(oldItemPosition);
            return oldItem.equals(newList.get(newItemPosition));
        }

        /**
         * Items with equal ids count as the same project even if other fields changed;
         * areContentsTheSame then decides whether the item changed. An old item with a null id
         * throws here.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ProjectInfoItem oldItem = oldList.get(oldItemPosition);
            ProjectInfoItem newItem = newList.get(newItemPosition);

            return oldItem.getId().equals(newItem.getId());
        }

        /**
         * Size of the new list; getOldListSize below returns the size of the old one.
         */
        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }

    /**
     * Spaces projects item list items evenly.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Half of the spacing passed to the constructor, used both for item offsets and for list
         * padding.
         */
        public final int spacing;

        /**
         * Integer division: 16 gives 8, and an odd 15 gives 7.
         */
        public SpacesItemDecoration(final int space) {
            this.spacing = space / 2;
        }

        /**
         * Every item gets spacing on all four sides, so neighbours end up 2 * spacing apart. The
         * list's padding adds to the outer items' offsets, so with space 16 the edges get 8 + 8 =
         * 16, the same as the gap between items.
         */
        @Override
        public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view,
                                   @NonNull final RecyclerView parent,
                                   @NonNull final RecyclerView.State state) {
            // Padding is set only when the left padding differs, so after the first call later
            // calls skip it. Turning off clipToPadding lets items draw into the padding while
            // scrolling.
            if (parent.getPaddingLeft() != spacing) {
                parent.setPadding(spacing, spacing, spacing, spacing);
                parent.setClipToPadding(false);
            }

            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
