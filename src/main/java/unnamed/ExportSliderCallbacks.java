/*
 * Serves the export duration slider in two roles, and both snap the raw slider value with the
 * fragment's findClosestValue over the same list. As a value formatter it turns the snapped value
 * into a seconds label. As an animator value function it returns the snapped value itself.
 */
package unnamed;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.ui.slider.Slider;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;

import java.util.List;
import java.util.Objects;

public final class ExportSliderCallbacks implements Slider.ValueFormatter, SliderAnimator.SliderValueFunction {
    public final ExportFragment fragment;
    public final List values;

    public ExportSliderCallbacks(ExportFragment exportFragment, List list) {
        this.fragment = exportFragment;
        this.values = list;
    }

    public final String formatValue(float value) {
        ExportFragment exportFragment = this.fragment;
        List list = this.values;
        Objects.requireNonNull(exportFragment);
        try {
            // The snapped float is cut to an int for the label, so 4.0 shows as 4.
            // Fragment.getString throws IllegalStateException when the fragment has no context,
            // and the label then falls back to an empty string.
            return exportFragment.getString(R.string.export_duration_seconds, new Object[]{Integer.valueOf((int) exportFragment.findClosestValue(list, value))});
        } catch (IllegalStateException unused) {
            return "";
        }
    }

    public final float computeValue(float value) {
        ExportFragment exportFragment = this.fragment;
        List list = this.values;
        // This does the same snapping as the label but leaves the float untruncated.
        return exportFragment.findClosestValue(list, value);
    }
}
