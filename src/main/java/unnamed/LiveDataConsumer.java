/*
 * RxJava Consumer that feeds ProjectsViewModel request results into a MutableLiveData, with caseId
 * deciding how obj is read. Cases 0 and 1 forward a List. Case 3 records success as TRUE. Cases 2
 * and 4, and any other value, log a Throwable as a warning and set FALSE.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.dravelin.pixaloop.features.Project;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public final class LiveDataConsumer implements Consumer {
    public final int caseId;
    public final MutableLiveData liveData;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // postValue may be called from any thread and dispatches on the main thread; if
                // several values are posted before dispatch, only the latest is delivered.
                this.liveData.postValue((List) obj);
                return;
            case 1:
                this.liveData.postValue((List) obj);
                return;
            case 2:
                MutableLiveData mutableLiveData = this.liveData;
                Throwable overlayError = (Throwable) obj;
                Timber.tag("ProjectsViewModel").w("Failed to fetch project bundle overlay.\n" + overlayError);
                // setValue must run on the main thread, so the consumers for cases 2 to 5 must
                // receive their values there.
                mutableLiveData.setValue(Boolean.FALSE);
                return;
            case 3:
                MutableLiveData mutableLiveData2 = this.liveData;
                Project project = (Project) obj;
                // The Project is discarded; only the fact that it arrived is recorded.
                mutableLiveData2.setValue(Boolean.TRUE);
                return;
            case 4:
                MutableLiveData mutableLiveData3 = this.liveData;
                Throwable automateError = (Throwable) obj;
                mutableLiveData3.setValue(Boolean.FALSE);
                Timber.tag("ProjectsViewModel").w("Failed to fetch automate project.\n" + automateError);
                return;
            // Every caseId above 4, and every negative one, is handled as a failed rod project
            // fetch.
            default:
                MutableLiveData mutableLiveData4 = this.liveData;
                Throwable rodError = (Throwable) obj;
                mutableLiveData4.setValue(Boolean.FALSE);
                Timber.tag("ProjectsViewModel").w("Failed to fetch rod project.\n" + rodError);
                return;
        }
    }

    public LiveDataConsumer(MutableLiveData mutableLiveData, int caseId) {
        this.caseId = caseId;
        this.liveData = mutableLiveData;
    }
}
