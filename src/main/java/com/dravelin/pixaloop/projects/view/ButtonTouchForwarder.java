/*
 * Relays every touch event a view receives to a held image button; each kind value takes the same
 * path.
 */
package com.dravelin.pixaloop.projects.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public final class ButtonTouchForwarder implements View.OnTouchListener {
	public final ImageButton button;
	public final int kind;

	public ButtonTouchForwarder(ImageButton imageButton, int kind) {
		this.kind = kind;
		this.button = imageButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (this.kind) {
			case 0:
				this.button.dispatchTouchEvent(motionEvent);
				// Returning false leaves the event unconsumed, so the touched view still handles
				// it itself.
				return false;
			default:
				this.button.dispatchTouchEvent(motionEvent);
				return false;
		}
	}
}
