/*
 * One RxJava Function with three roles chosen by kind, all bound to the same RemoteProjectsManager
 * and string. The roles are an error handler that retries a failed localized download in English,
 * a mapper that stores downloaded JSON and publishes the parsed project list, and an error handler
 * that turns any failure into a download of the given project.
 */
package unnamed;

import com.google.gson.Gson;
import com.dravelin.pixaloop.remote_resources.DownloadFileException;
import com.dravelin.pixaloop.remote_resources.RemoteProjectsManager;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.BlockingMultiObserver;

import java.util.Objects;

import timber.log.Timber;

public final class RemoteProjectsFunction implements Function {
    public final int kind;
    public final RemoteProjectsManager manager;
    /**
     * Kind 0 treats this string as a language code; kinds 1 and 2 use it as a project id.
     */
    public final String projectId;

    public RemoteProjectsFunction(RemoteProjectsManager remoteProjectsManager, String projectId, int kind) {
        this.kind = kind;
        this.manager = remoteProjectsManager;
        this.projectId = projectId;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                RemoteProjectsManager remoteProjectsManager = this.manager;
                String language = this.projectId;
                Throwable error = (Throwable) obj;
                Gson gson = RemoteProjectsManager.gson;
                Objects.requireNonNull(remoteProjectsManager);
                // Only a server error for a non-English locale falls back to the English download
                if (language.equals("en") || !(error instanceof DownloadFileException) || !((DownloadFileException) error).reason.equals(DownloadFileException.Reason.SERVER_ERROR_RESPONSE_CODE)) {
                    // English requests, errors that are not download errors, and download errors
                    // with any other reason are passed on unchanged as a failed Single.
                    return Single.error(error);
                }
                // The fallback resolves the English locale through the manager and reuses the same
                // downloader and download options.
                return remoteProjectsManager.fileDownloader.download(remoteProjectsManager.resolveLocale("en"), 5242880, remoteProjectsManager.downloadOptions);
            case 1:
                RemoteProjectsManager remoteProjectsManager2 = this.manager;
                String projectId = this.projectId;
                String json = (String) obj;
                // The file is written before parsing, so the stored copy exists even if parsing
                // later fails; getBytes encodes with the platform default charset.
                Completable write = Storage.writeFileAsync(remoteProjectsManager2.getProjectFile(projectId), json.getBytes());
                BlockingMultiObserver blockingMultiObserver = new BlockingMultiObserver();
                write.subscribe(blockingMultiObserver);
                // Blocks the calling thread until the write finishes; a write error is rethrown
                // here and stops the mapping before anything is published.
                blockingMultiObserver.blockingGet();
                RemoteProjectsConfigurationDescriptor remoteProjectsConfigurationDescriptor = RemoteProjectsManager.gson.fromJson(json, RemoteProjectsConfigurationDescriptor.class);
                // Subscribers of projectsSubject receive the descriptor list before the descriptor
                // itself is returned downstream.
                remoteProjectsManager2.projectsSubject.onNext(remoteProjectsConfigurationDescriptor.remoteProjectDescriptors);
                return remoteProjectsConfigurationDescriptor;
            default:
                RemoteProjectsManager remoteProjectsManager3 = this.manager;
                String rodProjectId = this.projectId;
                Throwable droppedError = (Throwable) obj;
                Objects.requireNonNull(remoteProjectsManager3);
                // The incoming error is dropped and only the id is logged. The download
                // defers the work until subscription.
                Timber.tag("RemoteProjectsManager").i("Downloading rod project with id: [" + rodProjectId + "]");
                return remoteProjectsManager3.downloadProject(rodProjectId);
        }
    }
}
