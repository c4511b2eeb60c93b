/*
 * Shows a paged, sortable product list for one category, whose id and title arrive as intent
 * extras. onCreate binds the views, sets up the pull-to-refresh layout and the adapter, then
 * requests page 1 with no sort. Each request is an OkHttp GET whose JSON reply is parsed with Gson
 * and appended to the shared data list on the UI thread before it is handed to the adapter.
 * Refresh, load-more and the sort headers all drive the same getInfo call through the shared index
 * and selectedSort fields, and they clear data first whenever a fresh first page is wanted.
 * Tapping a row opens the goods detail screen for that row's goods id.
 */
package com.zalviria.apps.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zalviria.apps.Adapter.XiangMuAdapter;
import com.zalviria.apps.NetWork.respond.ShangPingData;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.Main.Home.GoodsDetailActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChangJiaInfoActivity extends BasicActivity {

    private SmartRefreshLayout srf_content;
    private RecyclerView rv_content;
    /**
     * Accumulates every page loaded for the current sort; getInfo appends to it and the adapter is
     * handed this same list, so row positions in the click handler index into it.
     */
    private ArrayList<ShangPingData.DataBean.ListBean> data = new ArrayList<ShangPingData.DataBean.ListBean>();
    private XiangMuAdapter adapter;

    private TextView tv_title;
    /**
     * Category id from the intent, -1 when the extra is absent; it is sent as categoryId on every
     * request.
     */
    private int id;
    private TextView tv_zonghe;
    private TextView tv_xiaoliang;
    private TextView tv_jiage;
    private TextView tv_shangp;
    private LinearLayout ll_item;
    /**
     * 1-based page number of the next request; load-more increments it, and refresh or a sort
     * change resets it to 1.
     */
    private int index = 1;
    private ImageView iv_jiage;
    /**
     * Sort key of the last chosen header, empty for the default order; refresh and load-more reuse
     * it so paging keeps the chosen order.
     */
    private String selectedSort = "";
    /**
     * Direction of the price sort; it flips on each price-header tap and initSizeView resets it to
     * false, so coming back to price from another header starts with ascending.
     */
    private boolean isPriceAsc;


    /**
     * Fetches one page of ten goods for the category and sort, showing the loading indicator until
     * the reply is handled; for example index 2, id 5 and sortType price_asc give the query
     * pageNum=2&pageSize=10&categoryId=5&keyword=&sort=price_asc.
     */
    private void getInfo(int index,String sortType) {
        showLoading();
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url( "http://api.shop.example/wap/goods/goods/getGoodsList" + "?pageNum=" + index +
                "&pageSize=10&categoryId=" + id + "&keyword=&"+"sort="+sortType);
        // enqueue runs the callbacks on an OkHttp background thread, which is why the list and
        // view updates below go through runOnUiThread.
        client.newCall(builder.build())
                .enqueue(new Callback() {

                             @Override
                             public void onFailure(Call call, IOException e) {
                                 // Network errors end here, and so do the parse and status
                                 // failures that onResponse reroutes, so this is where the loading
                                 // indicator is dismissed on failure.
                                 showToast(e.toString());
                                 dismissLoading();
                             }

                             @Override
                             public void onResponse(Call call, Response response) throws IOException {
                                 String result = response.body().string();
                                 Type type = new TypeToken<ShangPingData>(){
                                 }.getType();
                                 Gson gson = new Gson();
                                 final ShangPingData shangPingData;
                                 try {
                                     // The body is parsed before the status is checked; malformed
                                     // JSON is wrapped in an IOException and reported through
                                     // onFailure.
                                     shangPingData = gson.fromJson(result,type);
                                 } catch (JsonParseException e) {
                                     onFailure(call, new IOException(e));
                                     return;
                                 }
                                 // A non-2xx status or a reply without a data object is reported
                                 // as a failure carrying the HTTP code, and nothing is added to
                                 // the list.
                                 if (!response.isSuccessful() || shangPingData == null || shangPingData.getData() == null) {
                                     onFailure(call, new IOException("HTTP " + response.code()));
                                     return;
                                 }
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         // Appends rather than replaces, so any caller that wants
                                         // a fresh first page must clear data beforehand, as
                                         // refresh and the sort handlers do.
                                         data.addAll(shangPingData.getData().getList());
                                         // The empty-state view shows only when the list is still
                                         // empty after this page, for example when the first page
                                         // returns zero goods.
                                         ll_item.setVisibility(data.size()>0?View.GONE:View.VISIBLE);
                                         adapter.setDatas(data);
                                         dismissLoading();
                                     }
                                 });
                             }
                         }
                        );
    }




    private void initAdapeter() {
        srf_content.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves on to the next page with the current sort; the footer closes after a fixed
                // 1000 ms delay, not when the response arrives.
                index = index + 1;
                getInfo(index, selectedSort);
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears first because getInfo appends, then reloads page 1 with the current sort.
                data.clear();
                index = 1;
                getInfo(index, selectedSort);
                refreshlayout.finishRefresh(1000);
            }
        });

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiangMuAdapter(this, new XiangMuAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // position indexes into data, the same list the adapter was given, and that row's
                // goods id goes to the detail screen as the id extra.
                startActivity(new Intent(ChangJiaInfoActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", data.get(position).getGoodsId()));
            }
        });
        rv_content.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Each sort branch clears the list, recolors the headers and sets its sort key, then
        // breaks out to store that key and reload page 1; back and unknown views return before any
        // request.
        String sortType = "";
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_zonghe:
                initSizeView();
                tv_zonghe.setTextColor(getResources().getColor(R.color.colorAccent));
                sortType = "";
                break;
            case R.id.tv_xiaoliang:
                initSizeView();
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.colorAccent));
                sortType = "buynum_desc";
                break;
            // The price header does its own reset instead of calling initSizeView, which would set
            // isPriceAsc to false on every tap and stop the direction from alternating; the first
            // tap after another header gives price_asc with the up arrow, and the next gives
            // price_desc with the down arrow.
            case R.id.ll_jiage:
                data.clear();
                tv_zonghe.setTextColor(getResources().getColor(R.color.black));
                tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
                tv_shangp.setTextColor(getResources().getColor(R.color.black));
                tv_jiage.setTextColor(getResources().getColor(R.color.colorAccent));
                isPriceAsc = !isPriceAsc;
                Glide.with(ChangJiaInfoActivity.this).load(isPriceAsc?getResources().getDrawable(R.drawable.ic_arrow_up):getResources().getDrawable(R.drawable.ic_arrow_down_coloa)).into( iv_jiage);
                sortType=isPriceAsc?"price_asc":"price_desc";
                break;
            case R.id.tv_shangp:
                initSizeView();
                tv_shangp.setTextColor(getResources().getColor(R.color.colorAccent));
                sortType = "newGoods_asc";
                break;
            default:
                return;
        }
        selectedSort = sortType;
        index = 1;
        getInfo(index, sortType);

    }

    /**
     * Clears the list and returns every header to its unselected color, with the plain down arrow
     * on price and isPriceAsc false, so the next price tap sorts ascending.
     */
    private void initSizeView() {
        data.clear();
        tv_zonghe.setTextColor(getResources().getColor(R.color.black));
        tv_xiaoliang.setTextColor(getResources().getColor(R.color.black));
        tv_jiage.setTextColor(getResources().getColor(R.color.black));
        Glide.with(ChangJiaInfoActivity.this).load(getResources().getDrawable(R.drawable.ic_arrow_down)).into( iv_jiage);
        tv_shangp.setTextColor(getResources().getColor(R.color.black));
        isPriceAsc=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_jia_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_jiage).setOnClickListener(this);
        tv_zonghe = findViewById(R.id.tv_zonghe);
        tv_xiaoliang = findViewById(R.id.tv_xiaoliang);
        tv_jiage = findViewById(R.id.tv_jiage);
        iv_jiage = findViewById(R.id.iv_jiage);
        tv_shangp = findViewById(R.id.tv_shangp);
        ll_item = findViewById(R.id.ll_item);
        tv_zonghe.setOnClickListener(this);
        tv_xiaoliang.setOnClickListener(this);
        tv_shangp.setOnClickListener(this);
        id = getIntent().getIntExtra("id", -1);
        String title = getIntent().getStringExtra("title");
        tv_title = findViewById(R.id.tv_title);
        rv_content = findViewById(R.id.rv_content);
        srf_content = findViewById(R.id.srf_content);
        tv_title.setText(title);
        // The adapter and listeners must exist before the first request, because its response
        // calls adapter.setDatas.
        initAdapeter();
        // The first load uses page 1 and the empty default sort key, which matches the initial
        // selectedSort.
        getInfo(index, "");
    }
}
