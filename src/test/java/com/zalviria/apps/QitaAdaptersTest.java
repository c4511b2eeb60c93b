/*
 * Robolectric tests for the consultation tab screen, the identity check screen and several list
 * adapters. Each adapter is hosted in a RecyclerView built on a set-up NoInfoActivity and laid out
 * at a fixed size, so that both rows bind. The click callbacks in a test all append their position
 * to one shared list, so the final assertion checks the clicks in order.
 */
package com.zalviria.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalviria.apps.Adapter.*;
import com.zalviria.apps.NetWork.respond.GetHkaListData;
import com.zalviria.apps.NetWork.respond.HomeData;
import com.zalviria.apps.UI.Main.Home.QitaActivity;
import com.zalviria.apps.UI.Main.Home.ShenFenActivity;
import com.zalviria.apps.UI.Main.Publication.NoInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class QitaAdaptersTest {
    /**
     * Serves as the Context for the views built here, and each test gets its own instance.
     */
    private final Activity host = Robolectric.setupActivity(NoInfoActivity.class);
    private final List<Integer> clicks = new ArrayList<>();

    /**
     * Every list here has two items, so the helper asserts that both rows were created before the
     * tests read them.
     */
    private RecyclerView rows(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        assertEquals(2, rv.getChildCount());
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void qitaShowsTitleAndMovesCustomTabViewToSelectedTab() {
        // The title extra becomes the screen title. The tab bar has three named tabs, and tab 0
        // starts with the custom view.
        QitaActivity a = Robolectric.buildActivity(QitaActivity.class, new Intent().putExtra("title", "其他")).setup().get();
        assertEquals("其他", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tl = a.findViewById(R.id.tl_my_article_title);
        assertEquals(3, tl.getTabCount());
        String[] names = {"最新咨询", "正在咨询", "咨询结束"};
        for (int i = 0; i < 3; i++) assertEquals(names[i], tl.getTabAt(i).getText().toString());
        assertEquals("最新咨询", ((TextView) tl.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        // Selecting tab 2 must move the custom view off tab 0 and onto tab 2, so only the selected
        // tab carries one.
        tl.getTabAt(2).select();
        assertNull(tl.getTabAt(0).getCustomView());
        assertEquals("咨询结束", ((TextView) tl.getTabAt(2).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
    }

    private ShenFenActivity shenFen(String bumen, String number, String pwd) {
        // The screen must pass the index extra "4" on to NoInfoActivity after a correct check.
        ShenFenActivity a = Robolectric.buildActivity(ShenFenActivity.class, new Intent().putExtra("index", "4")).setup().get();
        ((EditText) a.findViewById(R.id.ed_bumen)).setText(bumen);
        ((EditText) a.findViewById(R.id.ed_number)).setText(number);
        ((EditText) a.findViewById(R.id.ed_pwd)).setText(pwd);
        a.findViewById(R.id.tv_send).performClick();
        return a;
    }

    @Test
    public void shenFenRejectsEmptyPartialAndWrongValues() {
        // All-empty and partial input both give the fill-in toast and open no dialog. Complete
        // input with a wrong password opens the failure dialog and starts nothing.
        for (String[] v : new String[][]{{"", "", ""}, {"001", "", ""}}) {
            shenFen(v[0], v[1], v[2]);
            assertEquals("请将数据填写完整", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
        ShenFenActivity a = shenFen("001", "147258", "1");
        assertTrue(Ui.dialog().isShowing());
        assertEquals("身份验证失败", Ui.dialogText(R.id.tv_msg));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shenFenRightValuesOpenNoInfoWithIndex() {
        ShenFenActivity a = shenFen("001", "147258", "1231232");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NoInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("index"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeDownAndNews2BindRowsAndReportClicks() {
        HomeDownAdapter home = new HomeDownAdapter(host, (p, v) -> clicks.add(p));
        // Gson accepts this lenient JSON with unquoted keys and single quotes. The two items check
        // the row text, the buyer count suffix and the money format.
        home.setDatas(new ArrayList<>(Arrays.asList(new Gson().fromJson("[{goodsName:'茶',original:'',buyCount:12,money:9.5},"
                + "{goodsName:'米',original:'',buyCount:3,money:20}]", HomeData.DataBean.ListBean[].class))));
        RecyclerView rv = rows(home);
        assertEquals("米", text(rv, 1, R.id.tv_name));
        assertEquals("12人付款", text(rv, 0, R.id.tv_title));
        assertEquals("￥9.5 ", text(rv, 0, R.id.tv_money));
        rv.getChildAt(1).findViewById(R.id.cv_content).performClick();

        News2Adapter news2 = new News2Adapter(host, (p, v) -> clicks.add(p));
        news2.setDatas(new ArrayList<>(Arrays.asList(new Gson().fromJson("[{symbol:'hk1',name:'甲',ticktime:'10:00',open:'1',high:'2',low:'0.5'},"
                + "{symbol:'hk2',name:'乙',ticktime:'11:00',open:'3',high:'4',low:'2'}]", GetHkaListData.ResultBean.DataBean[].class))));
        // The row checks below still expect the two earlier items, so setDatas with an empty list
        // must leave them in place.
        news2.setDatas(new ArrayList<>());
        rv = rows(news2);
        assertEquals("hk2", text(rv, 1, R.id.tv_id));
        assertEquals("乙", text(rv, 1, R.id.tv_name));
        assertEquals("10:00", text(rv, 0, R.id.tv_class));
        assertEquals("开盘：1", text(rv, 0, R.id.tv_kaipan));
        assertEquals("最高：2", text(rv, 0, R.id.tv_zuigao));
        assertEquals("最低：0.5", text(rv, 0, R.id.tv_zuidi));
        rv.getChildAt(0).findViewById(R.id.cl_tiyu).performClick();
        // Home row 1 was clicked first, then news2 row 0.
        assertEquals(Arrays.asList(1, 0), clicks);
    }

    /**
     * Builds one row map that holds a picture value under picKey and the name. The unchecked cast
     * lets one helper fill both String and Object maps.
     */
    private static <V> HashMap<String, V> row(String picKey, V pic, String name) {
        HashMap<String, V> m = new HashMap<>();
        m.put(picKey, pic);
        m.put("name", (V) name);
        return m;
    }

    @Test
    public void news3NewsAndNews4BindRows() throws Exception {
        // Item one has an empty picture string and item two has a resource Uri for a drawable.
        // That lets the test check whether a reused row clears its image.
        News3Adapter news3 = new News3Adapter(host, new ArrayList<>(Arrays.asList(row("pic", "", "下载一"),
                row("pic", "android.resource://com.zalviria.apps/" + R.drawable.ic_arrow_up, "下载二"))), (p, v) -> clicks.add(p));
        RecyclerView rv = rows(news3);
        assertEquals("下载二", text(rv, 1, R.id.tv_title));
        rv.getChildAt(1).findViewById(R.id.cl_tiyu).performClick();
        // the row reused for an item without a picture no longer shows the last one
        ImageView pic = rv.getChildAt(1).findViewById(R.id.iv_pic);
        Ui.waitUntil(() -> pic.getDrawable() != null);
        // Rebinding row two's holder to item 0, which has no picture, must clear the image loaded
        // for item 1.
        news3.onBindViewHolder((News3Adapter.ViewHolder) rv.getChildViewHolder(rv.getChildAt(1)), 0);
        assertNull(pic.getDrawable());

        rv = rows(new NewsAdapter(host, new ArrayList<>(Arrays.asList(row("imgs", (Object) "", "选一"),
                row("imgs", (Object) "", "选二"))), (p, v) -> clicks.add(p)));
        assertEquals("选一", text(rv, 0, R.id.tv_name));
        rv.getChildAt(0).findViewById(R.id.cl_item).performClick();
        // Adds news3's row 1 and NewsAdapter's row 0 to the two earlier clicks.
        assertEquals(Arrays.asList(1, 0), clicks);

        // No click listener is passed, and no row of this adapter is clicked.
        News4Adapter news4 = new News4Adapter(host, null);
        news4.SetData(new ArrayList<>(Arrays.asList("你好", "再见")));
        rv = rows(news4);
        assertEquals("再见", text(rv, 1, R.id.tv_text));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.ll_huanying).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.ll_benren).getVisibility());
    }
}
