/*
 * Shows the splash layout, then after half a second a Runnable posted to a Handler opens
 * JukeboxActivity with a custom transition and finishes this screen, so pressing back from the
 * jukebox does not return here.
 */
package com.sytalio.hitsonglist.android.csv.bean;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sytalio.hitsonglist.android.R;
import com.sytalio.hitsonglist.android.activity.AbsActivity;
import com.sytalio.hitsonglist.android.activity.JukeboxActivity;

/**
 * スプラッシュ画面.
 */
public class SplashActivity extends AbsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        // 0.5秒後にスプラッシュ画面を消す
        long mDelayMillis = 500;

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so the posted runnable may start activities.
        final Handler hdl = new Handler();
        hdl.postDelayed(new splashHandler(), mDelayMillis);
    }

    /**
     * ハンドラ.
     */
    class splashHandler implements Runnable {
        public void run() {

            // スプラッシュ画面消去後に起動するActivity
            Intent intent = new Intent(getApplication(), JukeboxActivity.class);
            startActivity(intent);

            // アクティビティ遷移時にアニメーション効果を設定する
            overridePendingTransition(R.anim.splash_out, R.anim.splash_in);
            finish();

        }
    }
}
