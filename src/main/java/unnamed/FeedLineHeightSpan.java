/*
 * Adjusts the font metrics of each line covered by this span, reading a pixel size from the
 * OceanFragment's resources every time a line is measured.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.dravelin.pixaloop.imports.view.OceanFragment;

public final class FeedLineHeightSpan implements LineHeightSpan {
    public final OceanFragment fragment;

    public FeedLineHeightSpan(OceanFragment fragment) {
        this.fragment = fragment;
    }

    // Shifts the whole line down by a fixed dimension.
    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fontMetrics) {
        // Read on every chooseHeight call. It needs the fragment to be attached, since
        // Fragment.getResources requires a context.
        int offset = this.fragment.getResources().getDimensionPixelSize(2131166120);
        // All four metrics move by the same offset, so the line height is unchanged. With offset
        // 8, top -20 and bottom 5 become -12 and 13, still 25 apart.
        fontMetrics.top += offset;
        fontMetrics.ascent += offset;
        fontMetrics.bottom += offset;
        fontMetrics.descent += offset;
    }
}
