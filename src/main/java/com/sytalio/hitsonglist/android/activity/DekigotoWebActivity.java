/*
 * Shows a web page about one year's events in an embedded WebView. onCreate builds the address
 * from string resources around the "dekigoto" intent extra and wires the back, forward and close
 * controls. It also shows load progress in a bar and keeps followed links inside the view, and the
 * hardware back key walks the page history before leaving the screen.
 */
package com.sytalio.hitsonglist.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

public class DekigotoWebActivity extends AbsActivity {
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
		String dekigoto = intent.getStringExtra("dekigoto");
		// The address is dekigoto_url + extra + dekigoto_url_nen + dekigoto_hash, so an extra of
		// "1985" sits between the first two resources. If the extra is absent, string
		// concatenation inserts the text "null".
		infoUrl += dekigoto + this.getResources().getString(R.string.dekigoto_url_nen) + this.getResources().getString(R.string.dekigoto_hash);
		System.out.println("infoUrl = "+infoUrl);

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
				// Progress runs from 0 to 100. The bar hides only at exactly 100 and reappears
				// when a later load reports a lower value.
				if(newProgress == 100){
					pBar.setVisibility(View.GONE);
				}else{
					pBar.setVisibility(View.VISIBLE);
				}
			}
		});

		// WebViewをアプリから操作可能にする
		web.setWebViewClient(new WebViewClient() {
			// Loading the URL in this same view and returning true keeps followed links inside the
			// WebView instead of passing them to another app.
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
		web.getSettings().setLoadWithOverviewMode(true);
		web.getSettings().setUseWideViewPort(true);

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
