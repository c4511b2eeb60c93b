/*
 * Shows a settings screen titled with the about_us string. It displays the current cache size from
 * DataCleanManager and, after a confirmation dialog, clears the cache and refreshes the shown
 * size. The update row and the about row only show toasts.
 */
package com.zalviria.apps.UI.Main.Member;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.MyCancelDialog;
import com.zalviria.apps.utils.DataCleanManager;

public class SeetingActivity extends BasicActivity {

    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeting);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getResourcesString(R.string.about_us));
        tv_cache_size = findViewById(R.id.tv_cache_size);

        TotalCacheSize();
        findViewById(R.id.ll_cache_size).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_guanyu).setOnClickListener(this);
    }

    private TextView tv_cache_size;

    /**
     * If computing the size throws, the stack trace is printed and the label keeps whatever text
     * it had before.
     */
    private void TotalCacheSize() {
        try {
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cache_size:
                new MyCancelDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否清楚缓存")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The cache is cleared first and the size recomputed afterwards,
                                // so the label shows the size after clearing.
                                DataCleanManager.clearAllCache(SeetingActivity.this);
                                TotalCacheSize();
                            }
                        })
                        .show();
                break;
            case R.id.ll_update:
                showToast("已经是最新版本了");
                break;
            case R.id.ll_guanyu:
                // Build.VERSION.SDK_INT is the device's platform API level; on an Android 13
                // device, for example, the toast ends in "版本:33".
                showToast(getResourcesString(R.string.app_name)+"版本:"+ Build.VERSION.SDK_INT);
                break;
        }
    }
}
