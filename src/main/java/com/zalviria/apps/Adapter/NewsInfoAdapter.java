/*
 * Renders a fixed block of ten notification rows whose only bound view is a read marker. The
 * screen calls setIndex with a status string, and every row then shows or hides that marker at
 * once.
 */
package com.zalviria.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.NetWork.respond.GetNewsData;
import com.zalviria.apps.R;

import java.util.ArrayList;

public class NewsInfoAdapter extends RecyclerView.Adapter<NewsInfoAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<GetNewsData.DataBean> datas = new ArrayList<>();
    /**
     * Starts as "-1", so the marker is visible until setIndex passes "1", and a null here would
     * throw during binding because equals is called on it.
     */
    private String index = "-1";

    public NewsInfoAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the list holds.
        return 10;
    }

    /**
     * The same index applies to all ten rows: "1" hides tv_yidu everywhere, and any other value,
     * including the starting "-1", shows it.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        //0，未读；1，标为已读

        holder.tv_yidu.setVisibility(index.equals("1")?View.GONE:View.VISIBLE);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView tv_yidu;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_yidu = itemView.findViewById(R.id.tv_yidu);

        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

    public void setIndex(String i) {
        // Stores the status and redraws all rows so every marker follows it.
        this.index = i;
        notifyDataSetChanged();
    }
}
