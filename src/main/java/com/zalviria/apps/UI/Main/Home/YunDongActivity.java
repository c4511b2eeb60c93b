/*
 * Shows the details of an event passed in through intent extras (title, name, address, begin, end,
 * descs) and lets the user sign up. Tapping textView29 opens a BaoMinngDialog built in the
 * initLoadingDialog override. The dialog asks for a number and a phone. Once both are filled, it
 * closes and shows a success dialog, and confirming that dialog finishes the activity. Two helpers
 * are included as well: one checks whether a package is installed, and one opens the dialer.
 */
package com.zalviria.apps.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.BaoMinngDialog;
import com.zalviria.apps.UI.View.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class YunDongActivity extends BasicActivity {
    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_address;
    private TextView tv_star_time;
    private TextView tv_stop_time;
    private TextView tv_yong_hu_num;
    private TextView tv_context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_dong);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_pic).setOnClickListener(this);
        findViewById(R.id.textView29).setOnClickListener(this);
        findViewById(R.id.iv_pic_add).setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("id");

        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_address = findViewById(R.id.tv_address);
        tv_star_time = findViewById(R.id.tv_star_time);
        tv_stop_time = findViewById(R.id.tv_stop_time);
        tv_yong_hu_num = findViewById(R.id.tv_yong_hu_num);
        tv_context = findViewById(R.id.tv_context);

        tv_title.setText(title);
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_address.setText(getIntent().getStringExtra("address"));
        tv_star_time.setText(getIntent().getStringExtra("begin"));
        tv_stop_time.setText(getIntent().getStringExtra("end"));
        tv_yong_hu_num.setText("14/20");
        tv_context.setText(getIntent().getStringExtra("descs"));
    }

    /**
     * Assigned only in initLoadingDialog; the textView29 case in onClick calls show() on it, so
     * that hook must have run first.
     */
    private BaoMinngDialog dialog;

    @Override
    protected void initLoadingDialog() {
        // Inflated without a parent because the view is handed to BaoMinngDialog as its content.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_name, null);
        // Declared final so the anonymous click listener below can read both fields.
        final EditText ed_number = view.findViewById(R.id.ed_number);
        final EditText ed_phone = view.findViewById(R.id.ed_phone);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ed_number.getText().toString()) || TextUtils.isEmpty(ed_phone.getText().toString())) {
                    showToast("请将资料填写完整");
                    return;
                }
                // The sign-up dialog is closed before the result dialog opens, so only one is on
                // screen; confirming the result finishes the activity.
                dialog.dismiss();
                new MyDialog(YunDongActivity.this).builder()
                        .setTitle("提交成功")
                        .setMsg("已提交，请等待社区工作人员审核")
                        .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .show();
            }
        });
        dialog = new BaoMinngDialog(this, view);
        dialog.setCancelable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.textView29:
                dialog.show();
                break;
        }
    }


    /**
     * Copies the package name of every entry returned by getInstalledPackages(0) into a list, then
     * checks that list with contains. If the returned list is null, no names are collected and the
     * result is false. On recent Android versions the list holds only packages the platform lets
     * this app see.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }

    /**
     * ACTION_DIAL opens the dialer with the number already filled in but does not place the call,
     * so no call permission is needed; for example, "12345" becomes the URI "tel:12345".
     */
    private void CallPhone(String number) {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_DIAL);
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        phoneIntent.setData(Uri.parse("tel:" + number));
        startActivity(phoneIntent);
    }
}
