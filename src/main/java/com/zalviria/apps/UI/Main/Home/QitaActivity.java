/*
 * Shows a screen titled from the launching intent's "title" extra, with three swipeable pages,
 * each an ItemFragment that inflates the same list layout and carries its own "key" argument.
 * initData fills mFragments and mTitles in the same order, and ArticleAdapter reads both by
 * position, so the two lists must stay equal in length. TabLayout builds its tabs from the
 * adapter. The selected tab is shown with the item_tab custom layout, which the listener swaps in
 * on selection and removes on unselection.
 */
package com.zalviria.apps.UI.Main.Home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.Basic.BasicFragment;

import java.util.ArrayList;

public class QitaActivity extends BasicActivity {
    /**
     * Each constant is passed to newInstance for one page, in tab order: first, second, third.
     */
    public static final String ALL = "1";
    public static final String SEND_EXAMINE = "2";
    public static final String SEND_EXAMINE_3 = "3";

    /**
     * Parallel lists: mTitles.get(i) labels the page at mFragments.get(i), and ArticleAdapter
     * looks both up with the same position.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<ItemFragment> mFragments = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mVpContent;
    private TextView tv_title;
    /**
     * Index of the last tab picked by the user; it stays 0 until onTabSelected runs, because the
     * initial tab does not fire the listener.
     */
    private int position;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The views must be found before initData runs, because initData configures mTabLayout and
     * mVpContent directly.
     */
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ta);
        findViewById(R.id.iv_back).setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);

        String titleString = getIntent().getStringExtra("title");
        tv_title.setText(titleString);

        mTabLayout = findViewById(R.id.tl_my_article_title);
        mVpContent = findViewById(R.id.vp_content);

        initData();
    }

    private void initData() {

        // Clearing first means a second call to initData still leaves exactly three entries in
        // each list, so getCount and getPageTitle stay in step.
        mFragments.clear();
        mTitles.clear();


        mFragments.add(ItemFragment.newInstance(ALL));
        mFragments.add(ItemFragment.newInstance(SEND_EXAMINE));
        mFragments.add(ItemFragment.newInstance(SEND_EXAMINE_3));

        mTitles.add("最新咨询");
        mTitles.add("正在咨询");
        mTitles.add("咨询结束");

        //如果希望tablelayout也充满整个屏幕则使用这种方式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With three pages, at most two are ever off screen, so a limit of 3 keeps every page's
        // view alive while swiping.
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setAdapter(new ArticleAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per adapter page and labels it with getPageTitle, so
        // it has to come after setAdapter.
        mTabLayout.setupWithViewPager(mVpContent);


        // Right after setup the first tab is selected, but the listener is not yet registered, so
        // its custom view is applied by hand here.
        TabLayout.Tab selectedTab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        selectedTab.setCustomView(R.layout.item_tab);
        TextView tv_tab = selectedTab.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setText(selectedTab.getText());
        /**
         * 监听TabLayout的Item的选择状态，选中时换成自定义布局，非选中时还原
         */
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(R.layout.item_tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setText(tab.getText().toString());
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Setting a null custom view lets the tab fall back to drawing its plain title
                // text.
                tab.setCustomView((View) null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * One page of the pager; newInstance stores the tag in the fragment's arguments under "key",
     * so the value is kept when the framework recreates the fragment.
     */
    public static class ItemFragment extends BasicFragment {


        public static ItemFragment newInstance(String tag) {
            Bundle args = new Bundle();
            args.putString("key", tag);
            ItemFragment fragment = new ItemFragment();

            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager attaches the returned view itself.
            return inflater.inflate(R.layout.fragment_list_2, container, false);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void reShow() {

        }
    }

    /**
     * A non-static inner class, so it can read the activity's mFragments and mTitles lists.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {


        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }


    }
}
