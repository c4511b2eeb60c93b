/*
 * Lists items fetched over HTTP in a RecyclerView, with the page title taken from the "title"
 * intent extra. onCreate builds the adapter first, then getJianZhiInfo requests the list and
 * parses it with Gson on OkHttp's worker thread. It appends the entries to datas and hands that
 * list to the adapter on the UI thread. Tapping a row opens PaiDanInfoActivity with that row's
 * fields passed as string extras.
 */
package com.zalviria.apps.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.Adapter.HuWaiAdapter;
import com.zalviria.apps.NetWork.respond.JianZhiData;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.Main.Publication.PaiDanInfoActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaiDanActivity extends BasicActivity {
    private TextView tv_title;
    private RecyclerView rv_tuijian;

    /**
     * Rows shown by the adapter; the click handler reads from this same list by position, so the
     * list order must match the adapter's.
     */
    private ArrayList<JianZhiData.DjListDTO> datas = new ArrayList<>();
    private HuWaiAdapter newAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_zhi);
        // Null when the caller gives no "title" extra, which leaves the title view empty.
        String title = getIntent().getStringExtra("title");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        rv_tuijian = findViewById(R.id.rv_tuijian);
        tv_title.setText(title);
        initAdapter();
        getJianZhiInfo();
    }

    /**
     * A GET for the list; a transport error, an unparsable body, a non-2xx status, an empty body
     * or a missing list all end in onFailure's toast.
     */
    private void getJianZhiInfo() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://dog.hotbuybuy.com/api/dog/list/1/0");
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Reads and closes the whole body before the status check.
                String data=response.body().string();


                Type type =new TypeToken<JianZhiData>(){}.getType();
                JianZhiData jianZhiData;
                try {
                    jianZhiData = new Gson().fromJson(data, type);
                } catch (JsonParseException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // Gson gives null for an empty body, and a reply without the list also gives null;
                // both are reported with the HTTP status code.
                if (!response.isSuccessful() || jianZhiData == null || jianZhiData.getDjList() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                List<JianZhiData.DjListDTO> djListDTO= jianZhiData.getDjList();
                // Entries are appended, not replaced, so a second call would add the same rows
                // again; onCreate calls this once.
                for (JianZhiData.DjListDTO infoDataBean : djListDTO) {
                    datas.add(infoDataBean);
                }
                // The adapter is only updated on the UI thread, because this callback runs on an
                // OkHttp worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newAdapter.setDatas(datas);
                   }
                });


            }
        });
    }


    private void initAdapter(){

        //新增适配器
        rv_tuijian.setLayoutManager(new LinearLayoutManager(this));
        newAdapter=new HuWaiAdapter(this, new HuWaiAdapter.OnItemClickListener(){
            @Override
            public void onClick(int position, View view){
                // The row's name, money, address, company description and title description go out
                // under the keys "name", "money", "address", "text" and "nike_name".
                startActivity(new Intent(PaiDanActivity.this, PaiDanInfoActivity.class)
                        .putExtra("name",datas.get(position).getJobname())
                        .putExtra("money",datas.get(position).getMoney())
                        .putExtra("address",datas.get(position).getFullAddress())
                        .putExtra("text",datas.get(position).getCompanyDesc())
                        .putExtra("nike_name",datas.get(position).getTitleDesc())
                );
            }
        });
        rv_tuijian.setAdapter(newAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
