/*
 * Lists part-time job entries from JianZhiData in a RecyclerView, each row showing the job name,
 * workplace, pay, short address and job time as text. The screen creates it with a click callback
 * and supplies rows through setDatas, which replaces the list and refreshes all rows. When a row's
 * layout is clicked, the callback receives that row's position. Rows are inflated in
 * onCreateViewHolder, their views are looked up once in the ViewHolder, and they are filled in
 * onBindViewHolder.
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

import com.zalviria.apps.NetWork.respond.JianZhiData;
import com.zalviria.apps.R;

import java.util.ArrayList;

public class HuWaiAdapter extends RecyclerView.Adapter<HuWaiAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Empty until setDatas runs, so getItemCount gives 0 at first.
     */
    ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();

    public HuWaiAdapter(Context context, OnItemClickListener onItemClickListener) {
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
        // Every occurrence of "赚钱" in the job name becomes "兼职" before display, so "周末赚钱" shows as
        // "周末兼职", and a name without it is shown unchanged.
        holder.tv_name.setText(datas.get(i).getJobname().replaceAll("赚钱","兼职"));
        holder.tv_address.setText(datas.get(i).getWorkplace());
        holder.tv_jiage.setText(datas.get(i).getMoney());
        // The tv_date view receives the short address value.
        holder.tv_date.setText(datas.get(i).getShortAddress());
        holder.tv_gongshi.setText(datas.get(i).getJobTime());
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time to the screen's callback.
                onItemClickListener.onClick(i, v);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hu_wai, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView    tv_name;
        TextView    tv_jiage;
        TextView    tv_gongshi;
        TextView    tv_address;
        TextView    tv_date;
        ImageView   iv_pic;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name     = itemView.findViewById(R.id.tv_name);
            tv_jiage    = itemView.findViewById(R.id.tv_jiage);
            tv_gongshi  = itemView.findViewById(R.id.tv_gongshi);
            tv_address  = itemView.findViewById(R.id.tv_address);
            tv_date     = itemView.findViewById(R.id.tv_date);
            cl_tiyu     = itemView.findViewById(R.id.cl_tiyu);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

    public void setDatas(ArrayList<JianZhiData.DjListDTO> datas) {
        // Stores the caller's list as is and redraws all rows from it.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
