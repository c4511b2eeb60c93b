/*
 * Robolectric tests that run the shop's job list, job detail, goods list and goods detail screens
 * against canned HTTP answers, which ApiServer.start() provides by pointing the JVM proxy
 * properties at a local server before each test. Each test starts an activity with extras, waits
 * through Ui.waitUntil for answers posted back from other threads, then reads views and the
 * intents it starts. The goods tests share the shop field, which goods() sets and sort() reads, so
 * goods() must run first. failing() briefly points the proxy port at a throwaway server with a
 * fixed status and body, then restores the saved port.
 */
package com.zalviria.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalviria.apps.UI.Main.Home.GoodsDetailActivity;
import com.zalviria.apps.UI.Main.Home.PaiDanActivity;
import com.zalviria.apps.UI.Main.Publication.ChangJiaInfoActivity;
import com.zalviria.apps.UI.Main.Publication.PaiDanInfoActivity;

import api.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Activity under test for the goods-list tests; null until goods() runs, so sort() depends on
     * it.
     */
    private Activity shop;

    @Before
    public void setUp() throws Exception {
        // start() returns at once once a server exists, so every test uses the same server and
        // proxy port, and failing() must restore that port.
        ApiServer.start();
    }

    private static View row(RecyclerView rv, int i) {
        // Measuring and laying out at a fixed 1080 x 5000 px makes the RecyclerView attach its
        // rows; a row that falls below 5000 px is not attached, and getChildAt then returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.getChildAt(i);
    }

    private static String text(Object v, int id) {
        // v is searched directly when it is a View, otherwise it is cast to Activity and searched
        // from its window's decor view; an id that is missing or not a TextView throws.
        return ((TextView) (v instanceof View ? (View) v : ((Activity) v).getWindow().getDecorView()).findViewById(id)).getText().toString();
    }

    private static Activity start(Class<? extends Activity> c, Intent i) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are already sent.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private Activity goods(int category) throws Exception {
        shop = start(ChangJiaInfoActivity.class, new Intent().putExtra("id", category).putExtra("title", "粮油"));
        // The latest dialog is the loading dialog; once it closes, the first page has been
        // answered.
        Ui.waitUntil(() -> !Ui.dialog().isShowing());
        return shop;
    }

    /** Taps a sort view, waits for the answer and gives the first letter of each row's name. */
    private String sort(int id) throws Exception {
        // id 0 reads the current order without tapping anything.
        if (id != 0) {
            shop.findViewById(id).performClick();
        }
        Ui.waitUntil(() -> !Ui.dialog().isShowing());
        RecyclerView rv = shop.findViewById(R.id.rv_content);
        String s = "";
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Only the first character of each title is kept, so three rows give a three-letter
            // string such as "东花土".
            s += text(row(rv, i), R.id.tv_title).charAt(0);
        }
        return s;
    }

    @Test
    public void jobListShowsJobsAndOpensTheTappedOne() throws Exception {
        Activity a = start(PaiDanActivity.class, new Intent().putExtra("title", "兼职"));
        assertEquals("兼职", text(a, R.id.tv_title));
        RecyclerView rv = a.findViewById(R.id.rv_tuijian);
        // The three jobs arrive asynchronously, so the wait is needed before any row is read.
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("小区快递分拣兼职", text(row(rv, 0), R.id.tv_name));
        assertEquals("家教辅导", text(row(rv, 2), R.id.tv_name));
        // The tap goes to cl_tiyu inside row 1, not to the row view itself.
        row(rv, 1).findViewById(R.id.cl_tiyu).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaiDanInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("社区活动协助", next.getStringExtra("name"));
        assertEquals("150元/天", next.getStringExtra("money"));
        assertEquals("小区中心广场活动中心", next.getStringExtra("address"));
        assertEquals("布置场地、引导居民签到。", next.getStringExtra("text"));
        assertEquals("社区李老师", next.getStringExtra("nike_name"));
    }

    @Test
    public void jobDetailShowsFieldsAndSignUpEndsInSuccess() {
        Activity a = start(PaiDanInfoActivity.class, new Intent().putExtra("name", "N").putExtra("money", "M")
                .putExtra("address", "A").putExtra("text", "T").putExtra("nike_name", "K"));
        // Five fields are joined into one string so a single assert checks them all; the views are
        // read in a different order from the extras, so K comes before T.
        assertEquals("NMAKT", text(a, R.id.tv_name) + text(a, R.id.tv_jiage) + text(a, R.id.tv_address)
                + text(a, R.id.tv_nick_name) + text(a, R.id.tv_text));
        a.findViewById(R.id.tv_yuyue).performClick();
        // The first positive button confirms the sign-up and opens a second dialog; the activity
        // finishes only after that dialog's positive button.
        Ui.clickDialog(R.id.tv_positive);
        assertEquals("报名成功，请注意后续通知", Ui.dialogText(R.id.tv_msg));
        assertFalse(a.isFinishing());
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(a.isFinishing());
    }

    @Test
    public void goodsListSortsAndOpensDetail() throws Exception {
        goods(1);
        // ll_item is the empty view, hidden because category 1 has goods.
        assertEquals(View.GONE, shop.findViewById(R.id.ll_item).getVisibility());
        assertEquals("东花土", sort(0));
        assertEquals("东土花", sort(R.id.tv_xiaoliang));
        // Tapping ll_jiage twice flips the order: ascending price, then descending, so "土东花"
        // becomes "花东土".
        assertEquals("土东花", sort(R.id.ll_jiage));
        assertEquals("花东土", sort(R.id.ll_jiage));
        assertEquals("土花东", sort(R.id.tv_shangp));
        // tv_zonghe brings back the default order given by sort(0).
        assertEquals("东花土", sort(R.id.tv_zonghe));
        RecyclerView rv = shop.findViewById(R.id.rv_content);
        assertEquals("￥89.0元", text(row(rv, 1), R.id.tv_date));
        row(rv, 2).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The goods id travels as a string extra, although the list screen was opened with an int
        // category id.
        assertEquals("1003", next.getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndSortStartsOver() throws Exception {
        goods(3);
        RecyclerView rv = shop.findViewById(R.id.rv_content);
        assertEquals(10, rv.getAdapter().getItemCount());
        SmartRefreshLayout srf = shop.findViewById(R.id.srf_content);
        loadMore(srf, rv);
        // After a sort the list is back to 10 rows, so sorting reloads from the first page instead
        // of keeping the loaded 12.
        assertEquals(10, sort(R.id.tv_xiaoliang).length());
        loadMore(srf, rv);
        srf.autoRefresh();
        // Advancing the main looper clock by 500 ms lets delayed refresh work run before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    private static void loadMore(SmartRefreshLayout srf, RecyclerView rv) throws Exception {
        srf.autoLoadMore();
        // 12 means the second page added two rows to the first page's 10.
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        // Advancing 1500 ms lets delayed load-more work finish before the next sort or load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void categoryWithoutGoodsShowsEmptyView() throws Exception {
        // Category 9 has no goods, so the empty view is shown.
        assertEquals(View.VISIBLE, goods(9).findViewById(R.id.ll_item).getVisibility());
    }

    private Activity detail(String id) throws Exception {
        Activity a = start(GoodsDetailActivity.class, new Intent().putExtra("id", id));
        // tv_current, the image counter, gets text only once the detail answer is shown.
        Ui.waitUntil(() -> text(a, R.id.tv_current).length() > 0);
        return a;
    }

    @Test
    public void goodsDetailBuysThroughParameterDialogAndDials() throws Exception {
        Activity a = detail("1001");
        assertEquals("东北大米 5kg", text(a, R.id.tv_title));
        assertEquals("￥49.90", text(a, R.id.tv_price));
        assertEquals("1/1", text(a, R.id.tv_current));
        a.findViewById(R.id.rl_contact).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:40000000000", dial.getDataString());
        a.findViewById(R.id.btn_buy).performClick();
        assertEquals("东北大米 5kg", Ui.dialogText(R.id.tv_title));
        // The dialog shows "￥49.9", while the page above shows "￥49.90".
        assertEquals("￥49.9", Ui.dialogText(R.id.tv_price));
        RadioGroup rg = Ui.dialog().findViewById(R.id.rg_param);
        assertEquals(2, rg.getChildCount());
        assertEquals("家庭装", ((RadioButton) rg.getChildAt(1)).getText());
        // The first of the two options is checked when the dialog opens.
        assertTrue(((RadioButton) rg.getChildAt(0)).isChecked());
        Ui.clickDialog(R.id.tv_confirm);
        assertEquals("是否购买此产品", Ui.dialogText(R.id.tv_msg));
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(Ui.dialogText(R.id.tv_msg).startsWith("已提交"));
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(a.isFinishing());
    }

    /** Starts c with every http request answered by status and body (status 0: refused) and waits for its error toast. */
    private static void failing(Class<? extends Activity> c, Intent i, int status, String body) throws Exception {
        // The current port is saved so the finally block can put it back.
        String port = System.getProperty("http.proxyPort");
        // Port 0 asks for any free local port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // A length of -1 sends no body; body.length() is used as the byte count, which matches
            // getBytes() for the ASCII bodies passed in.
            x.sendResponseHeaders(status, body.isEmpty() ? -1 : body.length());
            x.getResponseBody().write(body.getBytes());
            x.close();
        });
        server.start();
        // Status 0 points the proxy at port 1 to get a refused connection instead of an answer.
        System.setProperty("http.proxyPort", status == 0 ? "1" : "" + server.getAddress().getPort());
        // The toast count is cleared so the wait only sees a toast from this start.
        ShadowToast.reset();
        try {
            start(c, i);
            Ui.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        } finally {
            // The server is stopped and the port restored even when the wait fails, so later tests
            // reach ApiServer again.
            server.stop(0);
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void failedOrBadAnswersEndLoadingWithAToast() throws Exception {
        Intent goods = new Intent().putExtra("id", 1);
        // A refused connection and a 500 are both checked for the goods list; each pass also waits
        // for the loading dialog to close.
        for (int status : new int[]{0, 500}) {
            failing(ChangJiaInfoActivity.class, goods, status, "");
            Ui.waitUntil(() -> !Ui.dialog().isShowing());
        }
        failing(GoodsDetailActivity.class, new Intent().putExtra("id", "1001"), 502, "<html>Bad Gateway</html>");
        // A 200 with an empty JSON object must still end in an error toast.
        failing(PaiDanActivity.class, new Intent(), 200, "{}");
    }

    @Test
    public void unknownGoodsShowsOffShelfDialogThatCloses() throws Exception {
        Activity a = detail("9999");
        // goodsId 9999 is not in the data, so the detail answer has null data and the screen shows
        // the off-shelf dialog.
        assertEquals("该商品已下架", Ui.dialogText(R.id.tv_msg));
        Ui.clickDialog(R.id.tv_positive);
        assertTrue(a.isFinishing());
    }
}
