/*
 * Drives the jukebox screen under Robolectric. Each test builds a fresh JukeboxActivity, presses
 * its year buttons or its option-dialog buttons, and then inspects the intents this starts, the
 * screens built from those intents and the URLs their WebViews load. The helpers all share the
 * activity from setUp. Installed apps are faked by registering a launcher activity with the shadow
 * package manager.
 */
package com.sytalio.hitsonglist.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytalio.hitsonglist.android.activity.AtoZWebActivity;
import com.sytalio.hitsonglist.android.activity.JukeboxActivity;
import com.sytalio.hitsonglist.android.activity.OptionJukeboxActivity;
import com.sytalio.hitsonglist.android.activity.SeeAllTweetWebActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JukeboxActivityTest {

    private static final String WESTERN_HITS = "com.sytalio.pophitsongs.android";

    private JukeboxActivity jukebox;
    private TextView year;
    private TextView title;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the views exist before findViewById.
        jukebox = Robolectric.buildActivity(JukeboxActivity.class).setup().get();
        year = jukebox.findViewById(R.id.year_text);
        title = jukebox.findViewById(R.id.select_year_text);
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            jukebox.findViewById(id).performClick();
        }
    }

    /**
     * Checks both the year field and the heading, which is the year followed by the
     * popular_hit_songs_text suffix.
     */
    private void assertYear(String expected) {
        assertEquals(expected, year.getText().toString());
        assertEquals(expected + jukebox.getString(R.string.popular_hit_songs_text), title.getText().toString());
    }

    @Test
    public void yearButtonsStepWithinLimits() {
        // From 2011 one next press reaches 2012 and a second press leaves it there, so 2012 is the
        // upper limit.
        year.setText("2011");
        click(R.id.year_nxt, 1);
        assertYear("2012");
        click(R.id.year_nxt, 1);
        assertYear("2012");
        click(R.id.year_back, 1);
        assertYear("2011");

        // From 1971 two back presses stop at 1970, the lower limit.
        year.setText("1971");
        click(R.id.year_back, 2);
        assertYear("1970");
        click(R.id.year_nxt, 1);
        assertYear("1971");
    }

    @Test
    public void holdingAButtonRepeatsItUntilRelease() {
        View next = jukebox.findViewById(R.id.year_nxt);
        // Only a DOWN event is dispatched. Idling the main looper past the long-press timeout plus
        // 175 ms lets the repeat fire several clicks.
        long down = SystemClock.uptimeMillis();
        next.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 175));
        int held = Integer.parseInt(year.getText().toString());
        // Assumes the screen opens at 1985, so at least three repeated clicks must have run.
        assertTrue("repeated to " + held, held >= 1985 + 3);

        long up = SystemClock.uptimeMillis();
        // After UP, another 500 ms of idling must add no clicks, which shows the pending repeat
        // was removed.
        next.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertYear(String.valueOf(held));
    }

    /** Opens the option dialog, presses one of its buttons and returns what that started. */
    private Intent option(int button) {
        click(R.id.option_btn, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        // Gives null when the button started nothing, as the close check relies on.
        return shadowOf(jukebox).getNextStartedActivity();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails early if the intent names another screen, before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.info_web)).getLastLoadedUrl();
    }

    @Test
    public void optionButtonsOpenTheirScreens() {
        SeeAllTweetWebActivity minna = start(SeeAllTweetWebActivity.class, option(R.id.open_minnano));
        // The all-tweets screen loads see_twes followed by his.
        assertEquals(jukebox.getString(R.string.see_twes) + jukebox.getString(R.string.his), loadedUrl(minna));

        AtoZWebActivity atoz = start(AtoZWebActivity.class, option(R.id.atoz));
        assertEquals(jukebox.getString(R.string.atoz_url), loadedUrl(atoz));

        OptionJukeboxActivity about = start(OptionJukeboxActivity.class, option(R.id.setumei));
        ArrayList<View> shown = new ArrayList<View>();
        about.findViewById(android.R.id.content).findViewsWithText(shown, about.getString(R.string.about), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        Intent review = option(R.id.review);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sytalio.hitsonglist.android", review.getDataString());

        // Close only dismisses the dialog and starts no activity.
        assertNull(option(R.id.close));
    }

    @Test
    public void westernHitsOpensTheStoreUntilInstalled() {
        // Before the app is installed, the western-hits button falls back to a Play Store view
        // intent for that package.
        Intent store = option(R.id.yougaku);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + WESTERN_HITS, store.getDataString());

        install(WESTERN_HITS);
        Intent launched = option(R.id.yougaku);
        // Once the app is installed the button launches it, and the next assertion shows no store
        // intent was started as well.
        assertEquals(WESTERN_HITS, launched.getComponent().getPackageName());
        assertNull(shadowOf(jukebox).getNextStartedActivity());
    }

    @Test
    public void launchActivitysStartsOnlyAnInstalledApp() {
        // With nothing installed, launchActivitys starts nothing and does not throw.
        JukeboxActivity.launchActivitys(jukebox, WESTERN_HITS);
        assertNull(shadowOf(jukebox).getNextStartedActivity());

        install(WESTERN_HITS);
        JukeboxActivity.launchActivitys(jukebox, WESTERN_HITS);
        assertEquals(WESTERN_HITS, shadowOf(jukebox).getNextStartedActivity().getComponent().getPackageName());
    }

    private void install(String packageName) {
        // Registers a MAIN/LAUNCHER activity so the package manager can resolve a launch intent
        // for the package.
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(jukebox.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(jukebox.getPackageManager()).addIntentFilterForActivity(main, filter);
    }
}
