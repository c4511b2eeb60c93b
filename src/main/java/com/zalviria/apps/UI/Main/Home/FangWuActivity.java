package com.zalviria.apps.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;

/** 小区房屋，标题由 "title" 给出 */
public class FangWuActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.fang_wu_content);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
