/*
 * Robolectric tests of playback: SongActivity opens AudioPlay for a tapped song, and the
 * AudioService commands that AudioPlay sends are run by hand through serve. The ServiceController
 * field is created once, so every command reaches the same service and its mp field, as a started
 * service would; tapSong and serve must therefore run in the order the screen sends commands.
 */
package com.Tellaza.Rajesh.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    static final String[][] SONGS = {
            {"/sdcard/Rock/One.mp3", "Ana", "Morning", "0", "0"},
            {"/sdcard/Rock/Two.mp3", "Ana", "Morning", "0", "0"},
            {"/sdcard/Rock/Three.mp3", "Ana", "Morning", "0", "0"},
    };

    SongActivity songs;
    AudioPlay play;
    ServiceController<AudioService> service;

    /** Opens the Rock folder's songs from MainActivity; each file can be played. */
    void openSongs() {
        Start.device(true, SONGS);
        for (String[] song : SONGS) {
            // Each path gets media info of 1000 ms duration and no preparation delay, so the
            // shadow player accepts it and can prepare and start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song[0]), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Every song lies in /sdcard/Rock, so row 0 of the folder page is that folder.
        songs = ListsTest.tap(Start.list(main, 0), 0, main, SongActivity.class);
    }

    /** Taps a song, opening AudioPlay, and runs the service it starts. */
    void tapSong(int position) {
        play = ListsTest.tap(songs.songlist, position, songs, AudioPlay.class);
        serve();
    }

    /** Runs the service command that AudioPlay sent last. */
    void serve() {
        // Returns and removes the oldest service intent AudioPlay started that no earlier call has
        // taken.
        Intent intent = shadowOf(play).getNextStartedService();
        if (service == null) {
            service = Robolectric.buildService(AudioService.class, intent).create();
        }
        // The command is delivered directly, so it takes effect before the next assertion.
        service.get().onStartCommand(intent, 0, 1);
    }

    /** AudioPlay shows the song and AudioService plays its path, or holds it paused. */
    void assertPlaying(String name, boolean playing) {
        assertEquals(name, ((TextView) play.findViewById(R.id.songName)).getText().toString());
        assertEquals(DataSource.toDataSource("/sdcard/Rock/" + name), shadowOf(service.get().mp).getDataSource());
        assertEquals(playing, service.get().mp.isPlaying());
    }

    void click(int button) {
        play.findViewById(button).performClick();
    }

    @Test
    public void aTappedSongIsShownAndPlayed() {
        openSongs();
        tapSong(1);
        assertPlaying("Two.mp3", true);
    }

    @Test
    public void previousNextAndPauseStayWithinTheHandedList() {
        openSongs();
        tapSong(0);
        MediaPlayer first = service.get().mp;
        click(R.id.previous);
        // At index 0 Previous starts no service at all.
        assertNull(shadowOf(play).getNextStartedService());
        click(R.id.next);
        serve();
        assertPlaying("Two.mp3", true);
        // Playing a new path released the first player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        click(R.id.next);
        serve();
        click(R.id.next);
        // At the last of the three songs Next starts no service, and Three.mp3 keeps playing.
        assertNull(shadowOf(play).getNextStartedService());
        assertPlaying("Three.mp3", true);
        click(R.id.pause);
        serve();
        // While paused the button offers Play.
        assertEquals("Play", ((Button) play.findViewById(R.id.pause)).getText().toString());
        assertPlaying("Three.mp3", false);
        click(R.id.pause);
        serve();
        assertPlaying("Three.mp3", true);
        click(R.id.previous);
        serve();
        assertPlaying("Two.mp3", true);
    }

    @Test
    public void songActivityStopsARunningServiceBeforeANewSong() {
        openSongs();
        tapSong(0);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(songs, AudioService.class);
        // The activity manager now reports AudioService as running, so the next song tap is
        // expected to stop it first.
        shadowOf((ActivityManager) songs.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        MediaPlayer mp = service.get().mp;
        songs.songlist.performItemClick(null, 2, 0);
        assertEquals(AudioService.class.getName(), shadowOf(songs).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Destroying the service released its player and cleared the field.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        assertNull(service.get().mp);
    }
}
