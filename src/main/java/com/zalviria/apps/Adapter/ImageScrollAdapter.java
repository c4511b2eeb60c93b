/*
 * Feeds a ViewPager with full-page images, one per URL string in the list given at construction.
 * instantiateItem builds a fresh ImageView for each page, starts a Glide load, adds the view to
 * the pager and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view from the pager.
 */
package com.zalviria.apps.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageScrollAdapter extends PagerAdapter {

    private ArrayList<String> imags;
    private Context mContext;
    public ImageScrollAdapter(Context mContext , ArrayList<String> imags){
        this.mContext = mContext;
        this.imags  = imags;
    }


    @Override
    public int getCount() {
        return imags.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches the image to fill the page whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(imags.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) { //销毁position位置的界面
        ((ViewPager)container).removeView((View) object);
    }
}
