/*
 * Shows the splash layout, then, after a 500 ms delay posted to a Handler on the main thread,
 * opens the jukebox screen with custom transition animations. It then finishes itself so that back
 * does not return here.
 */
package com.sytalio.hitsonglist.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sytalio.hitsonglist.android.R;

public class SplashActivity extends AbsActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//レイアウト設定
		setContentView(R.layout.splash);

		long mDelayMillis = 500;

		//0.5秒後にメイン画面へ遷移
		Handler handler = new Handler();
		handler.postDelayed(new splashHandler(), mDelayMillis);
	}

	class splashHandler implements Runnable {
		public void run() {
			Intent intent = new Intent(getApplication(), JukeboxActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.splash_out, R.anim.splash_in);
			finish();
		}
	}
}
