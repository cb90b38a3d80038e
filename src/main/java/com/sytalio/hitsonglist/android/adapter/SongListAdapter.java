/*
 * Binds a list of ComicBean items to rows that show each item's song and artist, and turns a tap
 * on a row into a dialog for that item. The dialog, built by songDialog, has four buttons: copy
 * artist and song to the clipboard, share a text whose wording includes the adapter's year, open
 * SeeTweetWebActivity for the song, or close. The context given to the constructor is used to
 * inflate rows and also to build the dialog, reach the clipboard and start activities.
 */
package com.sytalio.hitsonglist.android.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytalio.hitsonglist.android.R;
import com.sytalio.hitsonglist.android.activity.SeeTweetWebActivity;
import com.sytalio.hitsonglist.android.csv.bean.ComicBean;

import java.util.List;

public class SongListAdapter extends ArrayAdapter<ComicBean> {
	Context mContext;
	private LayoutInflater inflater;
	/**
	 * This adapter's year; tweet text reads it when the button is clicked.
	 */
	String mYear;

	public SongListAdapter(Context context, List<ComicBean> comic, String year) {
		// Passes 0 as the layout id because getView inflates music_row itself; the list goes to
		// ArrayAdapter, which getItem reads from.
		super(context, 0, comic);
		mContext = context;
		mYear = year;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View convertView, final ViewGroup parent) {
		final View view;
		// A recycled row is reused as is; when the item is non-null, the text and listener below
		// are rebound, so nothing from an earlier item is left showing.
		if (convertView == null) {
			view = inflater.inflate(R.layout.music_row, null);
		} else {
			view = convertView;
		}

		final ComicBean item = getItem(position);
		if (item != null) {
			final LinearLayout list_row = (LinearLayout) view.findViewById(R.id.list_row);
			// A new listener is set on each bind and replaces the one from the row's previous
			// item, so the dialog always opens for the item now at this position.
			list_row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramView) {
					songDialog(mContext, item).show();
				}
			});

			TextView songName = (TextView) view.findViewById(R.id.song);
			// String.valueOf turns a null field into the text "null" instead of throwing. fromHtml
			// decodes entities such as &amp;.
			CharSequence cs = Html.fromHtml(String.valueOf(item.getSong()));
			songName.setText(cs);

			TextView artistName = (TextView) view.findViewById(R.id.artist);
			CharSequence artistHtml = Html.fromHtml(String.valueOf(item.getArtist()));
			artistName.setText(artistHtml);
        }
		return view;
	}
	
	/**
	 * Requires a non-null song and artist, since unlike getView it calls replaceAll on them
	 * directly. Each call builds a fresh Dialog, and every button handler dismisses it.
	 */
	public Dialog songDialog(final Context contxt, final ComicBean item) {
		final Dialog dialog = new Dialog(contxt, R.style.Theme_CustomDialog3);
		dialog.setContentView(R.layout.songs_dialog);

		TextView songInfoText = (TextView) dialog.findViewById(R.id.song_info);
		// The literal &amp; is replaced before fromHtml, so "Rock &amp; Roll" becomes "Rock &
		// Roll"; these decoded titles are also reused in the tweet text.
		final String songTitle = item.getSong().replaceAll("&amp;", "&");
		final String artistTitle = item.getArtist().replaceAll("&amp;", "&");
		CharSequence artistHtml = Html.fromHtml(songTitle + " - " + artistTitle);
		songInfoText.setText(artistHtml);

		Button openYoutube = (Button) dialog.findViewById(R.id.open_youtube);
		openYoutube.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				ClipboardManager cm = (ClipboardManager)contxt.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clipboard gets the raw fields, not the &amp;-decoded titles, in the order
				// artist, space, song.
				cm.setText(item.getArtist() + " " + item.getSong());
				dialog.dismiss();
				// Dismisses the dialog first, then shows a short toast built from the raw artist
				// and song fields.
				Toast.makeText(contxt, item.getArtist() + "「" + item.getSong() + "」\nテキストをクリップボードにコピーしました", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button tweet = (Button) dialog.findViewById(R.id.tweet);
		tweet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// With tweet01 as P, tweet02 as S and year 1985, the text is P + artist + 「song」(
				// + 1985 + S, built from the &amp;-decoded titles.
				String tweetString = contxt.getResources().getString(R.string.tweet01) + artistTitle + "「" + songTitle + "」(" + mYear + contxt.getResources().getString(R.string.tweet02);
				Intent intent = new Intent(Intent.ACTION_SEND);
				// Targets one activity class in the Twitter app directly; if that activity is
				// absent, startActivity throws ActivityNotFoundException and the catch sends the
				// same text through a plain ACTION_SEND that other apps can receive.
				intent.setClassName("com.twitter.android", "com.twitter.android.PostActivity");
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, tweetString);
				try {
					contxt.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Intent intent2 = new Intent();
					intent2.setAction(android.content.Intent.ACTION_SEND);
					intent2.setType("text/plain");
					intent2.putExtra(android.content.Intent.EXTRA_TEXT, tweetString);
					contxt.startActivity(intent2);
				}
				// Runs only after one of the two startActivity calls returns.
				dialog.dismiss();
			}
		});
		
		Button seeTweet = (Button) dialog.findViewById(R.id.see_tweet);
		seeTweet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Passes the raw, undecoded song and artist under the keys songName and
				// artistName.
				Intent intent = new Intent(contxt, SeeTweetWebActivity.class);
				intent.putExtra("songName",item.getSong());
				intent.putExtra("artistName", item.getArtist());
				contxt.startActivity(intent);
				dialog.dismiss();
			}
		});

		Button close = (Button) dialog.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				dialog.dismiss();
			}
		});
		return dialog;
	}
}
