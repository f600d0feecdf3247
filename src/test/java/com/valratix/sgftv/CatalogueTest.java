/*
 * Drives each catalogue screen through the rows served by the stub API: a tap on a grid or list
 * row starts either a detail screen or VideosActivity, and the tests check the row counts and the
 * extras on the started intents. The helper tap waits for the adapter, taps, and only peeks at the
 * next intent, leaving it queued so that follow can later take the same intent and open the detail
 * screen. playFromDetail chains follow, a title check and a second tap in the detail list. One
 * test swaps FirebaseAnalytics for a recording shadow so it can read the event that VideosActivity
 * logs.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valratix.sgftv.Utils.Constant;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/** The video catalogues: a list of owners, each opening its videos, each video playing. */
public class CatalogueTest extends AppTest {

    /** Keeps the events that the app logs, by name, in place of sending them. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordedAnalytics {
        /**
         * Static, so shared by every test in the JVM, kept in insertion order; a later event with
         * the same name replaces the earlier bundle, and nothing in this class clears it.
         */
        static final Map<String, Bundle> events = new LinkedHashMap<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            // Only the last bundle per name is kept, so a test reads the latest event of that
            // name.
            events.put(name, params);
        }
    }

    /** Taps a row once loaded, checks the row count, and returns the intent it started. */
    private static Intent tap(Activity screen, int viewId, int rows, int position) {
        AdapterView<?> view = screen.findViewById(viewId);
        tapWhenLoaded(view, position);
        // Counting after the tap checks that the adapter holds exactly the rows the stub serves,
        // for example 3 items in the What's Fresh grid.
        assertEquals(rows, view.getAdapter().getCount());
        // peek, unlike getNextStartedActivity, leaves the intent queued for a later follow.
        return shadowOf(screen).peekNextStartedActivity();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Opens the detail screen that the tap started and taps its video; returns the video intent. */
    private static Intent playFromDetail(Activity list, Class<? extends Activity> detailClass, String title, int listId, int rows, int position) {
        Activity detail = follow(list, detailClass);
        // The toolbar title shows that the tapped row's name reached the detail screen through the
        // intent.
        assertEquals(title, title(detail));
        Intent video = tap(detail, listId, rows, position);
        // A tap in any of these detail lists must start VideosActivity; the extras it carries are
        // left to each test to check.
        assertEquals(VideosActivity.class.getName(), video.getComponent().getClassName());
        return video;
    }

    @Test
    public void whatsFreshGridPlaysTheTappedItem() {
        WhatsFreshActivity screen = open(WhatsFreshActivity.class);
        // Taps item 2 of 3; the intent carries that same index as "position", the tapped item's
        // video URL and the screen name "WhatsFresh".
        Intent video = tap(screen, R.id.gridView_WhatsFresh, 3, 2);
        assertEquals("WhatsFresh", video.getStringExtra(Constant.str_Class));
        assertEquals(2, video.getIntExtra("position", -1));
        assertEquals("https://video.example/fresh/tartare", video.getStringExtra(Constant.str_Url));
    }

    @Test
    @Config(shadows = RecordedAnalytics.class)
    public void whatsCookingChannelListsOnlyItsVideos() {
        WhatsCookingActivity screen = open(WhatsCookingActivity.class);
        Intent channel = tap(screen, R.id.gridView_WhatsCooking, 2, 1);
        // The channel id travels as a String extra: "32" for grid row 1.
        assertEquals("32", channel.getStringExtra(Constant.ChannelIDRequest));

        Intent video = playFromDetail(screen, WhatsCookingDetailActivity.class, "Street Food", R.id.listView_CookingDetail, 1, 0);
        assertEquals("WhatsCooking", video.getStringExtra(Constant.str_Class));
        // The intent's categoryposition is 2, which differs from the grid row 1 that was tapped;
        // the test pins the value the app sends.
        assertEquals(2, video.getIntExtra("categoryposition", -1));
        assertEquals("https://video.example/channel/tacos", video.getStringExtra(Constant.str_Url));

        // Opening the player with the same intent is what triggers the analytics event read next.
        open(VideosActivity.class, video);
        // The logged Position, "2_1", begins with the categoryposition 2 carried by the intent.
        assertEquals("2_1", RecordedAnalytics.events.get("WhatsCooking").getString("Position"));
    }

    @Test
    public void tvSeriesShowsRankAndPlaysItsEpisodes() {
        TVShowActivity screen = open(TVShowActivity.class);
        AdapterView<?> grid = screen.findViewById(R.id.gridView_TVShow);
        // The tap also makes sure the adapter is loaded before getView is called on row 0 below.
        tap(screen, R.id.gridView_TVShow, 2, 0);
        // With no view to recycle, getView builds a fresh row, so the rank label is read as the
        // adapter renders it.
        TextView rank = grid.getAdapter().getView(0, null, grid).findViewById(R.id.textView_TVShow_Rank);
        assertEquals("Rank1", rank.getText().toString());

        // Taps row 1 of 2 episodes, so the second episode's URL must be played.
        Intent video = playFromDetail(screen, TVShowDetailActivity.class, "Island Cooks", R.id.listView_TVShowDetail, 2, 1);
        assertEquals("https://video.example/tv/island-2", video.getStringExtra(Constant.str_Url));
    }

    @Test
    public void brandPartnerPlaysItsVideos() {
        BrandsPartnerActivity screen = open(BrandsPartnerActivity.class);
        // The returned intent is not needed here; playFromDetail takes the same queued intent
        // through follow.
        tap(screen, R.id.gridView_BrandsPartner, 2, 1);
        Intent video = playFromDetail(screen, BrandsPartnerDetailActivity.class, "Mill House", R.id.listView_BrandParatnerDetails, 1, 0);
        assertEquals("BrandsPartner", video.getStringExtra(Constant.str_Class));
        assertEquals("https://video.example/brands/flour", video.getStringExtra(Constant.str_Url));
    }

    @Test
    public void proKitchenPlaysItsVideos() {
        ProKitchenActivity screen = open(ProKitchenActivity.class);
        // Pro Kitchen lists its owners in a list rather than a grid; tapWhenLoaded works on any
        // AdapterView.
        tap(screen, R.id.listView_ProKitchen, 2, 0);
        Intent video = playFromDetail(screen, ProKitchenDetailActivity.class, "Knife Skills", R.id.listView_ProKitchenDetails, 1, 0);
        assertEquals("ProKitchen", video.getStringExtra(Constant.str_Class));
        assertEquals("https://video.example/pro/fillet", video.getStringExtra(Constant.str_Url));
    }
}
