// Stand-in for com.angel.view.SWImageView, which no registry serves: the round head image of the Member tab, here a plain ImageView.
package com.angel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SWImageView extends ImageView {

    public SWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
