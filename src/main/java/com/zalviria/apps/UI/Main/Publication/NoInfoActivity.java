/*
 * Shows a placeholder screen with a back button and a title. When the index extra is non-empty,
 * the title comes from switchIndex, which maps the codes 1 to 3 and 5 to 8 to fixed section names;
 * otherwise the title extra is used.
 */
package com.zalviria.apps.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;

public class NoInfoActivity extends BasicActivity {

    private ConstraintLayout cl_no_info;
    private TextView tv_title;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        cl_no_info = findViewById(R.id.cl_no_info);
        String title = getIntent().getStringExtra("title");
        String index = getIntent().getStringExtra("index");
        tv_title.setText(!TextUtils.isEmpty(index)?switchIndex(index):title);
    }

    /**
     * Codes outside that set, such as 4, reach the default branch and return null, so the title is
     * set to null instead of the title extra.
     */
    private String switchIndex(String index){
        switch (index){
            case "1" :
                return "专业工作";
            case "2" :
                return "视频会议";
            case "3" :
                return "业务通知";
            case "5" :
                return "活动记录";
            case "6" :
                return "邻里分享";
            case "7" :
                return "社区动态";
            case "8" :
                return "社区活动";
                default:
                    break;
        }
        return null;
    }
}
