/*
 * Rebuilds the export screen's duration control each time a new DurationConfig arrives. Equal
 * minimum and maximum leave nothing to choose, so the slider group is hidden and a text label
 * shows the single duration. Otherwise the label is hidden, and the slider gets a value formatter,
 * a range and an animator, all built from a list of allowed values spaced 6 apart.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.export.DurationConfig;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.export.ExportViewModel;
import com.dravelin.pixaloop.ui.slider.Slider;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DurationObserver implements Observer {
    public final ExportFragment fragment;
    public final Group group;
    public final TextView label;
    public final Slider slider;
    /**
     * Used only when the bounds differ: it is scaled by minimum over rounded maximum to give the
     * first int passed to SliderAnimator.
     */
    public final int width;

    public DurationObserver(ExportFragment exportFragment, Group group, TextView textView, int width, Slider slider) {
        this.fragment = exportFragment;
        this.group = group;
        this.label = textView;
        this.width = width;
        this.slider = slider;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ExportFragment exportFragment = this.fragment;
        Group group = this.group;
        TextView textView = this.label;
        int width = this.width;
        Slider slider = this.slider;
        DurationConfig durationConfig = (DurationConfig) obj;
        Objects.requireNonNull(exportFragment);
        boolean fixedDuration = false;
        // Equal bounds, including both set to -1, select the fixed label, and getMinDuration is
        // then the only value shown.
        if (durationConfig.getMinDuration() == durationConfig.getMaxDuration()) {
            fixedDuration = true;
        }
        if (fixedDuration) {
            // INVISIBLE, so the group keeps its space and the layout does not shift.
            group.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
            // A duration of -1 stands for an endless loop
            if (durationConfig.getMinDuration() == -1) {
                textView.setText(exportFragment.getString(R.string.export_duration_text_title) + "  " + ExportFragment.INFINITY_SYMBOL);
            } else {
                // The string resource is filled with the minimum duration as its only argument.
                textView.setText(exportFragment.getString(R.string.export_duration, Integer.valueOf(durationConfig.getMinDuration())));
            }
        } else {
            int minDuration = durationConfig.getMinDuration();
            // The maximum goes through MathUtils.roundToMultiple with 6, the same step used to
            // build the value list below.
            int maxDuration = MathUtils.roundToMultiple(durationConfig.getMaxDuration(), 6);
            // Example: width 600, minimum 6 and rounded maximum 30 give 600 * 6 / 30 = 120.
            // Integer arithmetic truncates, and width times minimum has to fit in an int.
            int durationMs = width * minDuration / maxDuration;
            float value = minDuration;
            ArrayList arrayList = new ArrayList();
            // Slider steps of 6 from the minimum up to the maximum duration
            while (value <= maxDuration) {
                arrayList.add(Float.valueOf(value));
                value += 6.0f;
            }
            slider.setValueFormatter(new ExportSliderCallbacks(exportFragment, arrayList));
            group.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);
            ExportViewModel exportViewModel = exportFragment.viewModel;
            Objects.requireNonNull(exportViewModel);
            // The export model's total duration is converted from nanoseconds to whole seconds,
            // dropping any fraction. The subject must hold a model here, or getValue yields null
            // and the call throws.
            slider.setRange(0.0f, (float) maxDuration, 0.0f, TimeUnit.NANOSECONDS.toSeconds(exportViewModel.exportModelSubject.getValue().getTotalDurationNs()));
            // The lambda snaps a value to the closest entry of the step list and never lets it
            // drop below the configured minimum. The SliderAnimator is not kept, so all of its
            // effect comes from its constructor.
            new SliderAnimator(slider, durationMs, (float) minDuration, (float) maxDuration, fraction -> Math.max(exportFragment.findClosestValue(arrayList, fraction), durationConfig.getMinDuration()), new ExportItemListener(exportFragment, 2));
        }
    }
}
