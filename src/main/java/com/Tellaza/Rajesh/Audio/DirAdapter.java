package com.Tellaza.Rajesh.Audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one row per folder with its song count; dirName and songCount are read at the same
 * position.
 */
public class DirAdapter extends BaseAdapter {
    ArrayList<String> dirName;
    ArrayList<Integer> songCount;
    LayoutInflater inflater;

    public DirAdapter(Context context, ArrayList<String> dirName, ArrayList<Integer> songCount) {
        this.dirName = dirName;
        this.songCount = songCount;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dirName.size();
    }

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
        TextView dirname = (TextView) myView.findViewById(R.id.lblName);
        TextView counter = (TextView) myView.findViewById(R.id.count);
        dirname.setText(dirName.get(position));
        counter.setText(String.valueOf(songCount.get(position)) + " Songs");
        return myView;
    }
}
