/*
 * Shows rows built from object maps, each with a Glide-loaded image from the "imgs" key and a name
 * from "name", inside a clickable container. The list is passed in at construction and read
 * directly, with no setter here. onCreateViewHolder inflates rows, the ViewHolder caches three
 * views, and onBindViewHolder fills them and reports taps with the row position through the
 * callback.
 */
package com.zalviria.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String, Object>> datas = new ArrayList<>();


    public NewsAdapter(Context context, ArrayList<HashMap<String, Object>> datas, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Keeps the caller's list object, so the rows follow whatever that list holds when the
        // adapter next binds.
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Appending "" turns the stored Object into a String, so a missing key becomes the text
        // "null" passed to Glide.
        Glide.with(context).load( datas.get(i).get("imgs")+"").into(holder.iv_img);

        // The same concatenation shows a missing or null "name" as "null".
        holder.tv_name.setText(""+datas.get(i).get("name"));
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                onItemClickListener.onClick(i, v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_img;
        ConstraintLayout cl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_img = itemView.findViewById(R.id.iv_img);
            cl_item = itemView.findViewById(R.id.cl_item);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

}
