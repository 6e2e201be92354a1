/*
 * Builds a list of the folders that hold the device's audio files, each with its song count, and
 * opens a song list for the tapped folder. When the permission check passes, onViewCreated queries
 * the media store and keeps the paths that are not ringtones or notifications. It splits each path
 * into a file name and a folder name, then sorts the folder names and removes duplicates to feed
 * DirAdapter. The per-song lists are handed whole to SongActivity, which does the filtering.
 */
package com.Tellaza.Rajesh.Audio;

import android.app.ProgressDialog;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

public class Folder extends Fragment {

    Cursor audioCursor;
    int column_index, column_index1, column_index2;
    ProgressDialog pd;
    /**
     * Full path of each kept file; songName and dirName1 hold the same song's file name and folder
     * at the same index.
     */
    ArrayList<String> songPath = new ArrayList<String>();
    /**
     * Starts as one folder name per song, then is sorted and cut down to distinct names, one per
     * list row.
     */
    ArrayList<String> dirName = new ArrayList<String>();
    ArrayList<String> dirName1 = new ArrayList<String>();
    ArrayList<String> songName = new ArrayList<String>();
    /**
     * Song count for each entry of the de-duplicated dirName, matched by index.
     */
    ArrayList<Integer> songCount = new ArrayList<Integer>();

    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.folder, container, false);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        ListView dirList = view.findViewById(R.id.list);

        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(Counter.strInterAds);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        boolean result = Utility.checkPermission(getActivity());
        // A view built again starts from empty lists, so no song is counted twice.
        songPath.clear();
        dirName.clear();
        dirName1.clear();
        songName.clear();
        songCount.clear();

        if (result) {
            String[] data = {MediaStore.Audio.Media.DATA,MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION};
            // No selection or sort order is given, so every external audio row comes back and the
            // lists start in provider order.
            audioCursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,data,null,null,null);
            // Collect paths of audio files that are neither ringtones nor notification sounds
            for (int i = 0; i < audioCursor.getCount(); i++) {
                column_index1 = audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE);
                audioCursor.moveToPosition(i);
                column_index2 = audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION);
                audioCursor.moveToPosition(i);
                if((audioCursor.getInt(column_index1) <=0 ) && (audioCursor.getInt(column_index2) <=0)){
                    column_index = audioCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    audioCursor.moveToPosition(i);
                    songPath.add(audioCursor.getString(column_index));
                }
            }
            audioCursor.close();
        }


        for (int i = 0; i < songPath.size(); i++) {
            File f = new File(songPath.get(i));
            String dir = f.getParent();
            String name = f.getName();

            songName.add(name);
            // Takes the text after the last slash of the parent path, so folders with the same
            // final name under different parents share one entry.
            dirName1.add(dir.substring(dir.lastIndexOf("/") + 1));
            dirName.add(dir.substring(dir.lastIndexOf("/") + 1));
        }

        // Sorting before de-duplication leaves the distinct names in String order, which puts
        // uppercase before lowercase. Example: Music, Downloads, Music becomes Downloads, Music,
        // Music.
        Collections.sort(dirName);

        // Number of songs in each distinct folder, in sorted folder order
        for (String key : new ArrayList<>(new LinkedHashSet<>(dirName))) {
            // Continuing the example, the counts come out as 1 for Downloads and 2 for Music.
            songCount.add(Collections.frequency(dirName, key));
        }
        // Reassigning only after the counts are built keeps dirName, songCount and adapter row i
        // in step.
        dirName = new ArrayList<>(new LinkedHashSet<>(dirName));

        DirAdapter customAdapter = new DirAdapter(getActivity(), dirName,songCount);
        dirList.setAdapter(customAdapter);

        dirList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Counter.count is shared with SongActivity and reset once it passes 10, so after
                // a reset the eleventh tap tries an ad, which is skipped if none has loaded.
                Counter.count++;
                if (Counter.count > 10) {
                    Counter.count = 0;

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                Intent intent = new Intent(getActivity(), SongActivity.class);
                intent.putExtra("dirname", dirName.get(i));
                // The full per-song lists are sent, and SongActivity picks out the rows whose
                // folder equals the tapped name.
                intent.putStringArrayListExtra("songname", songName);
                intent.putStringArrayListExtra("dirname1", dirName1);
                intent.putStringArrayListExtra("songpath", songPath);
                intent.putExtra("count", songCount.get(i));

                startActivity(intent);
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
