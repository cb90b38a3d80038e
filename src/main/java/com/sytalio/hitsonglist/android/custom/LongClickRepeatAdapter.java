/*
 * Turns a long press into repeated clicks. The long-click listener posts a runnable that
 * reschedules itself on a Handler, and the touch listener removes that runnable when the finger
 * lifts or the gesture is cancelled.
 */
package com.sytalio.hitsonglist.android.custom;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 長押しの間、Viewのクリックを一定間隔で繰り返させる。
 */
public class LongClickRepeatAdapter {

	/**
	 * Once the view is long-pressed, its click runs every intervalMillis until it is released.
	 * The view's own long-click listener is replaced.
	 */
	public static void bless(final int intervalMillis, final View view) {
		// new Handler() binds to the calling thread's Looper, so bless must run on a thread that
		// has one, such as the UI thread.
		final Handler handler = new Handler();
		final Runnable repeat = new Runnable() {
			public void run() {
				view.performClick();
				// Posting itself again keeps the clicks coming until removeCallbacks drops the
				// pending post.
				handler.postDelayed(this, intervalMillis);
			}
		};
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				handler.post(repeat);
				return true;
			}
		});
		//指を離したら繰り返しを止める
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					handler.removeCallbacks(repeat);
				}
				// Returning false leaves the event to the view's own handling, so a short tap
				// still clicks and a long press is still detected.
				return false;
			}
		});
	}
}
