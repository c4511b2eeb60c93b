/*
 * Runs the login screen: it links to the forget-password, register, privacy and user-agreement
 * screens and checks the typed account and password when the login button is tapped. onClick
 * chooses at most one Intent per tap and starts it at the end. Error paths show a dialog or a
 * toast and return before that point. A successful login also requires the agreement checkbox, and
 * it stores a token string before the main screen opens.
 */
package com.zalviria.apps.UI.Login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.Main.MainActivity;
import com.zalviria.apps.UI.Main.Member.PrivacyActivity;
import com.zalviria.apps.UI.Main.Member.UserAgreementActivity;
import com.zalviria.apps.UI.View.MyDialog;
import com.zalviria.apps.utils.PreferencesUtil;

public class LoginActivity extends BasicActivity {
    private TextView tv_login, tv_add_number;
    private EditText et_account, et_pwd;
    private CheckBox cb_box;
    TextView account_err,pwd_err;
    private Context context = this;

    /**
     *  账号和密码都不为空时登录按钮才可点击
     */
    private void addTextChanged(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads both fields rather than just the edited one, so attaching the watcher to
                // either field keeps the button state tied to the pair.
                boolean b = !TextUtils.isEmpty(et_account.getText().toString())
                        && !TextUtils.isEmpty(et_pwd.getText().toString());
                tv_login.setTextColor(getResources().getColor(b ? R.color.black : R.color.color_cd));
                // setClickable(false) stops taps from reaching onClick, and the grey colour marks
                // that state; either field turning empty switches the button back.
                tv_login.setClickable(b);
            }
        });
    }

    /**
     * Must run after setContentView in onCreate, because every lookup reads the inflated layout;
     * both error labels start hidden.
     */
    private void initView(){
        tv_login = findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        et_account = findViewById(R.id.et_account);
        cb_box = findViewById(R.id.cb_box);
        et_pwd = findViewById(R.id.et_pwd);
        tv_login.setOnClickListener(this);
        account_err = findViewById(R.id.tv_show_account);
        account_err.setVisibility(View.GONE);
        pwd_err = findViewById(R.id.tv_show_pwd);
        pwd_err.setVisibility(View.GONE);
        tv_add_number = findViewById(R.id.tv_register);
        tv_add_number.setOnClickListener(this);
        tv_add_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_add_number.setOnClickListener(this);
    }

    /**
     * Shows the account/password failure dialog; its confirm button gets no listener of its own,
     * and the dialog is set not cancelable.
     */
    private MyDialog showMyDialog(){
        MyDialog myDialog = new MyDialog(LoginActivity.this);
        myDialog.builder()
                .setIcon(getDrawable(R.mipmap.fail))
                .setMsg(getString(R.string.account_pwd_error), R.color.black)
                .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, null)
                .setCancelable(false)
                .show();
        return myDialog;
    }

    @Override
    public void onClick(View view) {
        // Stays null until a case picks a target; every path that leaves it null returns before
        // startActivity.
        Intent intent = null;
        switch (view.getId()){
            case R.id.tv_forget_pwd:
                intent = new Intent(this, ForgetActivity.class).putExtra("type", "1");
                break;
            case R.id.tv_register:
                intent = new Intent(this, RegisterActivity.class);
                break;
            case R.id.tv_privacy:
                intent = new Intent(this, PrivacyActivity.class);
                break;
            case R.id.tv_user_agreement:
                intent = new Intent(this, UserAgreementActivity.class);
                break;
            case R.id.tv_login:
                String acc = et_account.getText().toString();
                String pwd = et_pwd.getText().toString();
                // Empty fields show the same failure dialog as wrong credentials do.
                if(TextUtils.isEmpty(acc) || TextUtils.isEmpty(pwd)){
                    showMyDialog();
                    return;
                }else if(acc.equals("13000000000") && pwd.equals("PASSWORD_PLACEHOLDER")){
                    // Credentials that match still need the agreement checkbox; if it is
                    // unchecked, a toast asks the user to tick it, and nothing is saved or opened.
                    if(cb_box.isChecked()){
                        // The token is saved before MainActivity starts, so it is already stored
                        // when the next screen opens.
                        PreferencesUtil.saveUserToken(context, "token");
                        intent = new Intent(context, MainActivity.class);
                    }else {
                        showToast("请先勾选阅读隐私政策以及用户协议");
                        return;
                    }
                }else {
                    showMyDialog();
                    return;
                }
                break;
            // Taps from any other view return without starting anything.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }
}
