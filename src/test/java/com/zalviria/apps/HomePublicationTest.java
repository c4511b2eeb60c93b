/*
 * Robolectric tests for the home and publication tabs of the main screen and the screens they
 * open. Most checks click a view, then read the target class and one string extra of the next
 * started intent, or read the latest dialog or toast. Each test gets a freshly set-up MainActivity
 * from the field initializer, and it shows the home tab first. Lists get a fixed 1080x5000 layout
 * so that RecyclerView creates its rows and the test can count and inspect them.
 */
package com.zalviria.apps;

import static org.junit.Assert.*;
import static android.view.View.MeasureSpec.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalviria.apps.UI.Main.Home.*;
import com.zalviria.apps.UI.Main.MainActivity;
import com.zalviria.apps.UI.Main.Publication.*;
import com.zalviria.apps.UI.Main.Shopping.NeiRongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomePublicationTest {
    /**
     * Built once per test, because JUnit creates a new instance for each test method.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static <T extends Activity> T start(Class<T> c, String key, String value) {
        return Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView binds rows only during layout. Measuring and laying out at a fixed size makes
     * its children exist. Calling this again rebinds them after the data changes.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(5000, EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /**
     * Each call pops one intent from the shadow's queue of started activities. Intents from
     * earlier clicks must be consumed before a later check reads the queue.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A null value asserts that the extra is absent, as for FanKuiActivity and NewsActivity below.
     */
    private void opens(int id, Class<?> c, String key, String value) {
        Intent i = click(id);
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
    }

    @Test
    public void home() {
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        click(R.id.ll_shenfen);
        assertTrue(Ui.dialogText(R.id.tv_msg).contains("001"));
        // The time is formatted both before and after the click, and either value is accepted. A
        // minute boundary crossed during the click then does not fail the match.
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        String t = f.format(new Date());
        click(R.id.ll_daka);
        assertTrue(Ui.dialogText(R.id.tv_msg).matches("打卡成功.*为(" + t + "|" + f.format(new Date()) + "):\\d\\d"));
        // For i from 0 to 3, "5867".substring(i, i + 1) yields 5, 8, 6 and 7. That is the index
        // each of these four entries must pass to NoInfoActivity.
        int[] ids = {R.id.ll_jilu, R.id.tv_duo2, R.id.tv_duo3, R.id.tv_duo4};
        for (int i = 0; i < 4; i++) {
            opens(ids[i], NoInfoActivity.class, "index", "5867".substring(i, i + 1));
        }
        opens(R.id.ll_fankui, FanKuiActivity.class, "title", null);
        opens(R.id.ll_wangwu, FangWuActivity.class, "title", "小区房屋");
        opens(R.id.tv_duo1, NewsActivity.class, "title", null);
        // The negative button must start nothing. Only the positive button yields the dial intent.
        click(R.id.ll_xiuli);
        Ui.clickDialog(R.id.tv_negative);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(R.id.ll_xiuli);
        Ui.clickDialog(R.id.tv_positive);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:150000000", dial.getDataString());
        click(R.id.ll_jiaofei);
        assertEquals("此功能权限未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void news() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView rv = laidOut(news, R.id.rv_content);
        // All ten rows fit in the 5000-pixel height, and the last one starts with its tv_yidu
        // marker visible. The right button hides that marker, which shows only after laying out
        // again.
        assertEquals(10, rv.getChildCount());
        assertEquals(View.VISIBLE, rv.getChildAt(9).findViewById(R.id.tv_yidu).getVisibility());
        news.findViewById(R.id.tv_right_btn).performClick();
        laidOut(news, R.id.rv_content);
        assertEquals(View.GONE, rv.getChildAt(9).findViewById(R.id.tv_yidu).getVisibility());
        SwipeRefreshLayout srf = news.findViewById(R.id.srf_content);
        // The refresh listener is read from a private SwipeRefreshLayout field by reflection, so
        // the test can fire onRefresh without a swipe gesture. The test depends on the library
        // keeping that field name.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srf)).onRefresh();
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
        assertFalse(srf.isRefreshing());
    }

    @Test
    public void publication() {
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(1).select();
        // Selecting the tab commits a fragment transaction. Idling the main looper runs it, so the
        // publication views exist for findViewById.
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        l.idle();
        View yes = main.findViewById(R.id.ll_yes), no = main.findViewById(R.id.ll_no);
        click(R.id.ll_1);
        // Each choice shows its result view only after a delay, and 1500 ms of looper time is
        // enough. Choosing ll_2 hides the yes view at once.
        l.idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, yes.getVisibility());
        click(R.id.ll_2);
        assertEquals(View.GONE, yes.getVisibility());
        l.idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, no.getVisibility());
        int[] ids = {R.id.ll_gongzuo1, R.id.ll_gongzuo3, R.id.ll_gongzuo4, R.id.ll_he_hui_1, R.id.ll_he_hui_2, R.id.tv_duo};
        // For i from 0 to 5, i % 3 + 1 gives 1, 2, 3, 1, 2, 3. The first three entries open
        // GongZuoActivity and the last three open NoInfoActivity with those indexes.
        for (int i = 0; i < 6; i++) {
            opens(ids[i], i < 3 ? GongZuoActivity.class : NoInfoActivity.class, "index", "" + (i % 3 + 1));
        }
        opens(R.id.ll_gongzuo2, NeiRongActivity.class, "title", "工作逾期");
        click(R.id.tv_tongguo);
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = laidOut(main, R.id.rv_down_item);
        assertEquals(2, rv.getChildCount());
        assertEquals("晨光运动课堂", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText());
        rv.getChildAt(0).performClick();
        Intent y = shadowOf(main).getNextStartedActivity();
        assertEquals(YunDongActivity.class.getName(), y.getComponent().getClassName());
        // Row 0 passes its item's fields as separate extras. Joining them with '|' checks the
        // name, address and both times in one assertion, including the leading space in each time.
        assertEquals("星河|天津市滨海新区示例路1号| 2019-12-01 12:00:00| 2019-12-10 02:00:00", y.getStringExtra("name") + "|"
                + y.getStringExtra("address") + "|" + y.getStringExtra("begin") + "|" + y.getStringExtra("end"));
        assertTrue(y.getStringExtra("descs").startsWith("会馆总建筑面积"));
    }

    @Test
    public void gongZuo() {
        // Index i + 1 shows only the cl view at position i. The right button shows only for index
        // 3.
        int[] ids = {R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.tv_right_btn};
        for (int i = 0; i < 3; i++) {
            GongZuoActivity a = start(GongZuoActivity.class, "index", "" + (i + 1));
            for (int j = 0; j < 4; j++) {
                // By precedence this reads j == i || (j == 3 && i == 2).
                assertEquals(j == i || j == 3 && i == 2, a.findViewById(ids[j]).getVisibility() == View.VISIBLE);
            }
        }
        GongZuoActivity a = start(GongZuoActivity.class, "index", "1");
        a.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.dialog());
        ((EditText) a.findViewById(R.id.editText)).setText("x");
        a.findViewById(R.id.tv_tijiao).performClick();
        assertTrue(Ui.dialogText(R.id.tv_msg).startsWith("审核中"));
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(a.isFinishing());
        a = start(GongZuoActivity.class, "index", "3");
        a.findViewById(R.id.tv_right_btn).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.tv_yidu).getVisibility());
    }

    @Test
    public void noInfoTitle() {
        // Index "5" maps to a fixed title, while a "title" extra is shown as given.
        assertEquals("活动记录", text(start(NoInfoActivity.class, "index", "5"), R.id.tv_title));
        assertEquals("T", text(start(NoInfoActivity.class, "title", "T"), R.id.tv_title));
    }

    @Test
    public void yunDongSignUp() {
        Intent in = new Intent();
        // Each extra carries its own key as its value, so the joined texts show which field lands
        // in which view.
        for (String k : new String[] {"name", "address", "begin", "end", "descs"}) {
            in.putExtra(k, k);
        }
        YunDongActivity a = Robolectric.buildActivity(YunDongActivity.class, in).setup().get();
        assertEquals("nameaddressbeginenddescs", text(a, R.id.tv_name) + text(a, R.id.tv_address)
                + text(a, R.id.tv_star_time) + text(a, R.id.tv_stop_time) + text(a, R.id.tv_context));
        a.findViewById(R.id.textView29).performClick();
        assertTrue(Ui.dialog().isShowing());
        ((EditText) Ui.dialog().findViewById(R.id.ed_number)).setText("1");
        // Confirming with only the number filled gives the fill-in toast. Once the phone is filled
        // too, confirming shows the success dialog, and its positive button finishes the screen.
        Ui.clickDialog(R.id.tv_confirm);
        assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) Ui.dialog().findViewById(R.id.ed_phone)).setText("130");
        Ui.clickDialog(R.id.tv_confirm);
        assertEquals("提交成功", Ui.dialogText(R.id.tv_title));
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(a.isFinishing());
    }

    @Test
    public void textScreens() {
        // FanKuiActivity without a title shows its own title and text. The other two show the
        // title they were passed, and all three finish on back.
        Activity[] as = {start(FanKuiActivity.class, "title", null),
                start(FangWuActivity.class, "title", "F"), start(NeiRongActivity.class, "title", "N")};
        assertEquals("意见反馈", text(as[0], R.id.tv_title));
        assertEquals(as[0].getString(R.string.fan_kui_content), text(as[0], R.id.tv_content));
        assertEquals("FN", text(as[1], R.id.tv_title) + text(as[2], R.id.tv_title));
        for (Activity a : as) {
            a.findViewById(R.id.iv_back).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
