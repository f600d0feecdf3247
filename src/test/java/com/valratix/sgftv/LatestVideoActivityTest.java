/*
 * Robolectric tests of a list screen and of error answers. LatestVideoActivity fills three rows
 * from the answer, and a tap on a row opens VideosActivity on that video's URL. Offline, the
 * internet message shows, no request is made and OK finishes the screen. TVShowDetailActivity
 * shows the Description of an answer whose ReturnCode is not success.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valratix.sgftv.Utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LatestVideoActivityTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheVideosAndATapPlaysOne() {
        LatestVideoActivity screen = open(LatestVideoActivity.class);
        ListView list = screen.findViewById(R.id.listView_LatestVideo);
        tapWhenLoaded(list, 1);
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for position 1, the one tapped, so
        // its texts can be read without the row being on screen.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Rye Bread Basics", text(row, R.id.textView_LatestVideo_Header));
        assertEquals("Jonas Holm", text(row, R.id.textView_LatestVideo_SubHeader));
        assertEquals("A sourdough rye loaf step by step.", text(row, R.id.textView_LatestVideo_Description));

        VideosActivity videos = follow(screen, VideosActivity.class);
        assertEquals("https://video.example/latest/rye", shadowOf((WebView) videos.findViewById(R.id.webView_Videos)).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheInternetAlertSendsNothingAndOkCloses() {
        goOffline();
        LatestVideoActivity screen = open(LatestVideoActivity.class);
        assertEquals(Constant.str_Internet_Msg, alertMessage());
        assertTrue(api.requests.isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.button_OK).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answerOtherThanSuccessShowsItsDescription() {
        // The expected text is the answer's Description for a TVShowAndSeriesID that matches no
        // detail row.
        Intent intent = new Intent().putExtra(Constant.TVShowDetailTVShowAndSeriesIDRequest, "99");
        open(TVShowDetailActivity.class, intent);
        assertEquals("Nothing found for TVShowAndSeriesID 99", alertMessage());
    }
}
