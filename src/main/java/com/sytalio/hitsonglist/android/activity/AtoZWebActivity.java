/*
 * Returns the atoz_url string resource as the page that the inherited web-screen code loads into
 * its WebView.
 */
package com.sytalio.hitsonglist.android.activity;

import com.sytalio.hitsonglist.android.R;

/**
 * WebView screen for an A-to-Z index of singers, with the controls of SeeAllTweetWebActivity.
 */
public class AtoZWebActivity extends SeeAllTweetWebActivity {
	@Override
	protected String pageUrl() {
		return this.getResources().getString(R.string.atoz_url);
	}
}
