/*
 * Fluent builder for an alert-style dialog on the dialog_my layout. builder() must be called
 * first, because it inflates the view and creates the Dialog that every setter and show() use.
 * Each setter returns this cast to T, so chains keep the subclass type. The icon, title and
 * buttons become visible only when they are set.
 */
package com.zalviria.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviria.apps.R;

/**
 * 提示框：new MyDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()
 * 点按钮先关闭对话框，再执行按钮的监听
 */
@SuppressWarnings("unchecked")
public class MyDialog<T extends MyDialog<T>> {
    protected Context context;
    protected Dialog dialog;
    protected View view;

    public MyDialog(Context context) {
        this.context = context;
    }

    public T builder() {
        // Inflated with a null parent because the Dialog becomes its parent through
        // setContentView.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return (T) this;
    }

    public T setIcon(Drawable icon) {
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        iv_icon.setImageDrawable(icon);
        iv_icon.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T setTitle(String title) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return (T) this;
    }

    public T setMsg(String msg) {
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);
        return (T) this;
    }

    /**
     * color is a color resource id, not an ARGB value; the color is set first and the text is then
     * set through setMsg(msg).
     */
    public T setMsg(String msg, int color) {
        ((TextView) view.findViewById(R.id.tv_msg)).setTextColor(context.getResources().getColor(color));
        return setMsg(msg);
    }

    public T setPositiveButton(String text, int color, View.OnClickListener listener) {
        return setButton(R.id.tv_positive, text, color, listener);
    }

    /**
     * Shared by the positive button here and the negative button in subclasses; id chooses which
     * TextView in dialog_my is used.
     */
    protected T setButton(int id, String text, int color, final View.OnClickListener listener) {
        TextView button = view.findViewById(id);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(color));
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the listener runs; a null listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return (T) this;
    }

    /**
     * Like every setter, this needs builder() to have run, because dialog is created there.
     */
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    public void show() {
        dialog.show();
    }
}
