/*
 * Checks that the splash screen starts nothing within 3.9 seconds of main-looper time, and that by
 * 4 seconds it starts HomeActivity and is finishing. peekNextStartedActivity looks without
 * removing, so getNextStartedActivity still finds the intent.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

    @Test
    public void opensHomeOnceFourSecondsPass() {
        SplashActivity splash = open(SplashActivity.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
