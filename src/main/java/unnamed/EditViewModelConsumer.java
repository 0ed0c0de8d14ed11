/*
 * Packs an owner, a payload and an int index into one object that serves four callback interfaces,
 * and the interface method that is called decides how the fields are cast. accept either applies a
 * session step to the edit view model or logs a failure for a project step. invoke forwards an
 * analytics event with the index to a media3 or ExoPlayer 2 listener. execute hands the uploader's
 * d a transport context and the index plus one. accept and invoke both read the variant, and each
 * gives 0 its own meaning; execute ignores it.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionStep;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import timber.log.Timber;

public final class EditViewModelConsumer implements ListenerSet.Event, SynchronizationGuard.CriticalSection, com.google.android.exoplayer2.util.ListenerSet.Event, Consumer {
    public final int variant;
    public final Object owner;
    public final int index;
    public final Object payload;

    /**
     * Variant 0: accept applies each emitted SessionStep at this index to the given model.
     */
    public EditViewModelConsumer(EditViewModel editViewModel, int index, EditModel editModel) {
        this.variant = 0;
        this.owner = editViewModel;
        this.index = index;
        this.payload = editModel;
    }

    public EditViewModelConsumer(Object owner, Object payload, int index, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Variant 1: accept treats each emission as a Throwable and logs it using this format.
     */
    public EditViewModelConsumer(String format, Project project, int index) {
        this.variant = 1;
        this.owner = format;
        this.payload = project;
        this.index = index;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.variant) {
            case 0:
                final EditViewModel editViewModel = (EditViewModel) this.owner;
                final int i = this.index;
                final EditModel editModel = (EditModel) this.payload;
                SessionStep step = (SessionStep) obj;
                editViewModel.applySessionStep(i, new MultiCallbackAdapter(editViewModel, step, 2), true, editModel);
                return;
            default:
                String str = (String) this.owner;
                Project project = (Project) this.payload;
                int stepIndex = this.index;
                Throwable th = (Throwable) obj;
                Timber.Forest forest = Timber.Forest;
                forest.tag("EditViewModel");
                // Locale.US keeps the output the same on any device locale; the format receives
                // the project id and then the step index, so "project %s step %d" with index 3
                // logs the id followed by "step 3".
                forest.e(th, String.format(Locale.US, str, project.getId(), Integer.valueOf(stepIndex)));
                return;
        }
    }

    @Override // ListenerSet.Event of media3 and ExoPlayer 2
    public void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((AnalyticsListener) obj).V((AnalyticsListener.EventTime) this.owner, this.index);
                return;
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).b((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.owner, this.index);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.owner;
        TransportContext transportContext = (TransportContext) this.payload;
        int i = this.index;
        // Passes index plus one, so an index of 2 reaches the call as 3.
        uploader.d.a(transportContext, i + 1);
        return null;
    }
}
