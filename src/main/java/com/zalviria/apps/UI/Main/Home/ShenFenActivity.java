/*
 * Checks a user's identity before opening NoInfoActivity. It reads three text fields and rejects
 * the input with a toast if any field is blank. Otherwise it compares each field against a fixed
 * expected string. On any mismatch it shows a failure dialog. On a full match it opens
 * NoInfoActivity, forwarding the "index" extra this screen was launched with, and then closes
 * itself.
 */
package com.zalviria.apps.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.Main.Publication.NoInfoActivity;
import com.zalviria.apps.UI.View.MyDialog;

public class ShenFenActivity extends BasicActivity {
    private String index;
    private EditText ed_pwd;
    private EditText ed_bumen;
    private EditText ed_number;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_fen);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // Kept only so it can be passed on to NoInfoActivity after a successful check.
        index = getIntent().getStringExtra("index");


        ed_pwd = findViewById(R.id.ed_pwd);
        ed_bumen = findViewById(R.id.ed_bumen);
        ed_number = findViewById(R.id.ed_number);


        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("身份验证");

    }

    private String getEditText(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            finish();
            break;
            case R.id.tv_send:
                String string_pwd = getEditText(ed_pwd);
                String string_bumen = getEditText(ed_bumen);
                String string_number = getEditText(ed_number);
                // TextUtils.isEmpty is true for both null and "", so a single blank field stops
                // the check here, before any comparison.
                if(TextUtils.isEmpty(string_pwd)||TextUtils.isEmpty(string_bumen)||TextUtils.isEmpty(string_number)){
                    showToast("请将数据填写完整");
                    return;
                }

                // All three values must match exactly, including case and spaces. The failure
                // dialog cannot be cancelled, and its button has no listener, so it only closes
                // the dialog.
                if(!string_bumen.equals("001")||!string_number.equals("147258")||!string_pwd.equals("1231232")){
                    new MyDialog(this).builder()
                            .setTitle("提示")
                            .setMsg("身份验证失败", R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, null)
                            .setCancelable(false)
                            .show();
                    return;
                }
                startActivity(new Intent(this,NoInfoActivity.class).putExtra("index",index));
                // Finishing here means pressing back in NoInfoActivity skips this verification
                // screen.
                finish();
                break;
        }
    }
}
