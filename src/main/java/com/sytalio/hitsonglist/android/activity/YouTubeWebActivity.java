/*
 * Returns the youtube_url string resource as the page that the inherited web-screen code loads
 * into its WebView.
 */
package com.sytalio.hitsonglist.android.activity;

import com.sytalio.hitsonglist.android.R;

/**
 * WebView screen for YouTube, with the controls of SeeAllTweetWebActivity.
 */
public class YouTubeWebActivity extends SeeAllTweetWebActivity {
	@Override
	protected String pageUrl() {
		return this.getResources().getString(R.string.youtube_url);
	}
}
