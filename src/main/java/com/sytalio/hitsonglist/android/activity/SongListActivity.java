package com.sytalio.hitsonglist.android.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytalio.hitsonglist.android.R;
import com.sytalio.hitsonglist.android.adapter.SongListAdapter;
import com.sytalio.hitsonglist.android.csv.bean.ComicBean;
import com.sytalio.hitsonglist.android.csv.logic.ReadCsvLogic;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists one year's hit songs, read from the asset "<year>.csv".
 */
public class SongListActivity extends AbsListActivity {

	MediaPlayer se;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//ボタン効果音用
		se = MediaPlayer.create(this, R.raw.close14);

		//レイアウト設定
		setContentView(R.layout.song_list);
		// The "yearVal" extra is required. It sets the title, the CSV file name and the extra for
		// the events screen.
		Intent intent = getIntent();
		//年度の読み込み
		final String year = intent.getStringExtra("yearVal");

		//csvの読み込み
		ArrayList<ComicBean> csvRead = loadCsv(year);


		TextView yearText =(TextView)findViewById(R.id.year_text);
		// Spaces are removed only from the displayed title. The file name uses the year exactly as
		// received.
		yearText.setText(year.replaceAll(" ", "")+this.getResources().getString(R.string.popular_hit_songs_text));

		//先頭行を削除する
		if (!csvRead.isEmpty()) csvRead.remove(0);
		ImageView backButton = (ImageView)findViewById(R.id.back_button);
		backButton.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				// The sound starts before finish, and the same player is reused on each tap.
				se.start();
				finish();
			}
		});

		ImageView dekigoto = (ImageView)findViewById(R.id.dekigoto);
		dekigoto.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(SongListActivity.this, DekigotoWebActivity.class);
				// DekigotoWebActivity appends this year to its URL.
				intent.putExtra("dekigoto", year);
				startActivity(intent);
			}
		});
		ImageView youtube = (ImageView)findViewById(R.id.youtube);
		youtube.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(SongListActivity.this, YouTubeWebActivity.class);
				startActivity(intent);
			}
		});
		//Adapterをセットする。
		ArrayAdapter<ComicBean> adapter = new SongListAdapter(this,csvRead,year);
		// A failure while setting the adapter shows a short toast instead of ending the screen.
		try {
			setListAdapter(adapter);

		} catch (Exception e) {
			Toast.makeText(SongListActivity.this,
					"データが取得できませんでした",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onDestroy() {
		// The button sound's player is released with the screen; a sound still playing, as the
		// back button's does when it finishes the screen, is let end first.
		if (se != null && se.isPlaying()) {
			se.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else if (se != null) {
			se.release();
		}
		super.onDestroy();
	}

	/**
	 * csvの読み込みを行う。
	 * @param year 年度
	 * @return csvData
	 */
	private ArrayList<ComicBean> loadCsv(String year){

		// Opens "<year>.csv" from assets, e.g. "1985" gives "1985.csv". The result is empty when
		// the file cannot be opened or read.
		ReadCsvLogic readCsvLogic = new ReadCsvLogic();

		ArrayList<ComicBean> csvRead = new ArrayList<ComicBean>();

		AssetManager as = getResources().getAssets();
		try {
			InputStream stream = as.open(year+".csv");

			//CSV読み込みメソッド
			csvRead = readCsvLogic.csvRead(stream);
			for(ComicBean musicBean:csvRead){
				System.out.println("id = "+musicBean.getId());
				System.out.println("song = "+musicBean.getSong());
				System.out.println("artist = "+musicBean.getArtist());
			}
		} catch (IOException e) {
			// On IOException only a toast is shown, and the empty list is returned.
			Toast.makeText(this, "データの取得に失敗しました", Toast.LENGTH_LONG).show();
		}
		return csvRead;
	}
}
