/*
 * Adapts a list of Album objects to a RecyclerView: onCreateViewHolder inflates one code_row per
 * holder, onBindViewHolder fills that row's title, count and icon from the Album at its position,
 * and each holder passes a tap on its whole row to the ClickListener given through
 * setClickListener. The list is kept by reference, so getItemCount and onBindViewHolder read it as
 * it is at each call.
 */
package com.brasavex.androidbasics.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasavex.androidbasics.R;

import java.util.List;

/**
 * Binds each Album into a code_row and hands a tap on a row to the ClickListener.
 */
public class CodeHelper extends RecyclerView.Adapter<CodeHelper.MyViewHolder> {
    private Context mContext;
    private List<Album> albumList;
    /**
     * onClick calls this without a null check, so setClickListener must run before any row can be
     * tapped.
     */
    private ClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title, count;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is the row's current index in albumList, which can differ from
            // the index it was bound at; it is RecyclerView.NO_POSITION (-1) while an update is
            // still pending.
            clickListener.itemClicked(v, getAdapterPosition());
        }
    }

    public CodeHelper(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.code_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are reused for other rows, so all three views are set on every bind to overwrite
        // the previous album's values.
        Album album = albumList.get(position);
        holder.title.setText(album.getName());
        holder.count.setText(album.getCount());
        holder.thumbnail.setImageResource(album.getThumbnail());
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
