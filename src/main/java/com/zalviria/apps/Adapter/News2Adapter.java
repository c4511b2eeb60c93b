/*
 * Displays stock quote rows from GetHkaListData in a RecyclerView: symbol, name, tick time and
 * labelled open, high and low prices. The owner builds it with a click callback and pushes lists
 * through setDatas, which only takes a non-empty list; an empty one leaves the rows already shown
 * in place. onCreateViewHolder inflates each row, the ViewHolder caches its text views and
 * container, and onBindViewHolder fills them and forwards taps with the row position.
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

import com.zalviria.apps.NetWork.respond.GetHkaListData;
import com.zalviria.apps.R;

import java.util.ArrayList;

public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Empty until the first non-empty setDatas call, so no rows show before then.
     */
    ArrayList<GetHkaListData.ResultBean.DataBean> datas = new ArrayList<>();

    public News2Adapter(Context context, OnItemClickListener onItemClickListener) {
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
        holder.tv_id.setText(datas.get(i).getSymbol());
        holder.tv_name.setText(datas.get(i).getName());
        // The tv_class view receives the tick time.
        holder.tv_class.setText(datas.get(i).getTicktime());
        // Each price gets a label prefix, so an open of 12.5 reads "开盘：12.5", and high and low
        // follow the same pattern.
        holder.tv_kaipan.setText("开盘："+datas.get(i).getOpen());
        holder.tv_zuigao.setText("最高："+datas.get(i).getHigh());
        holder.tv_zuidi.setText("最低："+datas.get(i).getLow());
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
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
                .inflate(R.layout.item_gupiao, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id;
        TextView tv_name;
        TextView tv_class;
        TextView tv_kaipan;
        TextView tv_zuigao;
        TextView tv_zuidi;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_kaipan = itemView.findViewById(R.id.tv_kaipan);
            tv_zuigao = itemView.findViewById(R.id.tv_zuigao);
            tv_zuidi = itemView.findViewById(R.id.tv_zuidi);
            cl_tiyu = itemView.findViewById(R.id.cl_tiyu);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

    public void setDatas(ArrayList<GetHkaListData.ResultBean.DataBean> datas) {
       // An empty list is ignored, so a blank result keeps the previous rows, and a null list
       // would throw on size().
       if (datas.size() != 0){
           this.datas = datas;

           // Runs only when the list was actually replaced, redrawing every row.
           notifyDataSetChanged();
       }
    }
}
