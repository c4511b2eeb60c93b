/*
 * Feedback page: puts the feedback title and text into the shared activity_text layout, and
 * finishes on every click it receives; only the back icon is given this activity as its listener.
 */
package com.zalviria.apps.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;

/** 意见反馈 */
public class FanKuiActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.fan_kui);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.fan_kui_content);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
