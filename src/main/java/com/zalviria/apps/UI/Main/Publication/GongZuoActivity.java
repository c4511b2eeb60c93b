/*
 * Shows one of three content sections, chosen by the index intent extra, together with a text box
 * whose submission opens a review notice. The index values 1, 2 and 3 each make only the matching
 * section visible, and 3 also shows a right-hand button that hides the unread marker; any other
 * value runs none of the branches, so the sections keep the visibility set in the layout.
 * Submitting checks only that the text is not empty, then shows a non-cancelable dialog whose
 * confirm button closes the screen.
 */
package com.zalviria.apps.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.MyDialog;

public class GongZuoActivity extends BasicActivity {
    private ConstraintLayout cl_1;
    private ConstraintLayout cl_2;
    private ConstraintLayout cl_3;
    private TextView tv_title;
    private EditText editText;
    private TextView tv_yidu,tv_right_btn;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // An empty box shows a toast and returns, so the screen stays open and no dialog
                // appears.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    showToast("内容不能为空");
                    return;
                }
                // The dialog is built non-cancelable, and its confirm button finishes this
                // activity.
                new MyDialog(this)
                        .builder()
                        .setTitle("提示")
                        .setMsg("审核中，请稍后,", R.color.black)
                        .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setCancelable(false)
                        .show();
                break;
            case R.id.tv_right_btn :
                // Hides the unread marker; the button that triggers this is visible only for index
                // 3.
                tv_yidu.setVisibility(View.GONE);
                break;
                default:
                    break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_zuo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("index");
        cl_1 = findViewById(R.id.cl_1);
        cl_2 = findViewById(R.id.cl_2);
        cl_3 = findViewById(R.id.cl_3);
        tv_title = findViewById(R.id.tv_title);
        editText = findViewById(R.id.editText);
        tv_yidu = findViewById(R.id.tv_yidu);
        tv_right_btn = findViewById(R.id.tv_right_btn);
        tv_title.setText(title);
        tv_right_btn.setText("全部已读");
        tv_right_btn.setVisibility(type.equals("3")?View.VISIBLE:View.GONE);
        tv_right_btn.setOnClickListener(this);
        if (type.equals("1")){
            cl_1.setVisibility(View.VISIBLE);
            cl_2.setVisibility(View.GONE);
            cl_3.setVisibility(View.GONE);
        }else if (type.equals("2")){
            cl_1.setVisibility(View.GONE);
            cl_2.setVisibility(View.VISIBLE);
            cl_3.setVisibility(View.GONE);
        }else if (type.equals("3")){
            cl_1.setVisibility(View.GONE);
            cl_2.setVisibility(View.GONE);
            cl_3.setVisibility(View.VISIBLE);
        }
    }
}
