/*
 * Supplies the album list rows. Each row shows one album name and its song count, using the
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

public class AlbumAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> albumName;
    ArrayList<Integer> count;
    ArrayList<String> songPath;
    LayoutInflater inflater;
    public AlbumAdapter(Context context, ArrayList<String> albumName, ArrayList<Integer> count, ArrayList<String> songPath) {
        this.context = context;
        this.count = count;
        this.albumName = albumName;
        this.songPath = songPath;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return albumName.size();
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
        TextView albumname = myView.findViewById(R.id.lblName);
        TextView counter = myView.findViewById(R.id.count);
        albumname.setText(albumName.get(position));
        // A count of 3 shows as "3 Songs".
        counter.setText(String.valueOf(count.get(position))+" Songs");
        return myView;
    }
}
