/*
 * Shows sport sign-up entries in a RecyclerView, one item_yun_dong row per YunDongData.ResBean.
 * The list starts empty and is replaced as a whole by setDatas, which also rebinds every row.
 * onCreateViewHolder inflates a row and ViewHolder caches its views. onBindViewHolder fills in the
 * title, sport name, time and address, and sends taps on the row container to the
 * OnItemClickListener given at construction, together with the row position.
 */
package com.zalviria.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.NetWork.respond.YunDongData;
import com.zalviria.apps.R;

import java.util.ArrayList;

public class YunDongAdapter extends RecyclerView.Adapter<YunDongAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setDatas is called.
     */
    ArrayList<YunDongData.ResBean> datas = new ArrayList<>();

    public YunDongAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.tv_title.setText(datas.get(i).getTitle());
        holder.tv_name.setText(datas.get(i).getSportname());
        holder.tv_date.setText(datas.get(i).getSporttime());
        holder.tv_address.setText(datas.get(i).getAddress());
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index that was fixed when this row was bound; setDatas rebinds all
                // rows, so after each replacement it matches the new list.
                onItemClickListener.onClick(i, v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yun_dong, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_date;
        TextView tv_address;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_address = itemView.findViewById(R.id.tv_address);
            cl_tiyu = itemView.findViewById(R.id.cl_tiyu);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

    public void setDatas(ArrayList<YunDongData.ResBean> datas) {
        // Keeps the caller's list object itself, not a copy; notifyDataSetChanged then rebinds
        // every visible row from it.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
