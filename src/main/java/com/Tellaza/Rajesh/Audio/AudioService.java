package com.Tellaza.Rajesh.Audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

/**
 * Plays the song whose path it is started with, replacing any song it was playing. Started with
 * "pause" instead, it pauses (true) or resumes (false) the current song.
 */
public class AudioService extends Service {

    MediaPlayer mp;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = intent.getStringExtra("songpath");
        if (path != null) {
            release();
            mp = new MediaPlayer();
            try {
                mp.setDataSource(path);
                mp.prepare();
                mp.start();
            } catch (IOException e) {
                e.printStackTrace();
                release();
            }
        } else if (mp != null) {
            if (intent.getBooleanExtra("pause", false)) {
                mp.pause();
            } else {
                mp.start();
            }
        }
        return START_NOT_STICKY;
    }

    private void release() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
