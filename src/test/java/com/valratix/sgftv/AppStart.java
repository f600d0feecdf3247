/*
 * Walks the launch path for a person reading the output: opens the splash screen, moves the main
 * looper past its delay, follows the started intent into HomeActivity, then prints the toolbar
 * title, the target URL of each banner ad and the labels of the buttons beside the banner. Beyond
 * the class check in follow and the timeout in idleUntil it asserts nothing, so it reports what
 * the screens show rather than guarding it.
 */
package com.valratix.sgftv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valratix.sgftv.Utils.Constant;

import org.junit.Test;

import java.time.Duration;

/**
 * The app's start (README): launches SplashActivity as a phone would, lets its 4 seconds pass and
 * prints what HomeActivity shows. Run it alone with: mvn -B -ntp test -Dtest=AppStart
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = open(SplashActivity.class);
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.textView_SplashText)).getText());
        // Without moving the clock the delayed start of Home never runs, and follow would find no
        // started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        HomeActivity home = follow(splash, HomeActivity.class);
        System.out.println("Home: " + ((TextView) home.findViewById(R.id.toolbar_title)).getText());
        ViewFlipper banner = home.findViewById(R.id.viewFlipper_image);
        // The banner fills only after the ad request returns, so the loop below waits for at least
        // one child.
        idleUntil(() -> banner.getChildCount() > 0);
        System.out.println("Banner: " + banner.getChildCount() + " ads from the API, each shown for 6 s");
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Each child is shown before its click, so the intent read right after belongs to that
            // ad; reading it also removes it from the queue.
            banner.setDisplayedChild(i);
            banner.performClick();
            Intent ad = shadowOf(home).getNextStartedActivity();
            System.out.println("  ad " + (i + 1) + " opens " + ad.getStringExtra(Constant.str_Url));
        }
        // The buttons are taken from the banner's own parent; children that are not buttons are
        // skipped.
        ViewGroup buttons = (ViewGroup) banner.getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("Button: " + ((Button) child).getText());
            }
        }
    }
}
