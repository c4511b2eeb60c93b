/*
 * Lists products from ShangPingData in a RecyclerView, each row with a Glide image, the name, a
 * bought-count line and a price in yuan. The owner gives a click callback at construction and
 * feeds rows through setDatas, which replaces the list and refreshes every row. onCreateViewHolder
 * inflates a row, the ViewHolder caches its views, and onBindViewHolder fills them and routes
 * container taps back with the row position.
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

import com.zalviria.apps.NetWork.respond.ShangPingData;
import com.zalviria.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class XiangMuAdapter extends RecyclerView.Adapter<XiangMuAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so no rows show before setDatas.
     */
    ArrayList<ShangPingData.DataBean.ListBean> datas = new ArrayList<>();

    public XiangMuAdapter(Context context, OnItemClickListener onItemClickListener) {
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
        // Glide loads asynchronously, so a recycled row shows its new image once loading finishes.
        Glide.with(context).load(datas.get(i).getOriginal()).into(holder.iv_pic);
        holder.tv_title.setText(datas.get(i).getName());
        // The product name goes to tv_title while tv_name shows the bought count, so 30 reads
        // "30人已购买".
        holder.tv_name.setText(datas.get(i).getBuyCount() + "人已购买");
        // A money value of 20 reads "￥20元".
        holder.tv_date.setText("￥" + datas.get(i).getMoney() + "元");
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound.
                onItemClickListener.onClick(i, v);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_xiang_mu, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_date;
        ImageView iv_pic;
        ConstraintLayout cl_context;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            cl_context = itemView.findViewById(R.id.cl_context);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

    public void setDatas(ArrayList<ShangPingData.DataBean.ListBean> datas) {
        // Keeps the caller's list rather than a copy and redraws every row.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
