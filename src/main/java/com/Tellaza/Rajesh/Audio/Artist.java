/*
 * Builds the artist tab. It reads the device's audio library and keeps songs that are neither
 * notification nor ringtone sounds. Songs are grouped by artist so each artist appears once with
 * its song count. onViewCreated fills parallel per-song lists (artist name and file path),
 * collapses the artist names to first-seen unique entries with matching counts, and hands them to
 * ArtistAdapter. A tap opens ArtistSong with the full song lists and the chosen artist. Once the
 * shared Counter passes 10, the tap also shows a preloaded interstitial ad.
 */
package com.Tellaza.Rajesh.Audio;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class Artist extends Fragment {
    /**
     * Held only while onViewCreated reads rows; it is closed right after the loop.
     */
    Cursor audioCursor;
    /**
     * Holds one artist name per kept song until the distinct step, then each artist once, in the
     * order the adapter shows them.
     */
    ArrayList<String> artistName = new ArrayList<>();
    /**
     * Stays one artist name per kept song, index-aligned with songPath, so ArtistSong can match
     * song i to its artist; it must keep its duplicates.
     */
    ArrayList<String> artistName1 = new ArrayList<>();
    /**
     * Songs per artist, at the same index as the distinct artistName entries.
     */
    ArrayList<Integer> count = new ArrayList<>();
    ArrayList<String> songPath = new ArrayList<>();
    int col_index, col_index1, col_index2;
    InterstitialAd mInterstitialAd;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.artist,container,false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView dirList = view.findViewById(R.id.list);
        AdView mAdView = view.findViewById(R.id.adViewR);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(getActivity());
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Counter.strInterAds);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // Without permission the lists stay empty and no artists are shown.
        boolean result=Utility.checkPermission(getActivity());
        // A view built again starts from empty lists, so no song is counted twice.
        artistName.clear();
        artistName1.clear();
        count.clear();
        songPath.clear();
        if(result){
            String[] proj = { MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_RINGTONE,
                    MediaStore.Audio.Media.DATA };
            audioCursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj,
                    null, null, null);
            // Each kept row appends to artistName, artistName1 and songPath together, so the three
            // lists always have the same length.
            for (int i=0;i<audioCursor.getCount();i++) {
                col_index1 = audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION);
                audioCursor.moveToPosition(i);
                col_index2 = audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE);
                audioCursor.moveToPosition(i);
                // skip notification and ringtone sounds
                if(audioCursor.getInt(col_index1)<=0 && audioCursor.getInt(col_index2)<=0) {
                    col_index = audioCursor.getColumnIndexOrThrow(proj[0]);
                    audioCursor.moveToPosition(i);
                    artistName.add(audioCursor.getString(col_index));
                    artistName1.add(audioCursor.getString(col_index));
                    col_index = audioCursor.getColumnIndexOrThrow(proj[3]);
                    audioCursor.moveToPosition(i);
                    songPath.add(audioCursor.getString(col_index));
                }
            }
            audioCursor.close();
        }
        // number of songs per artist, in first-seen order
        List<String> uniqueArtists = new ArrayList<String>(new LinkedHashSet<String>(artistName));
        // For artists [X, Y, X] the unique list is [X, Y] and count becomes [2, 1]; LinkedHashSet
        // keeps first-seen order, so counts line up with names.
        for (String artist : uniqueArtists) {
            count.add(Collections.frequency(artistName, artist));
        }
        // Replaced only after counting, because frequency must be taken from the list with
        // duplicates; the result has the same order as uniqueArtists.
        artistName = new ArrayList<String>(new LinkedHashSet<String>(artistName));
        ArtistAdapter customAdapter = new ArtistAdapter(getActivity(), artistName, count, songPath);
        dirList.setAdapter(customAdapter);
        dirList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Counter.count is a static field shared with other screens; when it passes 10 it
                // resets to 0, and the ad is shown only if it has finished loading, while the
                // artist opens either way.
                Counter.count++;
                if(Counter.count> 10){
                    Counter.count = 0;
                    if (mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }
                }
                Intent intent = new Intent(getActivity(), ArtistSong.class);
                // The full song list and its aligned artist list are sent, and ArtistSong filters
                // them by the chosen artistname.
                intent.putStringArrayListExtra("songpath", songPath);
                intent.putStringArrayListExtra("artistnamelist", artistName1);
                intent.putExtra("artistname", artistName.get(position));
                intent.putExtra("count", count.get(position));
                startActivity(intent);
            }
        });
    }
    /**
     * Loads the next interstitial; it runs once during setup and again after each ad is closed, so
     * an ad can be ready when the counter next passes 10.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
