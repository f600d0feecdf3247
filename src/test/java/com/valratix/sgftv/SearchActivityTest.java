/*
 * Robolectric tests of SearchActivity. searchFor opens the screen, focuses the field, optionally
 * types text and taps the search image. Results come back as six expanded groups whose From header
 * is hidden when the group is empty, and tapping a child opens VideosActivity with class Search
 * and the item's URL. A second search keeps the old adapter until a new one replaces it, and an
 * empty search shows the server's description.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valratix.sgftv.Utils.Constant;

import org.junit.Test;

public class SearchActivityTest extends AppTest {

    private static SearchActivity searchFor(String text) {
        SearchActivity search = open(SearchActivity.class);
        EditText field = search.findViewById(R.id.editText_Search);
        // The user taps into the field: Robolectric's activity reports its focus only when told.
        shadowOf(search).setCurrentFocus(field);
        // A null text leaves the field as it opened, which is how the empty-search test sends
        // nothing.
        if (text != null) {
            field.setText(text);
        }
        search.findViewById(R.id.imageView_SearchImage).performClick();
        return search;
    }

    @Test
    public void resultsComeInSixExpandedGroupsAndATapPlaysOne() {
        SearchActivity search = searchFor("salmon");
        ExpandableListView list = search.findViewById(R.id.listView_Search);
        idleUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();

        // Expected child counts for salmon, in the adapter's group order; a group's From header
        // must be visible only where its count is above zero.
        int[] found = {1, 1, 0, 1, 0, 1};
        assertEquals(found.length, adapter.getGroupCount());
        for (int group = 0; group < found.length; group++) {
            assertEquals(found[group], adapter.getChildrenCount(group));
            assertTrue(list.isGroupExpanded(group));
            TextView header = adapter.getGroupView(group, true, null, list).findViewById(R.id.textView_From);
            assertEquals(found[group] > 0 ? View.VISIBLE : View.GONE, header.getVisibility());
        }
        TextView proKitchen = adapter.getGroupView(1, true, null, list).findViewById(R.id.textView_From);
        assertEquals("Pro Kitchen", proKitchen.getText().toString());

        // performItemClick takes a flat index that counts every expanded header and child above
        // the item. Group 3, child 0 becomes 6: headers and children of groups 0 and 1 take
        // positions 0 to 3, group 2's header takes 4 and group 3's header takes 5.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        list.performItemClick(null, flat, 0);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Search", video.getStringExtra(Constant.str_Class));
        assertEquals("https://video.example/channel/tacos", video.getStringExtra(Constant.str_Url));
    }

    @Test
    public void aNewSearchLeavesTheShownResultsUntilItsOwnAreReady() {
        SearchActivity search = searchFor("salmon");
        ExpandableListView list = search.findViewById(R.id.listView_Search);
        idleUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter shown = list.getExpandableListAdapter();

        ((EditText) search.findViewById(R.id.editText_Search)).setText("episode");
        search.findViewById(R.id.imageView_SearchImage).performClick();
        // Waits for a different adapter object, then checks that the old one still reports the
        // salmon counts, so the new search built a new adapter rather than refilling the one on
        // screen.
        idleUntil(() -> list.getExpandableListAdapter() != shown);
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(4));
        int[] found = {1, 1, 0, 1, 0, 1};
        for (int group = 0; group < found.length; group++) {
            assertEquals(found[group], shown.getChildrenCount(group));
        }
    }

    @Test
    public void searchWithNothingTypedShowsTheServersDescription() {
        searchFor(null);
        assertEquals("Please enter something to search for", alertMessage());
    }
}
