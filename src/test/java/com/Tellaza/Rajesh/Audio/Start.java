/*
 * Sets up a device for the tests and reads back what it shows. Songs answers media store queries
 * from a static array that device replaces before each activity is set up, and device also grants
 * the storage permission on request. list finds a page's ListView through the fragment manager and
 * rows joins a list's rows as text; both serve ListsTest, PlayTest and AppTest. The start test
 * follows the splash screen into MainActivity and prints every page.
 */
package com.Tellaza.Rajesh.Audio;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the app under Robolectric as a device would: songs in the media store, the storage
 * permission granted, SplashScreen launched; then prints what each page of MainActivity shows.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** The device's media store: one row per song, in the columns of COLUMNS. */
    public static class Songs extends ContentProvider {
        /**
         * The order here is the order of values in each row array, and it lets query look a
         * projected column up by name.
         */
        static final List<String> COLUMNS = Arrays.asList(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION);
        static String[][] rows = {
                {"/sdcard/Music/Blue Sky.mp3", "Ana", "Morning", "0", "0"},
                {"/sdcard/Music/Rain.mp3", "Ben", "Weather", "0", "0"},
                {"/sdcard/Download/Sunrise.mp3", "Ana", "Morning", "0", "0"},
                {"/system/media/Ring.ogg", "Phone", "Tones", "1", "0"},
        };

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, so every row comes back in array
            // order and any filtering or sorting seen on the pages is done by the app on these
            // values.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each projected column must be one of COLUMNS; any other gives index -1 and
                    // an ArrayIndexOutOfBoundsException.
                    values[i] = row[COLUMNS.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts the songs into the media store; grants the storage permission when asked to. */
    static void device(boolean granted, String[]... songs) {
        // Rows is static, so the songs last given stay in place for every later query until device
        // is called again.
        Songs.rows = songs;
        // Registers the provider under the media store authority, so the app's queries for audio
        // reach it.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** The list on a page of MainActivity. */
    static ListView list(MainActivity main, int page) {
        // The page number is used as an index into the fragment manager's list, so it assumes the
        // pages were added in page order and their views exist.
        return main.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.list);
    }

    /** The rows a list shows: each row's name and detail text views, as "name (detail)". */
    static String rows(ListView list, int name, int detail) {
        StringBuilder text = new StringBuilder();
        // An empty adapter gives an empty string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh without a recycled view, so every row shows its own text.
            View row = list.getAdapter().getView(i, null, list);
            // Example: rows Pop with "1 Songs" and Rock with "2 Songs" give "Pop (1 Songs); Rock
            // (2 Songs)".
            text.append(i == 0 ? "" : "; ").append(((TextView) row.findViewById(name)).getText())
                    .append(" (").append(((TextView) row.findViewById(detail)).getText()).append(")");
        }
        return text.toString();
    }

    @Test
    public void start() throws Exception {
        device(true, Songs.rows);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Real time passes here so the splash's delay can run out before its started intent is
        // read.
        Thread.sleep(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the main thread's pending work so the pages are filled before they are printed.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println(pager.getAdapter().getPageTitle(i) + ": " + rows(list(main, i), R.id.lblName, R.id.count));
        }
    }
}
