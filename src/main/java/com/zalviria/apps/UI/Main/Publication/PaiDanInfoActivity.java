/*
 * Shows the details of a part-time listing passed in through intent extras and lets the user sign
 * up for it. onCreate copies the name, money, address, text and nike_name extras into the matching
 * text views under a fixed title. Tapping the sign-up view opens a confirm-or-cancel dialog;
 * confirming clears the app cache through DataCleanManager and then shows a non-cancelable success
 * dialog whose button closes the screen.
 */
package com.zalviria.apps.UI.Main.Publication;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.MyCancelDialog;
import com.zalviria.apps.UI.View.MyDialog;
import com.zalviria.apps.utils.DataCleanManager;

public class PaiDanInfoActivity extends BasicActivity {
    /**
     * Set to this instance at construction and used as the context for both dialogs and for
     * clearing the cache.
     */
    private Context mContext = PaiDanInfoActivity.this;
    private String name;
    private String jiage;
    private String address;
    private String text;
    private String nike_name;
    private TextView tv_title;
    private TextView tv_name;
    private boolean selectClieck;
    private TextView tv_jiage;
    private TextView tv_address;
    private TextView tv_jianjie;
    private TextView tv_nian;
    private TextView tv_nick_name;
    private TextView tv_text;
    private TextView tv_text_2;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yuyue:
                new MyCancelDialog(mContext)
                        .builder()
                        .setTitle("提示")
                        .setMsg("是否报名,对方将于你联系")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //清除缓存
                                DataCleanManager.clearAllCache(mContext);
                                // The success dialog is built only inside the positive handler, so
                                // it appears after the cache is cleared and never when the user
                                // cancels.
                                new MyDialog(mContext).builder().setIcon(getDrawable(R.mipmap.ic_app_yx)).setMsg("报名成功，请注意后续通知").setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).setCancelable(false).show();
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_lianxi).setOnClickListener(this);
        findViewById(R.id.tv_yuyue).setOnClickListener(this);

        name = getIntent().getStringExtra("name");
        // The price shown in tv_jiage comes from the money extra and the nickname from nike_name;
        // a missing extra gives null, which is passed to setText as it is.
        jiage = getIntent().getStringExtra("money");
        address = getIntent().getStringExtra("address");
        text = getIntent().getStringExtra("text");
        nike_name = getIntent().getStringExtra("nike_name");
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_jiage = findViewById(R.id.tv_jiage);
        tv_address = findViewById(R.id.tv_address);
        tv_jianjie = findViewById(R.id.tv_jianjie);
        tv_nian = findViewById(R.id.tv_nian);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_text = findViewById(R.id.tv_text);
        tv_text_2 = findViewById(R.id.tv_text_2);

        // The title is fixed here rather than read from the intent.
        tv_title.setText("兼职介绍");
        tv_name.setText(name);
        tv_jiage.setText(jiage);
        tv_address.setText(address);
        tv_nick_name.setText(nike_name);
        tv_text.setText(text);
    }
}
