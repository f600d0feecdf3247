/*
 * Robolectric tests of HomeActivity, each opening the screen afresh and checking what it starts or
 * shows. The banner test runs the main looper's clock forward so the ViewFlipper advances, then
 * follows the tapped ad's intent into ShopActivity. The buttons test clicks each button in a table
 * and compares the started intent's target and extras. The push tests call
 * MyFirebaseMessagingService directly, then check a later HomeActivity: one test expects an alert
 * that appears once, the other expects RegisterDevice requests on each resume. bannerOf is the
 * shared wait for the three banner ads.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.google.firebase.messaging.RemoteMessage;
import com.valratix.sgftv.Push.MyFirebaseMessagingService;
import com.valratix.sgftv.Utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class HomeActivityTest extends AppTest {

    /**
     * Finds the banner flipper and passes idleUntil a check for three child views, so callers go
     * on only once three ads are in it; the token test also calls it before checking that no
     * RegisterDevice request has been logged yet.
     */
    private static ViewFlipper bannerOf(HomeActivity home) {
        ViewFlipper flipper = home.findViewById(R.id.viewFlipper_image);
        idleUntil(() -> flipper.getChildCount() == 3);
        return flipper;
    }

    /**
     * A tap at time zero opens the first ad. Six seconds of looper time move the flipper to child
     * 1, and a tap then sends class Advertisement, position 1 and that ad's URL. ShopActivity,
     * started with that same intent, loads the URL into its WebView.
     */
    @Test
    public void bannerRotatesTheAdsAndATapOpensTheOneShown() {
        HomeActivity home = open(HomeActivity.class);
        ViewFlipper flipper = bannerOf(home);
        // Robolectric leaves the window's visibility at GONE; a device's window manager reports it.
        home.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        assertEquals(View.VISIBLE, flipper.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.imageView_Ads).getVisibility());
        assertTrue(flipper.isFlipping());

        // At time zero the flipper shows child 0, so this tap opens the first ad's URL;
        // getNextStartedActivity also removes that intent, so the next call sees only the second
        // tap's intent.
        flipper.performClick();
        assertEquals("https://www.channel.example/offers/spring-menu", shadowOf(home).getNextStartedActivity().getStringExtra(Constant.str_Url));

        // idleFor advances the main looper's clock by six seconds and runs the flips scheduled
        // within it, which leaves child 1 on display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, flipper.getDisplayedChild());
        flipper.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("Advertisement", intent.getStringExtra(Constant.str_Class));
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("https://www.channel.example/offers/chef-week", intent.getStringExtra(Constant.str_Url));

        // Starting ShopActivity with the very intent the banner produced checks that both sides
        // use the same extra keys.
        ShopActivity shop = open(ShopActivity.class, intent);
        assertEquals("https://www.channel.example/offers/chef-week", shadowOf((WebView) shop.findViewById(R.id.webView_Url)).getLastLoadedUrl());
    }

    /**
     * Each row holds a button id, the expected activity, the expected str_Class extra and the
     * expected str_Url extra. A null in either of the last two means the intent must carry no such
     * string, since getStringExtra returns null for a missing key.
     */
    @Test
    public void buttonsAndSearchItemOpenTheirScreens() {
        HomeActivity home = open(HomeActivity.class);
        Object[][] buttons = {
                {R.id.button_LatestVideo, LatestVideoActivity.class, null, null},
                {R.id.button_WhatsFresh, WhatsFreshActivity.class, null, null},
                {R.id.button_WhatsCooking, WhatsCookingActivity.class, null, null},
                {R.id.button_TVSeriesShow, TVShowActivity.class, null, null},
                {R.id.button_BrandsPartner, BrandsPartnerActivity.class, null, null},
                {R.id.button_ProKitchen, ProKitchenActivity.class, null, null},
                {R.id.button_FoodieFriend, FoodieFriendActivity.class, null, null},
                {R.id.button_ProducerPartner, ProducerPartnerActivity.class, null, null},
                {R.id.button_Shop, ShopActivity.class, "Shop", "https://www.channel.example/shop-2"},
                {R.id.button_Recipes, ShopActivity.class, "Recipes", "https://www.channel.example/recipes"},
                {R.id.button_Facebook, ShopActivity.class, "Facebook", "https://www.facebook.com/examplechannel/?ref=bookmarks"},
                {R.id.button_Twitter, ShopActivity.class, "Twitter", "https://twitter.com/examplechannel"},
                {R.id.button_Instagram, ShopActivity.class, "Instagram", "https://www.instagram.com/examplechannel/"},
                {R.id.button_ContactUs, ContactusActivity.class, "Contact Us", null},
                {R.id.button_SuggestRecipe, SuggestionActivity.class, "Suggest Recipe", null},
        };
        // Each click's intent is taken off the started-activities queue right away, so every row
        // is checked against its own intent and never against one left over from an earlier
        // button.
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
            assertEquals(button[2], intent.getStringExtra(Constant.str_Class));
            assertEquals(button[3], intent.getStringExtra(Constant.str_Url));
        }

        // clickMenuItem calls the activity's menu handler directly without looking at the menu.
        // This check is what shows that the toolbar really holds action_search.
        assertNotNull(((Toolbar) home.findViewById(R.id.my_toolbar)).getMenu().findItem(R.id.action_search));
        shadowOf(home).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A message handled by the service before the screen opens shows up in a Message alert. OK
     * dismisses it and sets nMsg in the notification preferences to an empty string, after which a
     * fresh HomeActivity raises no alert.
     */
    @Test
    public void pushedMessageIsShownOnceAndOkClearsIt() {
        // Resolving the Firebase messaging action inside the app's package checks that the
        // manifest routes messages to MyFirebaseMessagingService, which the test then calls
        // without Firebase.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.valratix.sgftv");
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), receiver.serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The built message has only a data entry under the key message and no notification part.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", "New episode tonight").build());

        HomeActivity home = open(HomeActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(dialog).getTitle());
        assertEquals("New episode tonight", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons dismiss through a message posted to the main looper, so it has to be
        // idled before isShowing becomes false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("", home.getSharedPreferences("notification", 0).getString("nMsg", null));

        // assertSame on the latest alert shows that this second HomeActivity opened no new alert
        // dialog once nMsg was cleared.
        open(HomeActivity.class);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Before any token exists, no RegisterDevice request is sent. After onNewToken, each pause and
     * resume sends the stored token again, so two resumes log it twice.
     */
    @Test
    public void pushTokenIsRegisteredOnEveryResumeOnceStored() {
        // The controller is kept so the test can drive its own pause and resume cycles on the same
        // activity.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        bannerOf(home.get());
        assertFalse(api.requests.contains("RegisterDevice"));

        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("device-token-1");
        home.pause().resume();
        idleUntil(() -> api.tokens.contains("device-token-1"));
        home.pause().resume();
        // Counting exact matches up to 2 shows that the second resume sent the token again rather
        // than skipping an already registered one.
        idleUntil(() -> api.tokens.stream().filter("device-token-1"::equals).count() == 2);
    }
}
