/*
 * Resolves the app's single launcher activity through the package manager instead of naming it,
 * builds it, and idles the main looper so the splash's delayed hand-over runs. It then builds the
 * jukebox from the recorded intent, checks that the heading matches the year, and walks the view
 * tree to print every visible text.
 */
package com.sytalio.hitsonglist.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalio.hitsonglist.android.activity.JukeboxActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and follows the splash to the jukebox screen, printing what
 * that screen shows (the README's start command runs this class alone).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesThroughSplashToJukebox() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher entry is expected, since the test builds whichever one is found
        // first.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // If the splash waited longer than 500 ms before starting the jukebox, no intent would
        // have been recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JukeboxActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the overridePendingTransition pair: splash_out as the enter
        // animation and splash_in as the exit animation.
        assertEquals(R.anim.splash_out, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.splash_in, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());

        JukeboxActivity jukebox = Robolectric.buildActivity(JukeboxActivity.class, next).setup().get();
        String year = ((TextView) jukebox.findViewById(R.id.year_text)).getText().toString();
        String title = ((TextView) jukebox.findViewById(R.id.select_year_text)).getText().toString();
        System.out.println("Jukebox screen:" + shown(jukebox.getWindow().getDecorView()));
        assertEquals(year + jukebox.getString(R.string.popular_hit_songs_text), title);
    }

    /** The texts a screen shows, top to bottom. */
    private static String shown(View view) {
        // A hidden view prints nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        // Because the ViewGroup check sits in the loop condition, a view that is neither text nor
        // a group yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
