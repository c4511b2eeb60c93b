/*
 * MyDialog subclass that adds the negative button; binding T to itself keeps chained setters
 * returning MyCancelDialog.
 */
package com.zalviria.apps.UI.View;

import android.content.Context;
import android.view.View;

import com.zalviria.apps.R;

/** 带取消按钮的提示框 */
public class MyCancelDialog extends MyDialog<MyCancelDialog> {

    public MyCancelDialog(Context context) {
        super(context);
    }

    public MyCancelDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        return setButton(R.id.tv_negative, text, color, listener);
    }

    public MyCancelDialog setNegativeButton(String text, View.OnClickListener listener) {
        // Uses the black color resource when the caller gives no color.
        return setNegativeButton(text, R.color.black, listener);
    }
}
