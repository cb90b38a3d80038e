/*
 * Follows the path from the jukebox to the 1980 song list, and from there to each dialog action
 * and web screen. setUp registers the two sounds with ShadowMediaPlayer, sets the jukebox year,
 * presses start and builds SongListActivity from the recorded intent, so every test begins on a
 * live list. Rows are rendered straight from the adapter and dialogs come from ShadowDialog.
 * Started screens are built from the captured intents to check what their WebViews loaded, and
 * share targets are faked through the shadow package manager.
 */
package com.sytalio.hitsonglist.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytalio.hitsonglist.android.activity.DekigotoWebActivity;
import com.sytalio.hitsonglist.android.activity.JukeboxActivity;
import com.sytalio.hitsonglist.android.activity.SeeAllTweetWebActivity;
import com.sytalio.hitsonglist.android.activity.SeeTweetWebActivity;
import com.sytalio.hitsonglist.android.activity.SongListActivity;
import com.sytalio.hitsonglist.android.activity.YouTubeWebActivity;
import com.sytalio.hitsonglist.android.csv.bean.ComicBean;
import com.sytalio.hitsonglist.android.csv.logic.ReadCsvLogic;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongListActivityTest {

    private SongListActivity list;

    @Before
    public void openTheYearFromTheJukebox() {
        // The device has the app's sounds.
        for (int sound : new int[] {R.raw.open58, R.raw.close14}) {
            // ShadowMediaPlayer rejects data sources it has no info for. This info gives each
            // sound a 100 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        JukeboxActivity jukebox = Robolectric.buildActivity(JukeboxActivity.class).setup().get();
        ((TextView) jukebox.findViewById(R.id.year_text)).setText("1980");
        // The start button's intent carries the chosen year, and start() builds the list screen
        // from it.
        jukebox.findViewById(R.id.hit_song_start).performClick();
        list = start(SongListActivity.class, shadowOf(jukebox).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private View row(int position) {
        ListView songs = list.getListView();
        // Asks the adapter for a fresh row view, so a row can be read without layout or scrolling.
        return songs.getAdapter().getView(position, null, songs);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static WebView web(Activity screen) {
        return screen.findViewById(R.id.info_web);
    }

    @Test
    public void listShowsTheYearsSongsWithEntitiesDecoded() {
        // The list heading in year_text is the year plus the popular_hit_songs_text suffix.
        assertEquals("1980" + list.getString(R.string.popular_hit_songs_text), text(list.getWindow().getDecorView(), R.id.year_text));
        // 1980.csv reads as six beans including the header, yet the adapter reports five, so the
        // header is not listed as a song.
        assertEquals(5, list.getListAdapter().getCount());
        // The expected texts contain &, so entity-encoded text from the CSV must come back
        // decoded.
        assertEquals("ダンシング・オールナイト", text(row(0), R.id.song));
        assertEquals("もんた&ブラザーズ", text(row(0), R.id.artist));
        assertEquals("ロス・インディオス&シルヴィア", text(row(4), R.id.artist));
    }

    @Test
    public void everyYearTheJukeboxOffersHasFiveSongsUnderAHeader() throws Exception {
        // Covers every year the jukebox buttons allow, from 1970 to 2012. Each file must have a
        // header whose song column reads "song", followed by five rows ending with id 5.
        for (int year = 1970; year <= 2012; year++) {
            List<ComicBean> rows = new ReadCsvLogic().csvRead(list.getAssets().open(year + ".csv"));
            assertEquals(year + ".csv", 6, rows.size());
            assertEquals("song", rows.get(0).getSong());
            assertEquals("5", rows.get(5).getId());
        }
    }

    @Test
    public void csvReadingSkipsARowWithAMissingField() throws Exception {
        // The row with an extra fourth field is still kept, but the row with an empty song is
        // dropped, leaving the header plus rows 1 and 3.
        String csv = "id,song,artist\n1,a,b,extra\n2,,c\n3,d,e\n";
        List<ComicBean> rows = new ReadCsvLogic().csvRead(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)));
        assertEquals(3, rows.size());
        assertEquals("b", rows.get(1).getArtist());
        assertEquals("e", rows.get(2).getArtist());
        // Empty input gives an empty list, not null.
        assertTrue(new ReadCsvLogic().csvRead(new ByteArrayInputStream(new byte[0])).isEmpty());
    }

    @Test
    public void aYearWithNoDataOpensAnEmptyListWithAToast() {
        // 1969 lies below the jukebox range and has no data, so the list opens empty and shows the
        // failure toast.
        SongListActivity empty = start(SongListActivity.class, new Intent(list, SongListActivity.class).putExtra("yearVal", "1969"));
        assertEquals(0, empty.getListAdapter().getCount());
        assertEquals("データの取得に失敗しました", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonClosesTheList() {
        list.findViewById(R.id.back_button).performClick();
        assertTrue(list.isFinishing());
    }

    /** Opens the song dialog of the list's second row (異邦人 / 久保田早紀) and presses one button. */
    private Intent songDialog(int button) {
        // Clicking the row's list_row view opens the song dialog, whose heading joins the song and
        // the artist with " - ".
        row(1).findViewById(R.id.list_row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("異邦人 - 久保田早紀", text(dialog.getWindow().getDecorView(), R.id.song_info));
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void copyPutsArtistAndSongOnTheClipboard() {
        // The open_youtube button copies to the clipboard instead of starting anything, so the
        // returned intent is null.
        assertNull(songDialog(R.id.open_youtube));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the artist, then the song, separated by a space: the reverse of the
        // dialog heading's order.
        assertEquals("久保田早紀 異邦人", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("久保田早紀「異邦人」"));
        assertNull(songDialog(R.id.close));
    }

    @Test
    public void tweetGoesToTheTwitterAppOrAPlainShare() throws Exception {
        String tweet = list.getString(R.string.tweet01) + "久保田早紀「異邦人」(1980" + list.getString(R.string.tweet02);
        // checkActivities(true) makes startActivity fail when nothing resolves, so a share target
        // must be registered before the first tweet.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        addActivity(new ComponentName("some.share.app", "some.share.app.Share"), send);

        // With only a generic share app present, the tweet goes out as a plain ACTION_SEND with no
        // component, leaving the choice to the system.
        Intent plain = songDialog(R.id.tweet);
        assertNull(plain.getComponent());
        assertEquals(Intent.ACTION_SEND, plain.getAction());
        assertEquals(tweet, plain.getStringExtra(Intent.EXTRA_TEXT));

        // Once an activity in the com.twitter.android package accepts the share, the intent
        // targets it directly, with the same text.
        addActivity(new ComponentName("com.twitter.android", "com.twitter.android.PostActivity"), send);
        Intent twitter = songDialog(R.id.tweet);
        assertEquals("com.twitter.android.PostActivity", twitter.getComponent().getClassName());
        assertEquals(tweet, twitter.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void addActivity(ComponentName name, IntentFilter filter) {
        shadowOf(list.getPackageManager()).addActivityIfNotPresent(name);
        shadowOf(list.getPackageManager()).addIntentFilterForActivity(name, filter);
    }

    @Test
    public void seeTweetSearchesForSongAndArtist() {
        SeeTweetWebActivity tweets = start(SeeTweetWebActivity.class, songDialog(R.id.see_tweet));
        // The search is the song and the artist joined by a space, appended to see_twes as is.
        assertEquals(list.getString(R.string.see_twes) + "異邦人 久保田早紀", shadowOf(web(tweets)).getLastLoadedUrl());
    }

    @Test
    public void eventsAndYouTubeOpenTheirPages() {
        list.findViewById(R.id.dekigoto).performClick();
        DekigotoWebActivity events = start(DekigotoWebActivity.class, shadowOf(list).getNextStartedActivity());
        // The events page is the year's Japanese Wikipedia article, opened at its できごと anchor.
        assertEquals("https://ja.wikipedia.org/wiki/1980年#できごと", shadowOf(web(events)).getLastLoadedUrl());

        list.findViewById(R.id.youtube).performClick();
        YouTubeWebActivity youtube = start(YouTubeWebActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.youtube_url), shadowOf(web(youtube)).getLastLoadedUrl());
    }

    @Test
    public void everyWebScreenGoesBackForwardShowsProgressAndCloses() {
        // Each web screen is built straight from its own extras rather than from the list, so one
        // loop can check the controls they share.
        Intent song = new Intent().putExtra("songName", "a").putExtra("artistName", "b");
        for (Activity screen : new Activity[] {
                start(DekigotoWebActivity.class, new Intent(list, DekigotoWebActivity.class).putExtra("dekigoto", "1980")),
                start(SeeTweetWebActivity.class, new Intent(song).setClass(list, SeeTweetWebActivity.class)),
                start(SeeAllTweetWebActivity.class, new Intent(list, SeeAllTweetWebActivity.class))}) {
            WebView web = web(screen);
            String first = web.getUrl();
            web.loadUrl("https://example.org/next");
            // Builds a two-entry history, the first page and then the next page, for the back and
            // forward buttons to move through.
            shadowOf(web).pushEntryToHistory(first);
            shadowOf(web).pushEntryToHistory("https://example.org/next");
            // back_button_bg steps the WebView back, and stp_web steps it forward again.
            screen.findViewById(R.id.back_button_bg).performClick();
            assertEquals(first, web.getUrl());
            screen.findViewById(R.id.stp_web).performClick();
            assertEquals("https://example.org/next", web.getUrl());

            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            // While history remains, the back key goes back in the WebView, returns true and keeps
            // the screen open.
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals(first, web.getUrl());
            assertFalse(screen.isFinishing());

            ProgressBar bar = screen.findViewById(R.id.progress_bar);
            // Calls the screen's WebChromeClient directly: below 100 the bar shows the progress,
            // and at 100 it is hidden.
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
            assertEquals(40, bar.getProgress());
            assertEquals(View.VISIBLE, bar.getVisibility());
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            assertEquals(View.GONE, bar.getVisibility());

            // close_web finishes the screen even though history remains.
            screen.findViewById(R.id.close_web).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
