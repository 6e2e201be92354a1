/*
 * Shows the songs of one album chosen in Album and starts playback on a tap. It receives the full
 * song path list and the index-aligned album list and keeps the entries whose album equals the
 * chosen name. The kept songs are shown by file name through SongAdapter. A tap sends the tapped
 * position together with the filtered name and path lists, so the index points into those lists
 * and not the full ones.
 */
package com.Tellaza.Rajesh.Audio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class AlbumSong extends AppCompatActivity {
    /**
     * Song total sent by Album for this album; it is forwarded to AudioPlay as received and is not
     * recomputed from the filter.
     */
    int count;
    ArrayList<String> songName = new ArrayList<>();
    ArrayList<String> songPath = new ArrayList<>();
    ArrayList<String> songPathFinal = new ArrayList<>();
    ArrayList<String> albumNameList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.artist);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ListView listview = findViewById(R.id.list);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-MediumItalic.ttf");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        // songpath and albumnamelist must be the same length, because the loop indexes both with
        // i.
        songPath = intent.getStringArrayListExtra("songpath");
        albumNameList = intent.getStringArrayListExtra("albumnamelist");
        String albumName = intent.getStringExtra("albumname");
        count = intent.getIntExtra("count", 0);
        ab.setTitle(albumName);
        // keep only the songs of the chosen album
        for (int i = 0; i < songPath.size(); i++) {
            // Paths [p0, p1, p2] with albums [A, B, A] and chosen album A give songPathFinal [p0,
            // p2], with songName holding their file names.
            if (albumName.equals(albumNameList.get(i))) {
                File f = new File(songPath.get(i));
                // The shown name is the last path segment, extension included.
                String name = f.getName();
                songName.add(name);
                songPathFinal.add(songPath.get(i));
            }
        }
        SongAdapter customAdapter = new SongAdapter(getApplicationContext(), songName, typeface, songPathFinal);
        listview.setAdapter(customAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), AudioPlay.class);
                // position indexes songName and songPathFinal, which stay aligned because both are
                // appended in the same step.
                intent.putExtra("index", position);
                intent.putExtra("count", count);
                intent.putStringArrayListExtra("songname", songName);
                intent.putStringArrayListExtra("songpath", songPathFinal);
                startActivity(intent);
            }
        });

    }
}
