/*
 * Draws the selection frame for an element overlay. It has a rounded outline around the model
 * rectangle and, to its right, a filled handle panel with a top and a bottom icon split by a
 * divider line. All of it is rotated together about the rectangle center. setModel stores the
 * model and toggles visibility, and onDraw lays everything out from that model and the dimensions
 * read in the constructor. Changing this handle geometry affects the tap targets ElementController
 * derives from the same dimensions.
 */
package com.dravelin.pixaloop.edit.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.R;

public class ElementView extends View {
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint linePaint = new Paint();
    public final RectF handleRect = new RectF();
    public final PointF topHandlePos = new PointF();
    public final PointF bottomHandlePos = new PointF();
    public ElementUIModel model;
    public float handleOffset;
    public float strokeWidth;
    public float cornerRadius;
    public float handleX;
    public float handleTop;
    public float handleRight;
    public Drawable topHandleIcon;
    public Drawable bottomHandleIcon;
    public float handlePadding;
    public int handleSize;
    public int lineSpacing;

    public ElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int highlightColor = context.getColor(R.color.highlight);
        strokePaint.setColor(highlightColor);
        strokeWidth = getResources().getDimension(R.dimen.element_view_stroke_width);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        cornerRadius = getResources().getDimension(R.dimen.element_view_corner_radius);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(highlightColor);

        int gapHandleToHighlight = getResources().getDimensionPixelSize(R.dimen.gap_tiny);
        // Half the stroke is added so the handle panel starts past the outer edge of the outline,
        // not its centerline.
        handleOffset = gapHandleToHighlight + strokeWidth / 2f;

        topHandleIcon = getContext().getDrawable(R.drawable.icon_xblack_highlight);
        bottomHandleIcon = getContext().getDrawable(R.drawable.icon_flip_highlight);

        handlePadding = getResources().getDimensionPixelSize(R.dimen.padding_small);
        handleSize = getResources().getDimensionPixelSize(R.dimen.icon_large);
        lineSpacing = getResources().getDimensionPixelSize(R.dimen.divider_height);

        linePaint.setColor(context.getColor(R.color.white75));
        linePaint.setStrokeWidth(lineSpacing);
    }

    public void setModel(@NonNull ElementUIModel model) {
        // Equal models are skipped to avoid redundant invalidation; the first call always proceeds
        // because equals(null) is false.
        if (model.equals(this.model)) {
            return;
        }

        this.model = model;
        setVisibility(model.isVisible() ? VISIBLE : GONE);
        invalidate();
    }

    public void placeIcon(PointF pos, Drawable iconDrawable) {
        // Centers a handleSize square on pos, rounding to whole pixels.
        int x = Math.round(pos.x - handleSize / 2f);
        int y = Math.round(pos.y - handleSize / 2f);
        iconDrawable.setBounds(x, y, Math.round(x + handleSize), Math.round(y + handleSize));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null) {
            return;
        }
        canvas.save();
        // The angle is in radians; it is converted to degrees and truncated to an int before
        // rotating about the rect center. save and restore keep the rotation from outlasting this
        // draw.
        int rotation = (int) Math.toDegrees(model.getAngle());
        canvas.rotate(rotation, model.getRect().centerX(), model.getRect().centerY());
        canvas.drawRoundRect(model.getRect(), cornerRadius, cornerRadius, strokePaint);


        handleTop = model.getRect().top - strokeWidth / 2f;
        handleX = model.getRect().right + handleOffset;
        handleRight = handleX + handlePadding * 2 + handleSize;
        // The panel holds two icons, each padded above and below, plus the divider. Padding 8,
        // icon 24 and divider 1 give a height of 81 and a width of 40.
        float handleBottom = handleTop + 4 * handlePadding + 2 * handleSize + lineSpacing;

        handleRect.set(handleX, handleTop, handleRight, handleBottom);
        canvas.drawRoundRect(handleRect, cornerRadius, cornerRadius, fillPaint);


        float centerX = handleX + handleSize / 2f + handlePadding;
        float centerY = handleTop + handleSize / 2f + handlePadding;
        topHandlePos.set(centerX, centerY);
        // The bottom icon sits one icon, one divider and two paddings lower; in that example the
        // centers are 20 and 61 below handleTop.
        centerY = centerY + handleSize + lineSpacing + handlePadding * 2;
        bottomHandlePos.set(centerX, centerY);

        placeIcon(topHandlePos, topHandleIcon);
        topHandleIcon.draw(canvas);

        placeIcon(bottomHandlePos, bottomHandleIcon);
        bottomHandleIcon.draw(canvas);

        // The divider sits just under the top icon's bottom padding, 40 below handleTop in that
        // example.
        float y = handleTop + handlePadding + handleSize + handlePadding;
        canvas.drawLine(handleX, y, handleRight, y, linePaint);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
