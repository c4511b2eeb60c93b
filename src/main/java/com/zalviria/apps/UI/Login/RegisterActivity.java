/*
 * Runs the member-registration form screen: onCreate inflates the layout, sets the title and wires
 * the back and submit buttons to onClick. Back closes the screen. Submit reads the invitation-code
 * field and shows an invitation-code error toast. showDialog builds a thank-you dialog whose
 * confirm button closes the activity.
 */
package com.zalviria.apps.UI.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.MyDialog;

public class RegisterActivity extends BasicActivity {
    private EditText et_code, et_reg_name, et_pwd ,et_two_pwd, et_name,et_position,
    et_account, et_phone, et_email;
    private LinearLayout ll_hint;
    private TextView tv_title, tv_send_out;
    private void showDialog(){
        new MyDialog(this).builder()
                .setIcon(getDrawable(R.mipmap.reg_icon))
                .setTitle(getResourcesString(R.string.thanks_register))
                .setMsg(getResourcesString(R.string.thanks_register_msg))
                .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming closes the registration screen, so the user returns to the
                        // screen that started it.
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_out:
                // The code is read at the moment of the tap, so it reflects the field's current
                // text.
                String code = et_code.getText().toString();
                if(!TextUtils.isEmpty(code) || TextUtils.isEmpty(code)){
                    showToast("邀请码错误");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setSystemBarHeight();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send_out).setOnClickListener(this);
        // Only the code field and the title are looked up here; the other view fields stay null
        // until their views are found.
        et_code = findViewById(R.id.et_code);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("会员注册");
    }
}
