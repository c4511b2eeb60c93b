/*
 * Shows three bottom-tab fragments in one container, one at a time. onCreate first puts in place
 * any fragments the fragment manager restored under the tags "tab0" to "tab2". It then wires the
 * TabLayout to showFragment and shows tab 0. showFragment hides each fragment already added, then
 * either shows the chosen one and calls its reShow, or adds it with its tag the first time. Each
 * tab fragment is therefore created once and keeps its state across switches.
 */
package com.zalviria.apps.UI.Main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicActivity;
import com.zalviria.apps.UI.Basic.BasicFragment;
import com.zalviria.apps.UI.Main.Home.HomeFragment;
import com.zalviria.apps.UI.Main.Member.MemberFragment;
import com.zalviria.apps.UI.Main.Publication.PublicationFragment;

/*
首页、发布、我的 三个底部标签
 */
public class MainActivity extends BasicActivity {
    /**
     * Indexed by tab position. Restored instances replace these entries, so a recreated activity
     * does not add second copies of a tab.
     */
    private BasicFragment[] fragments = {new HomeFragment(), new PublicationFragment(), new MemberFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 重建时沿用系统恢复的页面，不再另加新的
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = (BasicFragment) restored;
            }
        }
        TabLayout tl_main = findViewById(R.id.tl_main);
        tl_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        showFragment(0);
    }

    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BasicFragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        BasicFragment fragment = fragments[index];
        if (fragment.isAdded()) {
            transaction.show(fragment);
            fragment.reShow();
        } else {
            // The tag "tab" + index is what onCreate looks up after recreation. If the two are
            // changed out of step, recreation would add a duplicate fragment for that tab.
            transaction.add(R.id.fl_content, fragment, "tab" + index);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {

    }
}
