/*
 * Serves as both the mapping step and the error handler for creating a project from an imported
 * image. apply turns a Uri into a Single that loads the bitmap with a 3840x2160 Size and saves it
 * through ProjectSaveFunction. accept reports a failure by pushing an error view state and
 * logging. Both use the view model and source info captured at construction.
 */
package unnamed;

import com.dravelin.pixaloop.features.Project;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.imports.view.ImportViewModel;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.util.ImageLoader;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleZipArray;

import timber.log.Timber;

public final class ProjectCreationHandler implements Consumer, Function {
    public final ImportViewModel viewModel;
    public final AssetItem.AssetSourceInfo sourceInfo;

    public ProjectCreationHandler(ImportViewModel importViewModel, AssetItem.AssetSourceInfo assetSourceInfo) {
        this.viewModel = importViewModel;
        this.sourceInfo = assetSourceInfo;
    }

    @Override
    public final void accept(final Object obj) {
        ImportViewModel importViewModel = this.viewModel;
        AssetItem.AssetSourceInfo assetSourceInfo = this.sourceInfo;
        Throwable error = (Throwable) obj;

        // The UI gets the error state first. The log then names the source asset's uri, not the
        // Uri given to apply.
        importViewModel.viewStateLiveData.setValue(new ImportViewModel.ImportViewState(ImportViewModel.ImportViewState.UiAction.SHOW_ERROR_MESSAGE));

        Timber.Forest forest = Timber.Forest;
        forest.tag("ImportViewModel");
        forest.e(error, "Failed creating new project with imagePath: " + assetSourceInfo.uri);
    }

    @Override
    public final Object apply(final Object obj) {
        final ImportViewModel importViewModel = this.viewModel;
        final AssetItem.AssetSourceInfo assetSourceInfo = this.sourceInfo;
        final Uri uri = (Uri) obj;

        Single result;
        // With a url, the project loaded from it is zipped with the bitmap, so both must finish
        // before the save runs. Without one, the bitmap alone is flatMapped into the save.
        if (importViewModel.hasUrl()) {
            final ProjectRepository projectRepository = importViewModel.projectRepository;
            final Uri sourceUri = assetSourceInfo.uri;
            final Single projectSingle = projectRepository.loadProject(importViewModel.url).map(Project::getCurrentStep);
            // A failed project load is replaced through ProjectRepositoryFunction mode 4 instead
            // of failing the zip, but bitmap errors still fail it.
            final Single projectSource = projectSingle.onErrorReturn(new ProjectRepositoryFunction(projectRepository, 4));
            // The bitmap is read from the Uri passed to apply, while the save gets sourceInfo.uri.
            final Single<Bitmap> bitmapSingle = ImageLoader.loadBitmap(uri, projectRepository.context, new Size(3840, 2160));
            // toFunction adapts ProjectSaveFunction as a two-argument function over the zip array,
            // called with the step first and the bitmap second.
            final Function zipper = Functions.toFunction(new ProjectSaveFunction(projectRepository, sourceUri));
            final SingleSource[] sources = {projectSource, bitmapSingle};
            result = new SingleZipArray<>(sources, zipper);
        } else {
            final ProjectRepository projectRepository2 = importViewModel.projectRepository;
            final Uri sourceUri = assetSourceInfo.uri;
            result = ImageLoader.loadBitmap(uri, projectRepository2.context, new Size(3840, 2160)).flatMap(new ProjectSaveFunction(projectRepository2, sourceUri));
        }

        return result;
    }
}
