/*
 * Base activity that provides a loading dialog, thread-hopping toasts, string lookup and
 * status-bar padding to its subclasses. onCreate builds the dialog through initLoadingDialog, so
 * showLoading and dismissLoading work only after super.onCreate has run. Subclasses must supply
 * onClick because the class implements View.OnClickListener.
 */
package com.zalviria.apps.UI.Basic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoadingDialog();
    }

    /** 加载框，子类可换成自己的对话框 */
    protected void initLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
        // Not cancelable, so the back key and outside taps cannot close it; only dismissLoading
        // does.
        loadingDialog.setCancelable(false);
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /** 网络回调也会调用，所以切回主线程 */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    /** 布局顶部留出状态栏的高度 */
    public void setSystemBarHeight() {
        // Looks up the platform status_bar_height dimen by name; getIdentifier gives 0 when no
        // such resource exists, and getDimensionPixelSize then throws.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Pads the first child of the content frame, which is the root of the layout passed to
        // setContentView, so this must run after setContentView; the other three paddings are kept
        // as they were.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.setPadding(root.getPaddingLeft(), getResources().getDimensionPixelSize(id), root.getPaddingRight(), root.getPaddingBottom());
    }
}
