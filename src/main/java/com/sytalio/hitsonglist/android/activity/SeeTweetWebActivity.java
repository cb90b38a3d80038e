/*
 * Shows a web page for one song in an embedded WebView. onCreate reads the "songName" and
 * "artistName" extras, joins them with a space, decodes HTML entities and appends the result to
 * the see_twes resource to form the address. The back, forward, close, progress and in-view link
 * handling match the other web screens, and the back key walks the history first.
 */
package com.sytalio.hitsonglist.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sytalio.hitsonglist.android.R;

public class SeeTweetWebActivity extends AbsActivity {
	private WebView web;
	String infoUrl = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//URL設定
		infoUrl = this.getResources().getString(R.string.dekigoto_url);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		setContentView(R.layout.dekigoto_web_info);

		Intent intent = getIntent();
		// getStringExtra returns null when an extra is missing, and the replaceAll call after it
		// then throws, so callers must pass both extras.
		String songName = intent.getStringExtra("songName");
		// "&amp;" becomes "%26" so an ampersand survives in the URL as data and does not split the
		// query, e.g. "A &amp; B" becomes "A %26 B".
		songName = songName.replaceAll("&amp;","%26");
		String artistName = intent.getStringExtra("artistName");
		artistName = artistName.replaceAll("&amp;","%26");
		// By this point the names hold "%26" instead of "&amp;", so these replacements leave them
		// as they are: "A %26 B" and "C" give "A %26 B C".
		String song = songName.replaceAll("&amp;","&")+ " " + artistName.replaceAll("&amp;","&");

		// fromHtml decodes any other entities, e.g. "&#39;" becomes "'"; "%26" passes through
		// unchanged.
		final CharSequence	strNewLine = Html.fromHtml(song);
		// String.valueOf on the decoded CharSequence gives its plain text without any styling
		// spans.
		final String	strNewLineStr = String.valueOf(strNewLine);

		// The song text is appended without URL encoding, so spaces and other characters reach
		// loadUrl as they are.
		infoUrl = this.getResources().getString(R.string.see_twes) + strNewLineStr;

		// WebViewの初期化
		web = (WebView)findViewById(R.id.info_web);

		//戻るボタンを押すと前のページに遷移させる
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.back_button_bg);
		backBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				if(web.canGoBack()){
					web.goBack();
				}
			}
		});

		//進むボタンを押すと次のページに遷移させる
		LinearLayout stpBtn = (LinearLayout) findViewById(R.id.stp_web);
		stpBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				if(web.canGoForward()){
					web.goForward();
				}
			}
		});

		Button closeBtn = (Button)findViewById(R.id.close_web);
		closeBtn.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				finish();
			}
		});

		web.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress){
				ProgressBar pBar = (ProgressBar)findViewById(R.id.progress_bar);
				pBar.setProgress(newProgress);
				// The bar hides at 100 and shows for any lower value.
				if(newProgress == 100){
					pBar.setVisibility(View.GONE);
				}else{
					pBar.setVisibility(View.VISIBLE);
				}
			}
		});

		// WebViewをアプリから操作可能にする
		web.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				view.loadUrl(url);
				return true;
			}
			public void onPageStarted(WebView view, String url, Bitmap favicon){
				super.onPageStarted(view, url, favicon);
			}
			public void onPageFinished(WebView view, String url){
				super.onPageFinished(view, url);
			}
		});

		//JavaScriptを有効にする
		web.getSettings().setJavaScriptEnabled(true);

		//WebViewでURLを読み込む
		web.loadUrl(infoUrl);
	}
	//戻るボタンが押されたらfinish()せずにwebの履歴がなくなるまで戻る
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// 戻るキーが押された時、WebViewで戻れるページがあれば、WebViewを戻る
		if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()){
			web.goBack();
			web.getUrl();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
