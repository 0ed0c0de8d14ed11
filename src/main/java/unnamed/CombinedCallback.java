/*
 * One class that serves as both an RxJava Function and a Play services Task Continuation, holding
 * five untyped objects whose meaning depends on the variant. With variant 0, apply() forwards the
 * stored stream manager, string and three functions plus a FetchEligibleCampaignsResponse to
 * InAppMessageStreamManager.h. Any other variant treats the input as a zip File and creates a
 * local project through ProjectRepository. then() ignores the variant and passes the stored
 * handler, two tasks, date and map, with the completed task, to ConfigFetchHandler.a.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.Date;
import java.util.Map;

public final class CombinedCallback implements Function, Continuation {
    // Selects which callback body this instance runs.
    public final int variant;
    /**
     * Field names follow the generic constructor's argument positions (obj to first, obj2 to
     * second and so on), not their declaration order.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object fifth;

    /**
     * Fixes variant 2 and stores the project name in second and the other string in fifth, the
     * slots apply() reads them from.
     */
    public CombinedCallback(ProjectRepository projectRepository, Uri uri, SessionStep sessionStep, String str, String str2) {
        this.variant = 2;
        this.first = projectRepository;
        this.third = uri;
        this.fourth = sessionStep;
        this.second = str;
        this.fifth = str2;
    }

    public CombinedCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return InAppMessageStreamManager.h((InAppMessageStreamManager) this.first, (String) this.second, (Function) this.third, (Function) this.fourth, (Function) this.fifth, (FetchEligibleCampaignsResponse) obj);
            // Every variant except 0 lands here, including variant 2 from the typed constructor;
            // the casts throw ClassCastException if the fields hold other types.
            default:
                ProjectRepository projectRepository = (ProjectRepository) this.first;
                Uri uri = (Uri) this.third;
                SessionStep sessionStep = (SessionStep) this.fourth;
                String projectName = (String) this.second;
                String str2 = (String) this.fifth;
                File zipFile = (File) obj;
                return projectRepository.createProject(zipFile, uri, sessionStep, projectName, str2, ProjectType.LOCAL_PROJECT);
        }
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.a(
                (ConfigFetchHandler) this.first,
                (Task) this.second,
                (Task) this.third,
                (Date) this.fourth,
                (Map) this.fifth,
                task
        );
    }

}
