/*
 * Shows rows held as string maps, each row with an optional picture and a title read from the
 * "pic" and "name" keys. The list comes in at construction and is read in place; nothing here
 * replaces it, so a caller that changes it has to notify the adapter for the rows to follow.
 * onBindViewHolder loads or clears the picture, sets the title and sends taps to the callback with
 * the row position.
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

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String, String>> datas = new ArrayList<>();


    public News3Adapter(Context context, ArrayList<HashMap<String, String>> datas, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Replaces the empty initial list with the caller's own list object.
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // An empty "pic" string means no picture, and clearing drops any image left on a recycled
        // view so it does not show the previous row's picture.
        if (!"".equals(datas.get(i).get("pic"))) {
            Glide.with(context).load(datas.get(i).get("pic")).into(holder.iv_pic);
        } else {
            Glide.with(context).clear(holder.iv_pic);
        }
        // String concatenation turns a missing "name" key into the text "null" rather than
        // throwing.
        holder.tv_title.setText("" + datas.get(i).get("name"));
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                onItemClickListener.onClick(i, v);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_downloads, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_date;
        TextView tv_author_name;
        ImageView iv_pic;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_author_name = itemView.findViewById(R.id.tv_author_name);
            cl_tiyu = itemView.findViewById(R.id.cl_tiyu);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

}
