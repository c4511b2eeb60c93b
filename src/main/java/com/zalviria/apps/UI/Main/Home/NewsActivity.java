/*
 * Shows a message list in a RecyclerView inside a SwipeRefreshLayout, with a title and a
 * right-hand button. The button calls setIndex("1") on the adapter. Pulling to refresh shows a
 * toast, calls getContent, and stops the spinner right away.
 */
package com.zalviria.apps.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.apps.Adapter.NewsInfoAdapter;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;

public class NewsActivity extends BasicActivity {

    private TextView tv_title;
    private TextView tv_right_btn;
    private RecyclerView rv_content;
    private SwipeRefreshLayout srf_content;

    /**
     * Created in initAdapter and used by the right-button click, which only arrives after onCreate
     * has run initAdapter.
     */
    private NewsInfoAdapter newsInfoAdapter;

    private void getContent() {

    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        newsInfoAdapter = new NewsInfoAdapter(this, new NewsInfoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
            }
        });
        rv_content.setAdapter(newsInfoAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_btn:
                newsInfoAdapter.setIndex("1");
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        findViewById(R.id.iv_back).setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        tv_right_btn = findViewById(R.id.tv_right_btn);
        tv_title.setText("\u6d88\u606f");
        tv_right_btn.setText("\u5168\u90e8\u5df2\u8bfb");
        tv_right_btn.setOnClickListener(this);
        srf_content = findViewById(R.id.srf_content);
        // rv_content must be found before initAdapter, which sets its layout manager and adapter.
        rv_content = findViewById(R.id.rv_content);
        initAdapter();
        getContent();
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));//设置颜色
        // getContent runs synchronously, so setRefreshing(false) hides the spinner as soon as the
        // toast and call return.
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showToast("\u5df2\u5237\u65b0");
                getContent();
                srf_content.setRefreshing(false);
            }
        });
    }
}
