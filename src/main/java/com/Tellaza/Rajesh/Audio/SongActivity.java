/*
 * Shows the songs of the folder chosen in Folder and starts playback of a tapped song. onCreate
 * reads the full per-song lists from the intent and keeps the names and paths whose folder matches
 * the chosen name. It then hands those filtered lists to SongAdapter. A tap stops AudioService if
 * it is running, then opens AudioPlay with the tapped position and the filtered lists. Taps share
 * the static Counter.count with Folder to space out interstitial ads.
 */
package com.Tellaza.Rajesh.Audio;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class SongActivity extends AppCompatActivity {

    MediaPlayer mp;

    String dirName;
    ArrayList<String> songName = new ArrayList<String>();
    ArrayList<String> dirName1 = new ArrayList<String>();
    /**
     * Names and paths of songs in the chosen folder, filled in the same loop from the same rows,
     * so index i refers to one song in each.
     */
    ArrayList<String> songNameFinal = new ArrayList<String>();
    ArrayList<String> songPath = new ArrayList<String>();
    ArrayList<String> songPathFinal = new ArrayList<String>();

    ListView songlist;
    int time,index,count;

    InterstitialAd mInterstitialAd;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songlist);

        Typeface face = Typeface.createFromAsset(getAssets(),"fonts/Roboto-MediumItalic.ttf");
        songlist = findViewById(R.id.listView);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Built on the application context; the listener loads a new ad each time one is closed.
        mInterstitialAd = new InterstitialAd(getApplication());
        mInterstitialAd.setAdUnitId(Counter.strInterAds);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        Intent intent = getIntent();
        dirName = intent.getStringExtra("dirname");
        songName = intent.getStringArrayListExtra("songname");
        dirName1 = intent.getStringArrayListExtra("dirname1");
        songPath = intent.getStringArrayListExtra("songpath");
        // Song count for the folder as computed in Folder, passed on unchanged to AudioPlay.
        count = intent.getIntExtra("count",0);
        ab.setTitle(dirName);
        // Keep only the songs that live in the selected folder
        for (int i = 0; i < songName.size(); i++) {
            // dirName1 holds the folder that Folder derived from row i's path, so this test and
            // the path test below agree for each row.
            if (dirName.equals(dirName1.get(i))) {
                songNameFinal.add(songName.get(i));
            }
            File f = new File(songPath.get(i));
            String dir = f.getParent();
            // Uses the same last-segment rule as Folder, recomputed from the path.
            if (dirName.equals(dir.substring(dir.lastIndexOf("/") + 1))) {
                songPathFinal.add(songPath.get(i));
            }
        }
        SongAdapter customAdapter = new SongAdapter(getApplicationContext(), songNameFinal, face, songPathFinal);
        songlist.setAdapter(customAdapter);
        songlist.setFastScrollEnabled(true);

        songlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Counter.count++;
                // After a reset to 0, the eleventh tap across Folder and this screen shows the ad
                // if one has loaded.
                if (Counter.count > 10) {
                    Counter.count = 0;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }

                if(isMyServiceRunning(AudioService.class)) {
                    stopService(new Intent(getApplicationContext(),AudioService.class));
                }

                Intent intent = new Intent(getApplicationContext(),AudioPlay.class);
                // i indexes the filtered lists sent below, since the adapter rows follow
                // songNameFinal.
                intent.putExtra("index",i);
                intent.putExtra("count",count);
                intent.putStringArrayListExtra("songname",songNameFinal);
                intent.putStringArrayListExtra("songpath",songPathFinal);

                startActivity(intent);
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Scans the running services reported by ActivityManager and matches them by fully qualified
     * class name, returning false when none matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
