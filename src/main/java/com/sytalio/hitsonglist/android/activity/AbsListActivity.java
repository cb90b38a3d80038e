/*
 * Gives list screens the same setup as AbsActivity: no title bar, portrait lock, the progress
 * features, and the display's pixel width and height stored for subclasses. Unlike AbsActivity, it
 * leaves the volume-key stream unchanged.
 */
package com.sytalio.hitsonglist.android.activity;

import android.app.ListActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

public class AbsListActivity  extends ListActivity{


	protected DisplayMetrics metrics;

	protected int widthPixels   = 0;
	protected int heightPixels   = 0;
	public int deviceSizeVal = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//タイトルバーを消す
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//縦向き固定
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		//解像度の取得
		metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		widthPixels = metrics.widthPixels;
		heightPixels = metrics.heightPixels;
	}

}
