/*
 * Shows one product's detail page, fetching its data by the "id" intent extra over HTTP and
 * filling a square image pager, a sized price label, a title and an HTML description. onCreate
 * binds the views and starts getData; a full-screen overlay fades out on its own timer. getData
 * parses the reply on OkHttp's worker thread, stores the price, image and title in fields and in
 * shangPingInfoData, then calls init on the UI thread to render them. Taps on buy or parameter
 * choice open a reusable dialog holding that shared shangPingInfoData, and its confirm path ends
 * with a chain of dialogs that finishes the activity.
 */
package com.zalviria.apps.UI.Main.Home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalviria.apps.Adapter.ImageScrollAdapter;
import com.zalviria.apps.NetWork.request.Generater;
import com.zalviria.apps.NetWork.request.ShangPingInfoData;
import com.zalviria.apps.NetWork.respond.ChangjiaInfoData;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.View.ChoiceParameterDialog;
import com.zalviria.apps.UI.View.MyCancelDialog;
import com.zalviria.apps.UI.View.MyDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class GoodsDetailActivity extends BasicActivity {
    private ViewPager viewPager;
    private TextView tvCurrent;
    private RelativeLayout rlContainer;
    private TextView tvPrice;
    /**
     * Image URLs for the pager and the page counter; getData adds only the original image, so a
     * successful load leaves one entry and a null data reply leaves it empty.
     */
    private ArrayList<String> pics = new ArrayList<>();

    private ImageView ivPic_;
    private WebView web;

    /**
     * Price from the reply, 0.0 until data arrives; init formats it for tvPrice and getData copies
     * it into shangPingInfoData as text.
     */
    private double money;
    /**
     * Overlay covering the page at start; dissmissOverlay fades it and then removes it.
     */
    private LinearLayout llOverlay;

    /**
     * Created with the field so the parameter dialog always gets a non-null object, even when the
     * user taps before the reply arrives; getData later fills its image, price text and title on
     * the same instance.
     */
    private ShangPingInfoData shangPingInfoData=new ShangPingInfoData();

    /**
     * Built lazily on the first buy or parameter tap in onClick and reused on later taps.
     */
    private ChoiceParameterDialog choiceParameterDialog;

    private TextView tv_title;

    /**
     * Waits 1000 ms on the main looper, fades the overlay's alpha from 1 to 0 over 800 ms, then
     * sets it GONE, so it no longer takes layout space or receives touches, which a view at alpha
     * 0 still would.
     */
    private void dissmissOverlay() {
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(llOverlay, "alpha", 1, 0);
                animator.setDuration(800);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Guards the end callback, which fires later on the main thread.
                        if (llOverlay != null) {
                            llOverlay.setVisibility(View.GONE);
                        }
                    }
                });
                animator.start();
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetail);

        // Null when the extra is absent; string concatenation in getData then puts the text "null"
        // into the query.
        String id=getIntent().getStringExtra("id");

        llOverlay = findViewById(R.id.ll_overlay);
        ivPic_ = findViewById(R.id.iv_pic_);
        tv_title = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.advertViewPager);
        tvCurrent = findViewById(R.id.tv_current);
        rlContainer = findViewById(R.id.rl_container);
        tvPrice = findViewById(R.id.tv_price);
        web = findViewById(R.id.web);
        // Every clickable view routes to this activity's onClick, which switches on the view id.
        findViewById(R.id.rl_parameter_choice).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        findViewById(R.id.rl_contact).setOnClickListener(this);
        //set web
        WebSettings webSettings=web.getSettings();
        // Wide viewport plus overview mode scales the description HTML to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The fetch and the overlay fade run independently: the overlay goes after its fixed delay
        // whether or not the reply has come back.
        getData(id);

        dissmissOverlay();
    }

    /**
     * Requests the product by id with a GET; a transport error, an unparsable body, a non-2xx
     * status and an empty body all end in onFailure's toast.
     */
    private void getData( String goodsId){
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url("http://buyerapi.zofmall.com/wap/goods/goods?goodsId=" + goodsId);

        // enqueue runs both callbacks on an OkHttp worker thread, so every view update below goes
        // through runOnUiThread.
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Reads and closes the whole body as a string before the status check, so even an
                // error reply's body is parsed first.
                String data=response.body().string();
                final ChangjiaInfoData.DataBean dataBean;

                Type type =new TypeToken<ChangjiaInfoData>(){}.getType();
                ChangjiaInfoData changjiaInfoData;
                try {
                    // Gson returns null for an empty body rather than throwing, which the null
                    // check below catches.
                    changjiaInfoData = new Gson().fromJson(data, type);
                } catch (JsonParseException e) {
                    // Parse errors are wrapped and sent through onFailure, so they show the same
                    // toast as a network error.
                    onFailure(call, new IOException(e));
                    return;
                }
                // A 2xx reply with a parsed object still passes here when its data field is null;
                // that case is handled on the UI thread.
                if (!response.isSuccessful() || changjiaInfoData == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                dataBean = changjiaInfoData.getData();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null data bean skips the web, price, image and title updates and
                        // instead shows a dialog whose confirm button closes the page.
                        if (dataBean!= null) {
                            // 设置 web
                            web.loadDataWithBaseURL(null, dataBean.getIntro(), "text/html", "utf-8", null);

                            money=dataBean.getMoney();
                            // The product's original image becomes the pager's only picture.
                            pics.add(dataBean.getOriginal());
                            tv_title.setText(dataBean.getGoodsName());
                            shangPingInfoData.setImg(dataBean.getOriginal());
                            // Stores the price as plain double text, e.g. 12.5 becomes "12.5", not
                            // the two-decimal form init shows.
                            shangPingInfoData.setContext(""+money);
                            shangPingInfoData.setTitle(dataBean.getGoodsName());

                        } else {
                            new MyDialog(GoodsDetailActivity.this).builder()
                                    .setIcon(getDrawable(R.mipmap.ic_app_yx))
                                    .setMsg("\u8be5\u5546\u54c1\u5df2\u4e0b\u67b6")
                                    .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    }).show();
                        }

                        // Runs in both branches after the fields are set; with no data, money is
                        // still 0.0, so the label reads 0.00 and the pager and counter use an
                        // empty list.
                        init();
                    }
                });


            }


        });

    }
    /**
     * Sizes the image area as a square, renders the price and the page counter, and attaches the
     * pager adapter; it needs money and pics to be set first.
     */
    private void init() {

        // Width and height are both the screen width in pixels, so the container and placeholder
        // image form a square across the full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.getScreenWidth(this), this.getScreenWidth(this));

        rlContainer.setLayoutParams(layoutParams);
        ivPic_.setLayoutParams(layoutParams);

        // Two decimals keep the last three characters as the decimal part; e.g. money 12.5 gives a
        // one-character prefix plus "12.50", seven characters in all.
        String s = "\uffe5" + String.format("%.2f", money);
        SpannableString spannableString = new SpannableString(s);

        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(36, true);
        AbsoluteSizeSpan sizeSpan3 = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // In that example, span 1 to 4 covers "12" at 36 dp, span 0 to 1 covers the prefix at 12
        // dp and span 4 to 7 covers ".50" at 14 dp.
        spannableString.setSpan(sizeSpan2, 1, s.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan3, s.length() - 3, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Clearing and then appending makes the label keep the spans of the SpannableString.
        tvPrice.setText("");
        tvPrice.append(spannableString);

        // The adapter gets the same pics list that getData filled.
        ImageScrollAdapter imageScrollAdapter = new ImageScrollAdapter(this, pics);
        viewPager.setAdapter(imageScrollAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setCurrent(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the counter for the first page, since no page-selected event fires for the initial
        // page.
        setCurrent(0);
    }

    // 设置当前页码
    private void setCurrent(int i) {
        // Pages are shown 1-based, e.g. index 0 of 3 pictures gives "1/3".
        String s = i + 1 + "/" + pics.size();
        SpannableString spannableString = new SpannableString(s);

        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18, true);

        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(13, true);

        // Only the first character is enlarged, so for page 10 of 12 just the leading "1" of
        // "10/12" gets 18 dp and the rest 13 dp.
        spannableString.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(sizeSpan2, 1, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvCurrent.setText("");
        tvCurrent.append(spannableString);
    }

    /**
     * 拨打电话（打开拨号界面）
     *
     * @param phoneNum   电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 通过Context 获取手机屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Width in pixels of the current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onClick(View view) {
        // Buy and parameter choice share one branch, and the two back icons share another.
        switch (view.getId()) {
            case R.id.rl_parameter_choice:
            case R.id.btn_buy:
                if (choiceParameterDialog == null) {
                    // The dialog is created once with generated parameters and the shared
                    // shangPingInfoData, so later taps show the same instance with any fields
                    // getData has filled since.
                    choiceParameterDialog = new ChoiceParameterDialog(this, Generater.GenerateParam(), shangPingInfoData, new ChoiceParameterDialog.OnClickListeners() {
                        @Override
                        public void OnClick(View view) {
                            // Confirming in the parameter dialog asks for a yes or no; yes opens a
                            // message dialog whose confirm button finishes the activity, and
                            // cancel only closes the question.
                            new MyCancelDialog(GoodsDetailActivity.this).builder()
                                    .setTitle(getString(R.string.hint))
                                    .setMsg("\u662f\u5426\u8d2d\u4e70\u6b64\u4ea7\u54c1").setCancelable(false)
                                    .setNegativeButton(getString(R.string.cancel), null)
                                    .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new MyDialog(GoodsDetailActivity.this).builder()
                                                    .setIcon(getDrawable(R.mipmap.ic_app_yx))
                                                    .setMsg("\u5df2\u63d0\u4ea4\uff0c\u8bf7\u7b49\u5f85\u793e\u533a\u5de5\u4f5c\u4eba\u5458\u4e0e\u4f60\u8054\u7cfb")
                                                    .setPositiveButton(getResourcesString(R.string.confirm), R.color.white, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            finish();
                                                        }
                                                    }).show();
                                        }
                                    }).show();                        }
                    });
                }
                choiceParameterDialog.show();
                break;
            case R.id.iv_back_:
            case R.id.iv_back:
                // On API 21 and above, finishAfterTransition plays any shared-element return
                // transition before closing; older versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.rl_contact:
                callPhone("40000000000");
                break;
        }
    }
}
