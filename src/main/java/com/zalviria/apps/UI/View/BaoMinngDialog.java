/*
 * Plain Dialog whose whole content is the view the caller passes in; it adds no buttons or
 * behaviour of its own.
 */
package com.zalviria.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** 报名对话框，内容由调用者给出 */
public class BaoMinngDialog extends Dialog {

    public BaoMinngDialog(Context context, View view) {
        super(context);
        setContentView(view);
    }
}
