/*
 * Dialog for picking one goods spec. It shows the picture, title and price from a
 * ShangPingInfoData and adds one radio button per spec string. It then checks the first button,
 * and on confirm it dismisses itself before calling the listener.
 */
package com.zalviria.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalviria.apps.NetWork.request.ShangPingInfoData;
import com.zalviria.apps.R;

import java.util.List;

/** 选择商品规格，确定后交给 OnClickListeners */
public class ChoiceParameterDialog extends Dialog {

    public interface OnClickListeners {
        void OnClick(View view);
    }

    public ChoiceParameterDialog(Context context, List<String> params, ShangPingInfoData data, final OnClickListeners listeners) {
        super(context);
        setContentView(R.layout.dialog_choice_parameter);
        Glide.with(context).load(data.getImg()).into((ImageView) findViewById(R.id.iv_pic));
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + data.getContext());
        RadioGroup rg_param = findViewById(R.id.rg_param);
        // An empty params list adds no buttons, so getChildAt(0) below gives null and checking it
        // throws; callers must pass at least one spec.
        for (String param : params) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(param);
            // Buttons inside one RadioGroup exclude each other, so checking one unchecks the rest.
            rg_param.addView(radioButton);
        }
        ((RadioButton) rg_param.getChildAt(0)).setChecked(true);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs with the dialog already closed, and it
                // receives the confirm view as its argument.
                dismiss();
                listeners.OnClick(v);
            }
        });
    }
}
