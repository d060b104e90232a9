package com.ssm.happyholidpmaker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with a two-finger pinch.
 */
public class MultiTouchListener implements View.OnTouchListener {
	/**
	 * lastX and lastY hold raw screen coordinates, because the view's own coordinates move with it
	 * as it is translated.
	 */
	float lastX, lastY, startSpacing, startScale;
	boolean dragging;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpacing = spacing(view, event);
			startScale = view.getScaleX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				// Scale follows the ratio of the finger spacing to the spacing when the second
				// finger landed: fingers 10 apart that spread to 20 double the scale.
				float scale = startScale * spacing(view, event) / startSpacing;
				view.setScaleX(scale);
				view.setScaleY(scale);
			} else if (dragging) {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
			}
			break;
		}
		// A drag goes on only from a one-finger event, so lifting one finger of a pinch does not
		// make the view jump.
		dragging = event.getPointerCount() == 1;
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}

	// The distance between the two fingers on screen; event coordinates are the view's own, which
	// shrink as it grows.
	float spacing(View view, MotionEvent event) {
		return view.getScaleX() * (float) Math.hypot(event.getX(0) - event.getX(1),
				event.getY(0) - event.getY(1));
	}
}
