/*
 * Profile page that shows the avatar whose address arrives in the "head" intent extra; the back
 * icon closes it.
 */
package com.zalviria.apps.UI.Main.Member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.angel.view.SWImageView;
import com.bumptech.glide.Glide;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;

/** 个人信息：显示 "head" 给出的头像，没有时显示默认头像 */
public class UserInfoActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_info);
        String head = getIntent().getStringExtra("head");
        SWImageView iv_head = findViewById(R.id.iv_head);
        // TextUtils.isEmpty is true both for a missing extra (null) and for an empty string, and
        // either case shows the bundled app icon; any other string goes to Glide as the image
        // address.
        Glide.with(this).load(TextUtils.isEmpty(head) ? getResources().getDrawable(R.mipmap.ic_app_yx) : head).into(iv_head);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
