/*
 * Builds the home tab: an auto-playing image banner and a grid of tiles and links, all handled by
 * one onClick that switches on the view id. Each tile either shows a dialog, shows a toast, opens
 * another activity with extras, or asks before opening the dialer. Banner images are loaded
 * through the inner GlideImageLoader. showSleepLoading shows the loading indicator, waits three
 * seconds on a background thread, then hides it and posts a toast on the UI thread.
 */
package com.zalviria.apps.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicFragment;
import com.zalviria.apps.UI.Main.Publication.NoInfoActivity;
import com.zalviria.apps.UI.View.MyCancelDialog;
import com.zalviria.apps.UI.View.MyDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BasicFragment {
    private Banner banner;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the dialer start as its own task; ACTION_DIAL fills in the
     * number without placing the call.
     */
    private void CallPhone(String NumberPhone) {
        Intent dialIntent = new Intent();
        // 开启系统拨号器
        dialIntent.setAction(Intent.ACTION_DIAL);
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 传入电话
        dialIntent.setData(Uri.parse("tel:" + NumberPhone));
        // 开启拨号界面
        startActivity(dialIntent);
    }
    /** 显示加载3000ms后提示距离太远 */
    private void showSleepLoading(){
        // Shows the loading indicator, then a plain background thread waits so the UI thread is
        // not blocked during the three-second pause.
        showLoading();

        final Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The sleep runs first, so dismissLoading comes three seconds after
                    // showLoading.
                    Thread.sleep(3000);
                    dismissLoading();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                // The toast is posted to the UI thread even when the sleep is interrupted, since
                // it sits outside the try block.
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showToast("\u8ddd\u79bb\u592a\u8fdc\uff0c\u8bf7\u91cd\u8bd5");
                    }
                });
            }
        });

        thread.start();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so it is not attached here; the caller places the returned
        // view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        view.findViewById(R.id.ll_shenfen).setOnClickListener(this);
        view.findViewById(R.id.ll_daka).setOnClickListener(this);
        view.findViewById(R.id.ll_jilu).setOnClickListener(this);
        view.findViewById(R.id.ll_fankui).setOnClickListener(this);
        view.findViewById(R.id.ll_wangwu).setOnClickListener(this);
        view.findViewById(R.id.ll_xiuli).setOnClickListener(this);
        view.findViewById(R.id.ll_jiaofei).setOnClickListener(this);

        view.findViewById(R.id.tv_duo1).setOnClickListener(this);
        view.findViewById(R.id.tv_duo2).setOnClickListener(this);
        view.findViewById(R.id.tv_duo3).setOnClickListener(this);
        view.findViewById(R.id.tv_duo4).setOnClickListener(this);

        banner = view.findViewById(R.id.banner);

        //设置图片集合
        List<String> images = new ArrayList<>();
        images.add("https://images.669pic.com/element_psd/88/68/85/82/950ad532da294cfdbd121a980f1c2594.jpg");
        images.add("https://img-u-3.51miz.com/Templet/00/16/52/82/165282_ff342da9439b96238f9c04f756321115.jpg");
        images.add("https://photo.16pic.com/00/88/19/16pic_8819709_b.jpg");
        // 配置轮播图片、加载器与显示参数
        banner.setImages(images);
        // The banner hands each image path to this loader, which passes it to Glide.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(2);
        // With autoplay on, the banner moves to the next image every 6000 ms.
        banner.isAutoPlay(true);
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(6);
        // Banner clicks are received and ignored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        // start is called after all settings so the banner builds its pages from the images,
        // loader and style above.
        banner.start();


        return view;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View view) {
        // One Intent variable is reused by every branch that opens an activity.
        Intent inten;
        switch (view.getId()) {
            case R.id.ll_shenfen:
                new MyDialog(getActivity()).builder()
                        .setIcon(getActivity().getDrawable(R.mipmap.ic_app_yx))
                        .setMsg("\u6b22\u8fce\u60a8\u7f16\u53f7\u4e3a\uff1a001\u7684\u4e1a\u4e3b\u56de\u5bb6")
                        .setPositiveButton(getString(R.string.confirm), R.color.white,null)
                        .show();
                break;
            case R.id.ll_daka:
                // The message ends with the current local time in 24-hour form, e.g. 14:05:09.
                new MyDialog(getActivity()).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("\u6253\u5361\u6210\u529f,\u5f53\u524d\u7684\u65f6\u95f4\u4e3a"+(new SimpleDateFormat("HH:mm:ss").format(new Date( System.currentTimeMillis()))), R.color.black)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, null)
                        .show();
                break;
            case R.id.ll_jilu:
                // NoInfoActivity is shared by several tiles and gets the index extra as a string:
                // "5" here, "8", "6" and "7" for the three more links below.
                inten = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "5");
                startActivity(inten);
                break;
            case R.id.ll_fankui:
                inten = new Intent(getActivity(), FanKuiActivity.class);
                startActivity(inten);
                break;
            case R.id.ll_wangwu:
                // FangWuActivity receives its title text through the "title" extra.
                inten = new Intent(getActivity(), FangWuActivity.class).putExtra("title","\u5c0f\u533a\u623f\u5c4b");
                startActivity(inten);
                break;
            case R.id.ll_xiuli:
                // Asks first; only the confirm button calls CallPhone, and cancel has no listener.
                new MyCancelDialog(getActivity()).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("\u662f\u5426\u62e8\u6253\u5c0f\u533a\u7269\u4e1a\u7535\u8bdd", R.color.black)
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CallPhone("150000000");
                            }
                        })
                        .show();
                break;

            case R.id.ll_jiaofei:
                showToast("\u6b64\u529f\u80fd\u6743\u9650\u672a\u5f00\u653e");
                break;

            case R.id.tv_duo1:
                inten = new Intent(getActivity(), NewsActivity.class);
                startActivity(inten);
                break;
            case R.id.tv_duo2:
                inten = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "8");
                startActivity(inten);
                break;
            case R.id.tv_duo3:
                inten = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "6");
                startActivity(inten);
                break;
            case R.id.tv_duo4:
                inten = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "7");
                startActivity(inten);
                break;

        }

    }


    /**
     * Adapts Glide to the banner's loader interface; the path is an Object, and each of the three
     * strings in images is passed straight to Glide's load.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
