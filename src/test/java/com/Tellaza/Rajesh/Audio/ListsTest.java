/*
 * Robolectric tests of the three list pages and the song screens they open, run on the five SONGS
 * placed in the media store by Start.device. Each test calls open first, which fills main; tap
 * then clicks a row and builds the activity that click asked for, so the returned screen can be
 * checked with songs, which joins its action bar title and its rows.
 */
package com.Tellaza.Rajesh.Audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Path, artist, album, ringtone flag and notification flag per song; the two Tones rows are
     * flagged as a ringtone and a notification and are expected to appear on no page.
     */
    static final String[][] SONGS = {
            {"/sdcard/Rock/Rain.mp3", "Ben", "Weather", "0", "0"},
            {"/sdcard/Pop/Blue Sky.mp3", "Ana", "Morning", "0", "0"},
            {"/sdcard/Rock/Sunrise.mp3", "Ana", "Morning", "0", "0"},
            {"/sdcard/Tones/Ring.ogg", "Phone", "Tones", "1", "0"},
            {"/sdcard/Tones/Ding.ogg", "Phone", "Tones", "0", "1"},
    };

    MainActivity main;

    /** Opens MainActivity on SONGS, each file tagged with its artist. */
    void open(boolean granted) {
        Start.device(granted, SONGS);
        for (String[] song : SONGS) {
            // The media player's metadata reader returns this artist for each path, which the song
            // screens show in brackets.
            ShadowMediaMetadataRetriever.addMetadata(song[0], MediaMetadataRetriever.METADATA_KEY_ARTIST, song[1]);
        }
        main = Robolectric.setupActivity(MainActivity.class);
    }

    ListView list(int page) {
        return Start.list(main, page);
    }

    String rows(int page) {
        return Start.rows(list(page), R.id.lblName, R.id.count);
    }

    /** Taps a row and starts the activity that the tap asked for. */
    static <T extends Activity> T tap(ListView list, int position, Activity from, Class<T> opened) {
        // A null view with id 0 is enough for the list's item click listener, which only uses the
        // position.
        list.performItemClick(null, position, 0);
        // Under Robolectric the click only records the started intent; building the activity from
        // that intent runs it with the extras the list put in.
        return Robolectric.buildActivity(opened, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static String songs(AppCompatActivity songs, int list) {
        return songs.getSupportActionBar().getTitle() + ": "
                + Start.rows(songs.findViewById(list), R.id.songNametxt, R.id.artist);
    }

    @Test
    public void foldersLeaveOutTonesAreSortedAndOpenTheirSongs() throws Exception {
        open(true);
        // Tones is absent and Pop comes before Rock although Rock appears first in SONGS.
        assertEquals("Pop (1 Songs); Rock (2 Songs)", rows(0));
        SongActivity songs = tap(list(0), 1, main, SongActivity.class);
        assertEquals("Rock: Rain.mp3 (Ben); Sunrise.mp3 (Ana)", songs(songs, R.id.listView));
        // Every MediaMetadataRetriever built while the song rows are drawn again is a mock, and
        // each one must have had release called.
        try (MockedConstruction<MediaMetadataRetriever> read = Mockito.mockConstruction(MediaMetadataRetriever.class)) {
            songs(songs, R.id.listView);
            for (MediaMetadataRetriever retriever : read.constructed()) {
                Mockito.verify(retriever).release();
            }
        }
    }

    @Test
    public void artistsAndAlbumsAreListedOnceAndOpenTheirOwnSongs() {
        open(true);
        // Artists and albums keep the order of their first song, Ben before Ana, and each appears
        // once with its count.
        assertEquals("Ben (1 Songs); Ana (2 Songs)", rows(1));
        assertEquals("Weather (1 Songs); Morning (2 Songs)", rows(2));
        assertEquals("Ana: Blue Sky.mp3 (Ana); Sunrise.mp3 (Ana)", songs(tap(list(1), 1, main, ArtistSong.class), R.id.list));
        assertEquals("Morning: Blue Sky.mp3 (Ana); Sunrise.mp3 (Ana)", songs(tap(list(2), 1, main, AlbumSong.class), R.id.list));
    }

    @Test
    public void pagesBuiltAgainOpenEachSongOnce() {
        open(true);
        FragmentManager pages = main.getSupportFragmentManager();
        // Detaching and attaching each page rebuilds its view; the checks below expect the song
        // screens not to list a song twice afterwards.
        for (Fragment page : pages.getFragments()) {
            pages.beginTransaction().detach(page).commitNow();
            pages.beginTransaction().attach(page).commitNow();
        }
        assertEquals("Rock: Rain.mp3 (Ben); Sunrise.mp3 (Ana)", songs(tap(list(0), 1, main, SongActivity.class), R.id.listView));
        assertEquals("Ana: Blue Sky.mp3 (Ana); Sunrise.mp3 (Ana)", songs(tap(list(1), 1, main, ArtistSong.class), R.id.list));
        assertEquals("Morning: Blue Sky.mp3 (Ana); Sunrise.mp3 (Ana)", songs(tap(list(2), 1, main, AlbumSong.class), R.id.list));
    }

    @Test
    public void listsStayEmptyUntilTheUserGrantsStorage() {
        open(false);
        for (int page = 0; page < 3; page++) {
            // Without the permission every page shows no rows, so rows returns an empty string.
            assertEquals("", rows(page));
        }
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // Delivers the user's answer as the system would, which makes MainActivity recreate
        // itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation replaced the activity, so the new resumed instance is looked up and its lists
        // read.
        main = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertEquals("Pop (1 Songs); Rock (2 Songs)", rows(0));
    }

    @Test
    public void theEleventhTapAcrossTheListsShowsTheInterstitialAndLoadsTheNext() {
        open(true);
        // Counter.count is static and survives between tests, so it is reset to make the tap
        // numbers below exact.
        Counter.count = 0;
        // Nine row taps across the three pages, each on row 0; the activities they ask for are
        // never built.
        for (int tap = 0; tap < 9; tap++) {
            list(tap % 3).performItemClick(null, 0, 0);
        }
        // The tenth tap opens the Rock folder's songs.
        SongActivity songs = tap(list(0), 1, main, SongActivity.class);
        // The spy replaces the screen's ad so show and loadAd can be checked on it.
        InterstitialAd ad = songs.mInterstitialAd = Mockito.spy(songs.mInterstitialAd);
        // The eleventh tap; the test expects the counter back at 0, the ad shown and then a new
        // one loaded.
        songs.songlist.performItemClick(null, 0, 0);
        assertEquals(0, Counter.count);
        InOrder order = Mockito.inOrder(ad);
        order.verify(ad).show();
        order.verify(ad).loadAd(Mockito.any(AdRequest.class));
    }
}
