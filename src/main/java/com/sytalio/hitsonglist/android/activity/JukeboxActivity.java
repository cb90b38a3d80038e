/*
 * Main screen for choosing a year and opening its hit song list. A text view holds the year, which
 * the plus and minus buttons step within 1970 to 2012 and which also drives a message line. The
 * start button passes the year as the "yearVal" extra to the song list screen and plays a click
 * sound. The option button opens a dialog that links to other screens, another app or its store
 * page, and onDestroy releases the sound player.
 */
package com.sytalio.hitsonglist.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalio.hitsonglist.android.R;
import com.sytalio.hitsonglist.android.custom.LongClickRepeatAdapter;

public class JukeboxActivity extends AbsActivity{

	TextView yearMessageText;
	MediaPlayer se;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//レイアウト設定
		setContentView(R.layout.jukebox);

		//音量コントロール設定(音源の設定によりデフォルトが変わる。。。)
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//ボタン効果音用
		se = MediaPlayer.create(this, R.raw.open58);

		final TextView yearText =(TextView)findViewById(R.id.year_text);
		yearMessageText =(TextView)findViewById(R.id.select_year_text);
		// The message starts from whatever year the layout puts in year_text, followed by the
		// popular_hit_songs_text resource.
		yearMessageText.setText(String.valueOf(yearText.getText())+this.getResources().getString(R.string.popular_hit_songs_text));

		//年プラス
		ImageButton yearNextButton = (ImageButton)findViewById(R.id.year_nxt);
		yearNextButton.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				addYear(yearText);
			}
		});
		yearNextButton.setOnLongClickListener(new OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});
		LongClickRepeatAdapter.bless(REPEAT_INTERVAL,yearNextButton);


		//年マイナス
		ImageButton yearBackButton = (ImageButton)findViewById(R.id.year_back);
		yearBackButton.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				removeYear(yearText);
			}
		});
		LongClickRepeatAdapter.bless(REPEAT_INTERVAL,yearBackButton);

		ImageView hitRankStartButton = (ImageView)findViewById(R.id.hit_song_start);
		hitRankStartButton.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {

				Intent intent = new Intent(JukeboxActivity.this, SongListActivity.class);

				intent.putExtra("yearVal", yearText.getText().toString());
				startActivity(intent);
				// The sound starts after startActivity, so it plays while the song list screen
				// opens.
				se.start();
			}
		});
		ImageView optionButton = (ImageView)findViewById(R.id.option_btn);
		optionButton.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				optionDialog(JukeboxActivity.this).show();
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The button sound's player is released with the screen.
		if (se != null) se.release();
		super.onDestroy();
	}
	/**
	 * 年を1つ進める(2012年まで)
	 * @param yearText
	 */
	private void addYear(TextView yearText) {
		final String yearTxt = yearText.getText().toString();
		// Integer.valueOf throws NumberFormatException unless the text is a whole number, so
		// year_text must always hold digits only.
		int yearInt = Integer.valueOf(yearTxt);
		// Caps the year at 2012: 2011 becomes 2012 and 2012 stays 2012. The message line is
		// rewritten either way.
		if(yearInt < 2012){
			yearInt++;
		}
		yearText.setText(String.valueOf(yearInt));
		yearMessageText.setText(String.valueOf(yearInt)+this.getResources().getString(R.string.popular_hit_songs_text));
	}
	/**
	 * 年を1つ戻す(1970年まで)
	 * @param yearText
	 */
	private void removeYear(TextView yearText) {
		final String yearTxt = yearText.getText().toString();
		int yearInt = Integer.valueOf(yearTxt);
		// Stops the year at 1970: 1971 becomes 1970 and 1970 stays. Unlike addYear, the message
		// line is rewritten only when the year moved.
		if(yearInt > 1970){
			yearInt--;
			yearMessageText.setText(String.valueOf(yearInt)+this.getResources().getString(R.string.popular_hit_songs_text));
		}
		yearText.setText(String.valueOf(yearInt));
	}
	/**
	 * Interval value passed to LongClickRepeatAdapter.bless for both year buttons.
	 */
	static final private int REPEAT_INTERVAL = 50;
	/**
	 * Builds and returns the options dialog without showing it. Each item button starts its target
	 * from the given context and then dismisses the dialog; close only dismisses.
	 */
	public static Dialog optionDialog(final Context context){
		final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog3);
		dialog.setContentView(R.layout.option_dialog);

		Button openMinna = (Button)dialog.findViewById(R.id.open_minnano);
		openMinna.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(context, SeeAllTweetWebActivity.class);
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
		Button openSetumei = (Button)dialog.findViewById(R.id.setumei);
		openSetumei.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(context, OptionJukeboxActivity.class);
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
		Button yougaku = (Button)dialog.findViewById(R.id.yougaku);
		yougaku.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				//洋楽ヒットソングアプリを起動
				Intent launchIntent = null;
				try {
					// getLaunchIntentForPackage returns null when the package is not installed or
					// has no launcher entry. Any exception is printed and also leaves the intent
					// null.
					launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.sytalio.pophitsongs.android");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// With no launch intent, the package's store page opens in whatever app handles
				// ACTION_VIEW, and dismiss runs twice on that path.
				if (launchIntent != null) {
					context.startActivity( launchIntent );
				}else{
					//ない場合
					Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=com.sytalio.pophitsongs.android" );
					Intent intent = new Intent(Intent.ACTION_VIEW, uri );
					context.startActivity( intent );
					dialog.dismiss();
				}
				dialog.dismiss();
			}
		});

		Button review = (Button)dialog.findViewById(R.id.review);
		review.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				//アプリケーション詳細ページ
				String packageName = "com.sytalio.hitsonglist.android";
				Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=" + packageName );
				Intent intent = new Intent(Intent.ACTION_VIEW, uri );
				context.startActivity( intent );
				dialog.dismiss();
			}
		});
		Button atoz = (Button)dialog.findViewById(R.id.atoz);
		atoz.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(context, AtoZWebActivity.class);
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
		Button close = (Button)dialog.findViewById(R.id.close);
		close.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Starts the named package's launcher activity when one exists and does nothing otherwise.
	 * Unlike the dialog's button, it has no store fallback.
	 */
	public static void launchActivitys(final Context context, String packageName){
		//指定パッケージのアプリを起動
		Intent launchIntent = null;
		try {
			launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (launchIntent != null) {
			context.startActivity( launchIntent );
		}
	}
}
