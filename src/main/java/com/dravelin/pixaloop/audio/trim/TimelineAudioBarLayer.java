/*
 * Draws a trim timeline layer. It draws one vertical line per audio bar in the visible range, then
 * a row of short ticks up to the end of the full audio, then two border lines around a selection
 * window centered in the track. Nothing is drawn until model, trackWidth and selectionWidth are
 * set from outside, since the widths start at -1. The paint for each bar depends on whether it
 * lies inside the selection, whether the model is trimmed, and where the bar sits relative to the
 * play head.
 */
package com.dravelin.pixaloop.audio.trim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.common.render.types.TimeRange;
import com.dravelin.common.timeline.TimelineDrawUtil;
import com.dravelin.common.timeline.TimelineLayer;
import com.dravelin.pixaloop.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TimelineAudioBarLayer implements TimelineLayer {

  public final Paint barPaint;
  public final Paint selectedBarPaint;
  public final Paint borderPaint;
  public final Paint playedBarPaint;

  public final float barScale;
  public final float tickWidth;
  public final float tickSpacing;

  @Nullable
  public AudioTrimUIModel model;

  public int trackWidth = -1;
  public int selectionWidth = -1;

  public TimelineAudioBarLayer(@NonNull Context context) {
    Objects.requireNonNull(context);

    barPaint = createPaint(context, R.dimen.timeline_audio_bar_width,
        R.color.timeline_audio_bar_color, R.integer.timeline_audio_bar_alpha);

    playedBarPaint = createPaint(context, R.dimen.timeline_audio_bar_width,
        R.color.timeline_audio_bar_played_color, null);

    selectedBarPaint = createPaint(context, R.dimen.timeline_audio_bar_width,
        R.color.timeline_audio_bar_selected_color, null);

    borderPaint = createPaint(context, R.dimen.timeline_bar_end_line_width,
        R.color.timeline_audio_bar_border_color, null);

    // Maps a peak of Short.MAX_VALUE to half the bar height dimension, because each line extends
    // both ways from the vertical center; for example a 64 px dimension and a value of 16384 give
    // about 16 px each way.
    barScale = context.getResources().getDimension(R.dimen.timeline_audio_bar_height) / 2.f /
        Short.MAX_VALUE;

    tickWidth = context.getResources().getDimension(R.dimen.timeline_audio_bar_width);
    tickSpacing = context.getResources().getDimension(R.dimen.timeline_audio_tick_spacing);
  }

  public static Paint createPaint(Context context, @DimenRes int strokeWidthResId,
      @ColorRes int colorResId, @IntegerRes @Nullable Integer alphaResId) {
    Paint paint = new Paint();
    paint.setColor(context.getColor(colorResId));
    paint.setStrokeWidth(context.getResources().getDimension(strokeWidthResId));
    if (alphaResId != null) {
      // Alpha is set after the color because setColor also replaces the alpha; with no alpha
      // resource, the color's own alpha stays.
      paint.setAlpha(context.getResources().getInteger(alphaResId));
    }

    return paint;
  }

  @Override
  public void draw(@NonNull Canvas canvas, @NonNull TimeRange timeRange) {
    if (model == null || trackWidth <= 0 || selectionWidth <= 0) {
      return;
    }

    // The selection is centered in the track: trackWidth 1000 and selectionWidth 400 put the
    // borders at 300 and 700 px.
    final int selectionStartPx = (trackWidth - selectionWidth) / 2;
    final int selectionEndPx = selectionStartPx + selectionWidth;

    // draw the audio bars
    final float centerY = canvas.getHeight() / 2.f;

    float barLastXPx = 0f;

    final float playHeadUs = TimeUnit.MILLISECONDS.toMicros(model.getStartTime());
    final boolean isTrimmed = model.isTrimmed();

    for (AudioBar bar : model.getBars()) {
      long barTimeUs = bar.getTime();
      // The range is half-open, so a bar exactly at the end time is skipped.
      if (timeRange.getStartUs() > barTimeUs || timeRange.getEndUs() <= barTimeUs) {
        continue;
      }
      barLastXPx = TimelineDrawUtil.timeToPx(barTimeUs, canvas, timeRange);
      final boolean isPlayed = barTimeUs > playHeadUs;
      final boolean isOutsideSelection = barLastXPx < selectionStartPx || barLastXPx > selectionEndPx;
      final Paint barDrawPaint;
      // Outside the selection selectedBarPaint is used. Inside it, an untrimmed model uses
      // barPaint, and a trimmed one uses barPaint for bars later than the play head and
      // playedBarPaint for the rest.
      if (isOutsideSelection) {
        barDrawPaint = selectedBarPaint;
      } else if (!isTrimmed) {
        barDrawPaint = barPaint;
      } else {
        barDrawPaint = isPlayed ? barPaint : playedBarPaint;
      }

      // Height never drops below 1 px, so silent bars still show as a short line.
      final float barHeight = Math.max(barScale * bar.getValue(), 1f);
      canvas.drawLine(barLastXPx, centerY - barHeight,
          barLastXPx, centerY + barHeight, barDrawPaint);
    }

    // draw ticks
    long endTimePx = TimeUnit.MILLISECONDS.toMicros(model.getFullAudioDurationMs());

    // Ticks start one tick pitch past the last drawn bar, or at the timeline's zero if that lies
    // further right; with no bar drawn, barLastXPx stays 0.
    float tickFromPx = Math.max(barLastXPx + tickWidth + tickSpacing,
        TimelineDrawUtil.timeToPx(0, canvas, timeRange));

    float tickToPx = Math.min(canvas.getWidth(), TimelineDrawUtil.timeToPx(endTimePx, canvas, timeRange));

    final float tickFullWidth = tickWidth + tickSpacing;
    // A tick is only as long as the stroke is wide, so ticks show as dots; the borders drawn after
    // them sit on top.
    final float tickYoffset = tickWidth / 2f;

    while (tickFromPx <= tickToPx) {
      boolean isOutsideSelection = tickFromPx < selectionStartPx || tickFromPx > selectionEndPx;
      final Paint tickDrawPaint = isOutsideSelection ? selectedBarPaint : barPaint;

      canvas.drawLine(tickFromPx, centerY - tickYoffset,
          tickFromPx, centerY + tickYoffset, tickDrawPaint);

      tickFromPx += tickFullWidth;
    }

    // draw selection borders
    canvas.drawLine(selectionStartPx, 0, selectionStartPx, canvas.getHeight(), borderPaint);
    canvas.drawLine(selectionEndPx, 0, selectionEndPx, canvas.getHeight(), borderPaint);
  }
}
