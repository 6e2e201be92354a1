package com.Tellaza.Rajesh.Audio;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows one row per folder with its song count, as ArtistAdapter does for artists; dirName and
 * songCount are read at the same position.
 */
public class DirAdapter extends ArtistAdapter {
    public DirAdapter(Context context, ArrayList<String> dirName, ArrayList<Integer> songCount) {
        super(context, dirName, songCount, null);
    }
}
