/*
 * Runs the screen for recovering a password or an account by email. Typing in the email field
 * validates it on every edit, the send-code button starts a 60-second countdown that locks the
 * button, and the submit button checks the typed code. The text watcher is the only place that
 * fills the email field, and the click handler reads it later. The countdown is kept in a field so
 * onDestroy can cancel it.
 */
package com.zalviria.apps.UI.Login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.MyDialog;
import com.zalviria.apps.utils.Regexp;

public class ForgetActivity extends BasicActivity {
    private LinearLayout ll_email;
    private TextView tv_show_hint, tv_send_code;
    private ImageView iv_error;
    private EditText et_email, et_email_code;
    private TextView tv_name;
    private String type;
    /**
     * email stays null until the email field is first edited, because only the text watcher
     * assigns it; email_code is read again on each submit tap.
     */
    private String email, email_code;
    private Context context = this;
    private int code;
    /**
     * Holds the most recent countdown, so onDestroy can stop it.
     */
    private CountDownTimer timer;
    private void showDialog(String title){
        new MyDialog(this).builder()
                .setIcon(getDrawable(R.mipmap.app_icon))
                .setTitle(getResourcesString(R.string.account_your))
                .setMsg(title)
                .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_send_out:
                email_code = et_email_code.getText().toString();
                // An empty code shows the hint row with the input-code prompt, and no comparison
                // is made.
                if(TextUtils.isEmpty(email_code)){
                    ll_email.setVisibility(View.VISIBLE);
                    tv_show_hint.setText(getResourcesString(R.string.input_code));
                }else if(!email_code.equals(String.valueOf(code))){
                    showToast("Hãy nhập captcha chính xác");
                }
                break;
            case R.id.tv_send_code:
                // TextUtils.isEmpty treats null as empty, which covers the case where the email
                // field was never edited.
                if(TextUtils.isEmpty(email) || !Regexp.isEmail(email)){
                    showToast("请输入正确邮箱");
                }else {
                    // Counts down 60000 ms in 1000 ms steps, so there are about 60 ticks; Android
                    // calls onTick once right after start, so the button is disabled at once.
                    timer = new CountDownTimer(60000,1000) {
                        @Override
                        public void onTick(long l) {
                            // Each tick sets the greyed resend state again and shows the hint row
                            // without the error icon, so any hint the email watcher sets between
                            // ticks is replaced within a second.
                            tv_send_code.setText(getResourcesString(R.string.again_send));
                            tv_send_code.setTextColor(getResources().getColor(R.color.color_cd));
                            tv_send_code.setEnabled(false);
                            // The hint below shows whole seconds left through integer division;
                            // for example, 42700 ms remaining shows 42.
                            ll_email.setVisibility(View.VISIBLE);
                            iv_error.setVisibility(View.GONE);
                            //  倒计时显示
                            tv_show_hint.setText("需等待"+l/1000+"后可在此发送");
                        }

                        @Override
                        public void onFinish() {

                            // Enables the button again and hides the hint row; the label keeps the
                            // resend text set during the ticks.
                            tv_send_code.setTextColor(getResources().getColor(R.color.black));
                            tv_send_code.setEnabled(true);
                            ll_email.setVisibility(View.GONE);
                        }
                    };
                    timer.start();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        findViewById(R.id.tv_send_out).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        setSystemBarHeight();
        // type selects the title. The login screen's forget-password link sends "1", which gives
        // the forget-password title; any other value, including a missing extra (null), gives the
        // forget-account title.
        type = getIntent().getStringExtra("type");
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText("1".equals(type) ?  getResourcesString(R.string.forget_password) : getResourcesString(R.string.forget_account));
        ll_email = findViewById(R.id.ll_email);
        tv_show_hint = findViewById(R.id.tv_show_hint);
        et_email = findViewById(R.id.et_email);
        et_email_code = findViewById(R.id.et_email_code);
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A valid address hides the hint row and clears its text; anything else shows the
                // row with the email error message.
                email = editable.toString();
                ll_email.setVisibility(Regexp.isEmail(email) ? View.GONE : View.VISIBLE);
                tv_show_hint.setText(Regexp.isEmail(email) ?  "" : getResourcesString(R.string.error_email));
            }
        });
        iv_error = findViewById(R.id.iv_error);
        tv_send_code = findViewById(R.id.tv_send_code);
        // The send-code button is wired last, after every view its countdown updates has been
        // looked up.
        tv_send_code.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later onTick or onFinish call from updating this activity's views
        // after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
