/*
 * Supplies one list row per song: the name from songName, the artist read from the file's tags,
 * and a small embedded cover image when the file has one. Rows are looked up by position, so
 * songName and songPath must have the same length and order.
 */
package com.Tellaza.Rajesh.Audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class SongAdapter extends BaseAdapter {

    ArrayList<String> songName;
    ArrayList<String> songPath;
    Typeface face;

    LayoutInflater inflater;

    public SongAdapter(Context context, ArrayList<String> songName, Typeface face, ArrayList<String> songPath) {
        this.songName = songName;
        this.face = face;
        this.songPath = songPath;

        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return songName.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are built from the lists directly, so no item object or stable id is provided.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the passed-in view is not reused, so no row
        // carries an icon left over from another song.
        view = inflater.inflate(R.layout.activity_song, null);
        TextView songname = view.findViewById(R.id.songNametxt);
        TextView artistname = view.findViewById(R.id.artist);
        ImageView  icon = view.findViewById(R.id.icon);

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(songPath.get(i));
        byte[] artBytes =  mmr.getEmbeddedPicture();
        // With no embedded picture, the icon keeps whatever the layout sets; otherwise the art is
        // decoded and scaled to 50 by 50 pixels.
        if(artBytes!=null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            Bitmap songImage = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(artBytes, 0, artBytes.length, options), 50, 50, true);
            icon.setImageBitmap(songImage);
        }

        songname.setTypeface(face);
        songname.setText(songName.get(i));
        artistname.setText(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        artistname.setTypeface(face);
        try {
            mmr.release();
        } catch (IOException e) {
            // Everything the row shows has already been read.
        }
        return view;
    }
}
