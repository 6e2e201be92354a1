/*
 * Takes a song name list, a path list and a starting index from the launching intent, shows the
 * current name and drives AudioService only by starting it with commands: an intent carrying
 * "songpath" makes it play that file, one carrying only "pause" pauses or resumes it. The index
 * field is shared by play() and both arrow handlers, and paused is shared by play() and the pause
 * handler.
 */
package com.Tellaza.Rajesh.Audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Plays the song at "index" of the handed song list through AudioService, with Previous,
 * Pause/Play and Next buttons. Next and Previous stay within the first "count" songs.
 */
public class AudioPlay extends AppCompatActivity {

    ArrayList<String> songName = new ArrayList<String>();
    ArrayList<String> songPath = new ArrayList<String>();
    int index, count;
    boolean paused;
    TextView songNametxt;
    Button pause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        Intent intent = getIntent();
        // A missing "index" or "count" extra reads as 0; with count 0, Next never moves.
        index = intent.getIntExtra("index", 0);
        count = intent.getIntExtra("count", 0);
        songName = intent.getStringArrayListExtra("songname");
        songPath = intent.getStringArrayListExtra("songpath");
        songNametxt = findViewById(R.id.songName);
        pause = findViewById(R.id.pause);
        // This runs after both views are found, since play() writes to songNametxt and pause.
        play();

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = !paused;
                pause.setText(paused ? R.string.play : R.string.pause);
                // The intent has no "songpath", so the service keeps its current player and only
                // pauses or resumes it.
                startService(new Intent(getApplicationContext(), AudioService.class).putExtra("pause", paused));
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: count 3 and index 2 gives 3 < 3, false, so the last song stays.
                if (index + 1 < count) {
                    index++;
                    play();
                }
            }
        });
        findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index > 0) {
                    index--;
                    play();
                }
            }
        });
    }

    /** Shows the song at index and has AudioService play it. */
    private void play() {
        songNametxt.setText(songName.get(index));
        // A new song always starts playing, so the toggle and its label go back to the playing
        // state.
        paused = false;
        pause.setText(R.string.pause);
        startService(new Intent(getApplicationContext(), AudioService.class).putExtra("songpath", songPath.get(index)));
    }
}
