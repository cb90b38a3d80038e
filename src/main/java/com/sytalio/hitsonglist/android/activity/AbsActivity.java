/*
 * Sets up the screens that extend it. onCreate hides the title bar, locks portrait orientation,
 * requests the progress window features and sends the volume keys to the music stream. It then
 * stores the display's pixel width and height in fields that subclasses can read after calling
 * super.onCreate.
 */
package com.sytalio.hitsonglist.android.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

public class AbsActivity extends Activity {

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

		// Window features must be requested before any content view is set, so they are requested
		// here, ahead of each subclass's setContentView.
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		//音量コントロール設定(音源の設定によりデフォルトが変わる。。。)
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//解像度の取得
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		widthPixels = metrics.widthPixels;
		heightPixels = metrics.heightPixels;
	}
}
