/*
 * Posts each value an Rx stream emits into a MutableLiveData, and the variant picks the cast and
 * any wrapping. Variants 0 to 6 cast the value and set it as is, 7 wraps an ActionState in a
 * SelfDisposableEvent, and any other variant maps a Boolean to a LaunchScreenUiModel. Because
 * LiveData.setValue must run on the main thread, the stream has to deliver its values on it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.dravelin.common.render.ltview.NavigationMode;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.edit.animate.AnimateUIModel;
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetUIModel;
import com.dravelin.pixaloop.edit.element.ElementUIModel;
import com.dravelin.pixaloop.mainActivity.MainActivityScreenLauncherHelper;
import com.dravelin.pixaloop.util.ActionState;

import io.reactivex.functions.Consumer;

public final class LiveDataPoster implements Consumer {
    public final int variant;
    public final MutableLiveData liveData;

    public LiveDataPoster(MutableLiveData mutableLiveData, int variant) {
        this.variant = variant;
        this.liveData = mutableLiveData;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                this.liveData.setValue((AnimateUIModel) obj);
                return;
            case 1:
                // Variants 1, 3, 5 and 6 do the same thing: cast the value to NavigationMode and
                // set it.
                this.liveData.setValue((NavigationMode) obj);
                return;
            case 2:
                this.liveData.setValue((EffectsWidgetUIModel) obj);
                return;
            case 3:
                this.liveData.setValue((NavigationMode) obj);
                return;
            case 4:
                this.liveData.setValue((ElementUIModel) obj);
                return;
            case 5:
                this.liveData.setValue((NavigationMode) obj);
                return;
            case 6:
                this.liveData.setValue((NavigationMode) obj);
                return;
            case 7:
                MutableLiveData target = this.liveData;
                ActionState outcome = (ActionState) obj;
                // A new wrapper object is made for each emission.
                target.setValue(new SelfDisposableEvent<>(outcome));
                return;
            default:
                // true and false map to models built with that same value.
                this.liveData.setValue(((Boolean) obj).booleanValue() ? new MainActivityScreenLauncherHelper.LaunchScreenUiModel(true) : new MainActivityScreenLauncherHelper.LaunchScreenUiModel(false));
                return;
        }
    }
}
