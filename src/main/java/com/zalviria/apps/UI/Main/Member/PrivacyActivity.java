/*
 * Privacy policy page on the shared activity_text layout; the back icon is the only view given
 * this activity as listener, so onClick simply finishes the activity.
 */
package com.zalviria.apps.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;

/** 隐私政策 */
public class PrivacyActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.privacy);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_content);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
