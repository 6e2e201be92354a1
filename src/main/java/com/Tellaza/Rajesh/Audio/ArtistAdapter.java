/*
 * Supplies the artist list rows. Each row shows one artist name and its song count, using the
 * artistlist layout. The number of rows comes from the name list, so the count list must follow
 * the same order.
 */
package com.Tellaza.Rajesh.Audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ArtistAdapter extends BaseAdapter {
    ArrayList<String> artistName;
    Context context;
    LayoutInflater inflater;
    ArrayList<Integer> count;
    ArrayList<String> songPath;

    public ArtistAdapter(Context context, ArrayList<String> artistName, ArrayList<Integer> count, ArrayList<String> songPath) {
        this.context = context;
        this.count = count;
        this.artistName = artistName;
        inflater = LayoutInflater.from(context);
        this.songPath = songPath;
    }
    @Override
    public int getCount() {
        return artistName.size();
    }

    /**
     * getItem and getItemId carry no data, so click handlers work from the row position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View myView = inflater.inflate(R.layout.artistlist, null);
        TextView artistname = myView.findViewById(R.id.lblName);
        TextView counter = myView.findViewById(R.id.count);
        artistname.setText(artistName.get(position));
        // A count of 5 shows as "5 Songs".
        counter.setText(String.valueOf(count.get(position))+" Songs");
        return myView;
    }
}
