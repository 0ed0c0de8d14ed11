/*
 * Draws the effects widget as two stroked circles around the model's center: a handle whose fixed
 * radius comes from resources, and an outer circle with the model's radius. New models arrive
 * through setModel, which also shows or hides the view.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

public class EffectsWidgetView extends View {

    @Nullable
    public EffectsWidgetUIModel model = null;
    public Paint paint;
    public float handleRadius;

    public EffectsWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.widgetPrimaryColor, null));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.effectsImageOvelStrokeWidthDp));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        handleRadius = getResources().getDimension(R.dimen.effectsImageOvelRadiusDp);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a first model arrives.
        if (model == null) {
            return;
        }
        canvas.drawCircle(model.getCenterX(), model.getCenterY(), handleRadius, paint);
        canvas.drawCircle(model.getCenterX(), model.getCenterY(), model.getRadius(), paint);
    }

    public void setModel(EffectsWidgetUIModel newWidgetUIModel) {
        if (newWidgetUIModel == null) {
            return;
        }
        // Models equal by value are ignored, so repeats cause no redraw; GONE hides a model marked
        // invisible, and invalidate schedules onDraw.
        if (!newWidgetUIModel.equals(model)) {
            model = newWidgetUIModel;
            setVisibility(model.isVisible() ? View.VISIBLE : View.GONE);
            invalidate();
        }
    }
}
