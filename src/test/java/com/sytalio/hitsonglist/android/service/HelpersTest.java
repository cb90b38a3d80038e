/*
 * Pins the plain helper rules. These are date reformatting with a nine-hour shift and an empty
 * result on unparsable text, UTF-8 query escaping, country codes from the default Locale,
 * case-insensitive regex matching, and the rank text sizes and row enabling of the list screen.
 */
package com.sytalio.hitsonglist.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sytalio.hitsonglist.android.activity.YoutubeAbsListActivity;
import com.sytalio.hitsonglist.android.common.ComUtil;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ComUtil's rules and the list-screen helpers of YoutubeAbsListActivity. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void formatDateShiftsNineHoursAndGivesEmptyOnBadInput() {
        // 15:00 plus nine hours crosses midnight, so 2012-03-04 15:00 becomes 2012/03/05 00:00.
        assertEquals("2012/03/05 00:00", ComUtil.formatDate("2012-03-04 15:00", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
        assertEquals("", ComUtil.formatDate("March", "yyyy-MM-dd HH:mm", "yyyy/MM/dd"));
    }

    @Test
    public void encodeUtf8EscapesForAQuery() {
        // A space becomes +, & becomes %26, and 日 becomes its three escaped UTF-8 bytes.
        assertEquals("a+b%26%E6%97%A5", ComUtil.encodeUtf8("a b&日"));
    }

    @Test
    public void getLocaleGivesTheCountryOrEn() {
        Locale before = Locale.getDefault();
        // The default Locale is shared across the JVM, so the finally block restores it for the
        // other tests.
        try {
            Locale.setDefault(Locale.JAPAN);
            assertEquals("JP", ComUtil.getLocale());
            assertTrue(ComUtil.isLocateJP());
            Locale.setDefault(new Locale("en"));
            assertEquals("EN", ComUtil.getLocale());
            assertFalse(ComUtil.isLocateJP());
            Locale.setDefault(new Locale("fil", "PH"));
            assertEquals("PH", ComUtil.getLocale());
            // A Locale without a country falls back to EN, whatever its language.
            Locale.setDefault(new Locale("fil"));
            assertEquals("EN", ComUtil.getLocale());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void findStrFindsEveryMatchIgnoringCase() {
        assertEquals(Arrays.asList("http://a.jp", "HTTP://b.com"), ComUtil.findStr("see http://a.jp or HTTP://b.com", "http://[a-z.]+"));
    }

    @Test
    public void listHelpersSizeTheTopThreeAndDisableRowZero() {
        // The activity is created without being started, so only its plain methods can be called.
        YoutubeAbsListActivity list = new YoutubeAbsListActivity();
        assertEquals(25f, list.fiveRankTextSize(1), 0f);
        assertEquals(22f, list.fiveRankTextSize(2), 0f);
        assertEquals(20f, list.fiveRankTextSize(3), 0f);
        // Ranks 1 to 3 get sizes 25, 22 and 20; any other rank, including 0, gets 17.
        assertEquals(17f, list.fiveRankTextSize(0), 0f);
        assertEquals(17f, list.fiveRankTextSize(4), 0f);
        assertFalse(list.isEnabled(0));
        assertTrue(list.isEnabled(1));
    }
}
