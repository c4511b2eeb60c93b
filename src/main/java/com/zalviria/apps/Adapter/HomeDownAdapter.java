/*
 * Shows a list of goods in a RecyclerView, one card per entry, with an image loaded through Glide,
 * the name, a paid-count line and a price. The owner passes a click callback at construction and
 * later pushes rows with setDatas, which swaps the list and redraws every row. onCreateViewHolder
 * inflates a card, the ViewHolder looks its views up once, and onBindViewHolder fills them and
 * sends card taps back to the callback with the row position.
 */
package com.zalviria.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.NetWork.respond.HomeData;
import com.zalviria.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeDownAdapter extends RecyclerView.Adapter<HomeDownAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so the list shows zero rows until setDatas is called.
     */
    ArrayList<HomeData.DataBean.ListBean> datas = new ArrayList<>();

    public HomeDownAdapter(Context context, OnItemClickListener onItemClickListener) {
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
        // Glide loads the image URL asynchronously into a reused ImageView, so a recycled card
        // shows its new picture once loading finishes.
        Glide.with(context).load(datas.get(i).getOriginal()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(i).getGoodsName());
        // Appends the paid-count suffix to the number, so a count of 12 reads "12人付款".
        holder.tv_title.setText(datas.get(i).getBuyCount() + "人付款");
        // A money value of 9.9 reads "￥9.9 ", trailing space included.
        holder.tv_money.setText("￥" + datas.get(i).getMoney() + " ");
        holder.cv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, which the lint
                // suppression on the method allows.
                onItemClickListener.onClick(i, v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_dwon_item, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_title;
        TextView tv_money;
        CardView cv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cv_content = itemView.findViewById(R.id.cv_content);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

    public void setDatas(ArrayList<HomeData.DataBean.ListBean> datas) {
        // Keeps the caller's list itself rather than a copy, and redraws every row at once.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
