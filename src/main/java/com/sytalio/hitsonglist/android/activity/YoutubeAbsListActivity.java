/*
 * Sets up a portrait-locked list screen that requests the window's horizontal and spinner progress
 * features and can play a fixed, roughly five-second progress animation. start shows both bars,
 * then a worker thread counts mRemain down from 100 and posts each step to the main thread through
 * mHandler, which turns the count into a window progress value. It also defines menu ids, a
 * row-enable rule and rank-based text sizes.
 */
package com.sytalio.hitsonglist.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class YoutubeAbsListActivity extends ListActivity implements View.OnClickListener{

	// 分類
	protected static final int MENU_YOUTUBE_SORT = 11;
	// 更新
	protected static final int MENU_UPDATE = 0;
	// ブラウザで開く
	protected static final int MENU_BROWSER = 1;
	// その他設定
	protected static final int MENU_SETTING = 2;
	// アプリケーション情報
	protected static final int MENU_ABOUT = 3;
	// QRコード
	protected static final int MENU_QR = 4;
	
	// main handler
	protected Handler mHandler = new Handler();

	// 総数
	protected int mTotal;
	// 残り
	protected int mRemain;
	
	// web検索ワード
	protected String mSearchWord = "";

	// 画像リンク (Sns Image Link)
	protected ImageView mImgTwitterTrendLink;
	protected ImageView mImgGoogleTrendLink;
	protected ImageView mImgCommonSearchLink;
	
	// ヘッダーダイアログ
	protected AlertDialog mHeadDialog = null;
	
	/**
	 * Both requestWindowFeature calls must run before any content view is set, so code that sets
	 * the content view has to do so after this method has run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 画面の向きを縦に固定
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// ProgressBar表示
		requestWindowFeature(Window.FEATURE_PROGRESS);
		// ProgressBar表示 (インジケータ)
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
	}
	
	protected void start() {
		// ProgressBar === ProgressDialog
		setProgressBarIndeterminate(false);
		setProgressBarVisibility(true);
		setProgressBarIndeterminateVisibility(true);

		// Each of the 100 steps sleeps 50 ms, so the count reaches zero after about five seconds;
		// an interrupt is only printed, and that step is still counted.
		final Thread threadSet = new Thread(new Runnable() {
			public void run() {
				mTotal = 100;
				mRemain = mTotal;

				do {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mRemain--;

					mHandler.post(new Runnable() {
						public void run() {
							// Reads mRemain when the post runs, not when it was queued: with 70
							// left the value is (100 - 70) * 100 = 3000, and at zero it is 10000,
							// the window's full-progress value.
							setProgress((mTotal - mRemain) * 100);
						}
					});

				} while (mRemain > 0);
			}
		});

		threadSet.start();
	}

	public boolean isEnabled(int position) {
		// Returns false only for position 0; every other position, including negatives, gives
		// true.
		return position != 0;
	}
	
	@Override
	public void onClick(View v) {}
	
	/**
	 * 順位に応じてテキストのサイズを変える
	 * @param position
	 */
	public float fiveRankTextSize(int position) {
		float size = 0;
		
		// Rank 1 gives 25, 2 gives 22 and 3 gives 20; every other value, including 0 and
		// negatives, gives 17.
		switch (position) {
		case 1:
			size = 25;
			break;
		case 2:
			size = 22;
			break;
		case 3:
			size = 20;
			break;
		default:
			size = 17;
			break;
		}
		
		return size;
	}
	
	/**
	 * ダイアログ作成
	 */
	protected Dialog onCreateDialog(int id,Intent intent) {
		return null;
	}
}
