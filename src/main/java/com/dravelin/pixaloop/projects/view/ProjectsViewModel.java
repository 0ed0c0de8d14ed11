/*
 * Backs the projects screen with LiveData built from RxJava streams. The constructor wires local
 * projects from the repository, two remote lists from one descriptor subject mapped by different
 * ProjectInfoMapper modes, and a premium status subscription, keeping the manual subscriptions in
 * disposables so onCleared drops them together. removeProject takes an id and type and, after a
 * repository lookup or a remote download where needed, reports the outcome as a Boolean on a fresh
 * LiveData per call. createProjectInfoItem turns a remote descriptor into the list item model.
 */
package com.dravelin.pixaloop.projects.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.billing.PremiumStatusProvider;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.FeatureFunctions;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;
import com.dravelin.pixaloop.render.OverlayInfoProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import timber.log.Timber;

import unnamed.LiveDataConsumer;
import unnamed.OverlayDownloadAction;
import unnamed.ProjectsResetAction;

public class ProjectsViewModel extends ViewModel {

    public final MutableLiveData<Boolean> retryRequired;

    public final ActiveProject activeProject;
    public final AnalyticsEventManager analyticsEventManager;
    public final RemoteProjectsManager remoteProjectsManager;
    public final OverlayInfoProvider overlayInfoProvider;
    public final RemoteAssetsManager remoteAssetsManager;
    public final CompositeDisposable disposables;
    public final LiveData<List<ProjectInfoItem>> localProjects;
    /**
     * Posted true at the start of each download in removeProject; the ProjectsResetAction attached
     * with doFinally runs after that download's success, error or disposal.
     */
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<ProjectInfoItem>> remoteProjects;
    public final MutableLiveData<List<ProjectInfoItem>> remoteProjectsAlt;
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public final ProjectRepository projectRepository;
    public final SimpleDateFormat dateFormat;
    public final PremiumStatusProvider premiumStatusProvider;
    public final MutableLiveData<SelfDisposableEvent<Boolean>> verificationEvent;
    public final String message;

    public ProjectsViewModel(
            ProjectRepository projectRepo,
            ActiveProject activeProj,
            Context context,
            PremiumStatusProvider premiumStatusProvider,
            AnalyticsEventManager analyticsEventManager,
            RemoteAssetsManager remoteAssetsManager,
            RemoteProjectsManager remoteProjectsManager,
            OverlayInfoProvider overlayInfoProvider) {

        this.loading = new MutableLiveData<Boolean>();
        this.disposables = new CompositeDisposable();
        this.activeProject = activeProj;
        this.projectRepository = projectRepo;
        this.analyticsEventManager = analyticsEventManager;
        this.remoteAssetsManager = remoteAssetsManager;
        this.remoteProjectsManager = remoteProjectsManager;
        this.overlayInfoProvider = overlayInfoProvider;
        this.premiumStatusProvider = premiumStatusProvider;
        this.verificationEvent = new MutableLiveData<>();

        // The skeleton is localized for the device's first locale, so field order and separators
        // follow it (a day-first locale puts the day before the month). The formatter itself uses
        // Locale.ROOT, so symbols such as the AM/PM markers come from the root locale.
        String resID = DateFormat.getBestDateTimePattern(
                context.getApplicationContext().getResources().getConfiguration().getLocales().get(0),
                "MM/dd/yy, hh:mm aaa");
        this.dateFormat = new SimpleDateFormat(resID, Locale.ROOT);

        Flowable projectsFlowable = projectRepo.getAllProjects();
        // fromPublisher subscribes to the repository only while the LiveData has active observers
        // and cancels when they leave, so this stream is not kept in disposables.
        LiveData<List<ProjectInfoItem>> liveData1 = LiveDataReactiveStreams.fromPublisher(
                new FlowableMap<>(projectsFlowable, new ProjectInfoMapper(this, 0)));
        this.localProjects = liveData1;

        MutableLiveData<List<ProjectInfoItem>> liveData2 = new MutableLiveData();

        // Both remote lists subscribe to the same BehaviorSubject, which hands each new subscriber
        // its latest value first, so both lists fill at once if the subject already holds
        // descriptors. Mapper modes 1 and 2 and consumer modes 0 and 1 keep the two lists apart.
        BehaviorSubject observable = remoteProjectsManager.projectDescriptors;

        ObservableMap observableValues =
                new ObservableMap<>(
                        observable,
                        new ProjectInfoMapper(this, 1));

        // Subscribing with only a success consumer sends any error from the subject to the RxJava
        // global error handler.
        this.disposables.add(observableValues
                .subscribe(new LiveDataConsumer(liveData2, 0)));

        this.remoteProjects = liveData2;

        MutableLiveData<List<ProjectInfoItem>> liveData3 = new MutableLiveData();

        BehaviorSubject observable2 = remoteProjectsManager.projectDescriptors;

        ObservableMap observableValues2 =
                new ObservableMap<>(
                        observable2,
                        new ProjectInfoMapper(this, 2));

        this.disposables.add(observableValues2
                .subscribe(new LiveDataConsumer(liveData3, 1)));

        this.remoteProjectsAlt = liveData3;

        this.appContext = context.getApplicationContext();
        // For strings Error and Contact us, message reads Error, a period, a line break, then
        // Contact us.
        String baseMessage = context.getString(R.string.general_error);
        this.message = baseMessage + ".\n" + context.getString(R.string.contact_us);

        // Premium status changes move to the main thread and become a Flowable that keeps only the
        // newest value under backpressure, then pass through FeatureFunctions.PREMIUM_STATUS into
        // ProjectsResultConsumer mode 2.
        Flowable flowable = premiumStatusProvider.getPremiumStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST);

        FlowableMap flowableMap = new FlowableMap<>(flowable, FeatureFunctions.PREMIUM_STATUS);

        ProjectsResultConsumer consumer = new ProjectsResultConsumer(this, 2);

        // The subscriber requests an unbounded amount up front and does nothing on completion.
        // Having no error callback, it routes errors to the RxJava global handler.
        LambdaSubscriber subscriber = new LambdaSubscriber<>(consumer, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        flowableMap.subscribe(subscriber);
        this.disposables.add(subscriber);

        this.retryRequired = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        // clear disposes every tracked subscription, including downloads started by removeProject,
        // and leaves the container usable for later additions.
        this.disposables.clear();
    }

    /**
     * Each call returns a new LiveData: true once the project is ready, with error paths going
     * through LiveDataConsumer. A null type throws at the ordinal call, and the synchronous
     * branches use setValue, so callers must be on the main thread. Because LiveData replays its
     * latest value, a caller that starts observing after a synchronous setValue still receives it.
     */
    public final LiveData<Boolean> removeProject(String projectId,
                                                 ProjectType type) {
        MutableLiveData<Boolean> ld = new MutableLiveData();

        MutableLiveData<Boolean> ld2 = ld;
        int methodCase = type.ordinal();

        Single singleFlatmap;
        SingleDoOnError singleVoidable;

        Timber.Forest tree;

        switch (methodCase) {
            case 0:
                // First type: the project is loaded on the io scheduler and mapped by
                // ProjectInfoMapper mode 3 into an Optional whose value, when present, is the
                // String passed to downloadAssets.
                singleFlatmap = projectRepository.loadProject(projectId);
                ProjectInfoMapper infoMapper = new ProjectInfoMapper(this, 3);
                singleVoidable = new SingleDoOnError<>(
                        new SingleFlatMap<>(singleFlatmap, infoMapper)
                                .subscribeOn(Schedulers.io()),
                        Functions.emptyConsumer());

                // The lookup's result is handled on the main thread; an error is logged and
                // passes false to the result.
                ConsumerSingleObserver lookupObserver = new ConsumerSingleObserver(result -> {
                    Optional op = (Optional) result;
                    if (op.isPresent()) {
                        this.loading.postValue(true);
                        String valueVal = (String) op.get();

                        Completable completable = this.remoteAssetsManager.downloadAssets(valueVal);
                        // Completion is observed on the main thread. On success
                        // OverlayDownloadAction continues with the value, the project id and the
                        // result LiveData; an error goes to LiveDataConsumer mode 2.
                        // ProjectsResetAction mode 1 runs after either callback, or on disposal.
                        CompletableObserveOn observeOnCompletable = new CompletableObserveOn(
                                completable,
                                AndroidSchedulers.mainThread());
                        ProjectsResetAction action2 = new ProjectsResetAction(this, 1);
                        CompletableDoFinally finallyCompletable = new CompletableDoFinally(
                                observeOnCompletable,
                                action2);
                        OverlayDownloadAction downloadAction = new OverlayDownloadAction(this, valueVal, projectId, ld2);

                        LiveDataConsumer consumer2 = new LiveDataConsumer(ld2, 2);
                        CallbackCompletableObserver downloadObserver = new CallbackCompletableObserver(consumer2, downloadAction);
                        finallyCompletable.subscribe(downloadObserver);
                        this.disposables.add(downloadObserver);
                    } else {
                        this.activeProject.setProjectId(projectId);
                        ld2.setValue(true);
                    }
                }, new LiveDataConsumer(ld2, 2));
                singleVoidable.observeOn(AndroidSchedulers.mainThread()).subscribe(lookupObserver);
                this.disposables.add(lookupObserver);
                return ld2;
            case 1:
                // Second type: a project that needs downloading is fetched first, with results on
                // the main thread and ProjectsResetAction mode 3 run after the outcome or on
                // disposal. A project that needs no download becomes active at once.
                if (this.remoteProjectsManager.requiresDownload(projectId)) {
                    this.loading.postValue(true);

                    Single singleValue = this.remoteProjectsManager.downloadProject(projectId);
                    Single singleObserveOn = singleValue.observeOn(AndroidSchedulers.mainThread());
                    ProjectsResetAction action = new ProjectsResetAction(this, 3);
                    singleFlatmap = new SingleDoFinally(singleObserveOn, action);

                    // The active id comes from the captured projectId, set before the flag turns true.
                    Consumer multCallback = project -> {
                        this.activeProject.setProjectId(projectId);
                        ld2.setValue(Boolean.TRUE);
                    };
                    LiveDataConsumer ldConsumer = new LiveDataConsumer(ld2, 5);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(multCallback, ldConsumer);
                    singleFlatmap.subscribe(observer);
                    this.disposables.add(observer);
                } else {
                    this.activeProject.setProjectId(projectId);
                    ld2.setValue(true);
                }
                return ld2;
            case 2:
                // The third type follows the same download path with reset mode 2, but success
                // goes through LiveDataConsumer mode 3, and neither branch sets the active project
                // id here.
                if (this.remoteProjectsManager.requiresDownload(projectId)) {
                    this.loading.postValue(true);

                    Single singleValue = this.remoteProjectsManager.downloadProject(projectId);
                    Single singleObserveOn = singleValue.observeOn(AndroidSchedulers.mainThread());
                    ProjectsResetAction action = new ProjectsResetAction(this, 2);
                    singleFlatmap = new SingleDoFinally(singleObserveOn, action);

                    LiveDataConsumer successConsumer = new LiveDataConsumer(ld2, 3);
                    LiveDataConsumer ldConsumer = new LiveDataConsumer(ld2, 4);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(successConsumer, ldConsumer);
                    singleFlatmap.subscribe(observer);
                    this.disposables.add(observer);
                } else {
                    ld2.setValue(true);
                }
                return ld2;
            default:
                // Timber's tag applies only to the next log call on this thread, so the warning
                // carries the ProjectsViewModel tag; the result is then set to false.
                tree = Timber.Forest;
                tree.tag("ProjectsViewModel");
                tree.w("projectType is not recognizable");
                ld2.setValue(false);
                return ld2;
        }
    }

    /**
     * Copies the id and name and parses the thumbnail and video URL strings with Uri.parse, which
     * does not validate them. The caller's type is stored as given, so one descriptor can yield
     * items for different lists.
     */
    public final ProjectInfoItem createProjectInfoItem(RemoteProjectDescriptor remoteProject,
                                                       ProjectType type) {
        String id = remoteProject.getId();

        String name = remoteProject.getName();

        Uri thumborUri = Uri.parse(remoteProject.getThumbnailUrl());

        Uri videoUri = Uri.parse(remoteProject.getVideoUrl());

        return new AutoValue_ProjectInfoItem(id, name, thumborUri, videoUri, type);
    }
}
