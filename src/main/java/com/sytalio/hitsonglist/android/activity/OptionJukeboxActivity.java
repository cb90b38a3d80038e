/*
 * Only inflates the about_jukebox layout after the base onCreate. The jukebox test finds exactly
 * one view on it showing the about text.
 */
package com.sytalio.hitsonglist.android.activity;

import android.os.Bundle;

import com.sytalio.hitsonglist.android.R;

/**
 * How-to screen opened from the option dialog.
 */
public class OptionJukeboxActivity extends AbsActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//レイアウト設定
		setContentView(R.layout.about_jukebox);
	}
}
