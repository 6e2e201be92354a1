/*
 * Robolectric tests of the app's start: the splash screen must hand over to MainActivity after its
 * delay, and MainActivity must show three titled pages, each listing the one song from its folder,
 * artist or album.
 */
package com.Tellaza.Rajesh.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashScreenOpensMainActivityAfterItsDelay() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Right after setup nothing has been started yet, so the hand-over is delayed rather than
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Real time passes here; the check below holds only if the splash's delay has run out
        // within these two seconds.
        Thread.sleep(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityShowsTheThreeListsAsTitledPages() {
        Start.device(true, new String[]{"/sdcard/Music/a.mp3", "Ana", "Morning", "0", "0"});
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"Folder", "Artist", "Album"};
        // With a single song every folder, artist and album row counts 1, and its folder is the
        // last directory of its path.
        String[] rows = {"Music (1 Songs)", "Ana (1 Songs)", "Morning (1 Songs)"};
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(rows[i], Start.rows(Start.list(main, i), R.id.lblName, R.id.count));
        }
    }
}
