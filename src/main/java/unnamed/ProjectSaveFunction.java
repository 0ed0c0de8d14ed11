/*
 * Creates a project with a thumbnail at the captured URI through the repository, and works as
 * either an RxJava Function or a BiFunction. The one-argument form starts the project from a new
 * step with an empty caption. The two-argument form starts it from the step it is given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class ProjectSaveFunction implements Function, BiFunction {
    public final ProjectRepository repository;
    public final Uri uri;

    public ProjectSaveFunction(ProjectRepository projectRepository, Uri projectUri) {
        this.repository = projectRepository;
        this.uri = projectUri;
    }

    @Override
    public final Object apply(Object bitmap) {
        ProjectRepository projectRepository = this.repository;
        Uri projectUri = this.uri;
        Bitmap thumbnailBitmap = (Bitmap) bitmap;
        // Only this form null-checks the repository up front; the two-argument form fails inside
        // the call instead.
        Objects.requireNonNull(projectRepository);

        SessionStep.Builder builder = SessionStep.builder();
        // The caption is an empty string, so the first step of a new project carries no text.
        builder.setSessionStepCaption(SessionStepCaption.create(""));
        SessionStep initialStep = builder.build();
        // The repository's result is returned as it is, not waited on, so the caller gets that
        // result object rather than a Project.
        return projectRepository.createProjectWithThumbnail(thumbnailBitmap, projectUri, initialStep);
    }

    @Override
    public final Object apply(Object sessionStep, Object bitmap) {
        ProjectRepository projectRepository = this.repository;
        Uri projectUri = this.uri;
        // Both casts throw ClassCastException if the arguments come in the other order or have
        // other types.
        SessionStep currentStep = (SessionStep) sessionStep;
        Bitmap thumbnailBitmap = (Bitmap) bitmap;

        // Unlike the one-argument form, this calls blockingGet() on the save result and returns that value
        // as a Project.
        return (Project) projectRepository.createProjectWithThumbnail(thumbnailBitmap, projectUri, currentStep).blockingGet();
    }
}
