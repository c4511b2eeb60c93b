/*
 * Lists strings, one text row each, and shows a single placeholder row when the list is empty.
 * getItemCount reports at least one row, and onBindViewHolder uses the same emptiness test to
 * choose which of two layout blocks is visible. SetData only swaps the list that both methods
 * read.
 */
package com.zalviria.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.R;

import java.util.ArrayList;

public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<String> datas = new ArrayList<>();

    public News4Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the list reference and triggers no refresh itself, so rows change on the next
     * rebind or notify.
     */
    public void SetData(ArrayList<String> datas){
       this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 1 so the placeholder row exists, while 3 strings give 3 rows.
        return datas.size() == 0 ? 1 : datas.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // With an empty list, datas.get(0) would be out of range, so the placeholder row gets ""
        // instead.
        holder.tv_text.setText(datas.size() == 0 ? "" : datas.get(i));

        // Empty shows ll_huanying and hides ll_benren, and a non-empty list does the reverse, so
        // exactly one block is visible per row.
        holder.ll_huanying.setVisibility(datas.size()==0 ?View.VISIBLE:View.GONE );
        holder.ll_benren.setVisibility(datas.size()==0 ?View.GONE:View.VISIBLE );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article_img, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        LinearLayout ll_huanying;
        LinearLayout ll_benren;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            ll_huanying = itemView.findViewById(R.id.ll_huanying);
            ll_benren = itemView.findViewById(R.id.ll_benren);
        }
    }

    public interface OnItemClickListener {
        void onClick(int p, View v);
    }

}
