/*
 * Builds a screen with a list of sports events and a set of buttons that open other screens.
 * initView inflates the layout, sends clicks to this fragment, builds the RecyclerView adapter and
 * then fills ydData by parsing a JSON string held in the code with Gson. The adapter and its item
 * click listener both read from that same ydData list, so a row index from the adapter maps
 * straight to an entry in it. Taps on the two tab rows reset both tab panels and, after a 1.5
 * second loading indicator, highlight the chosen one; the other taps start activities with title
 * and index extras or show a toast.
 */
package com.zalviria.apps.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.apps.Adapter.YunDongAdapter;
import com.zalviria.apps.NetWork.respond.YunDongData;
import com.zalviria.apps.R;
import com.zalviria.apps.UI.Basic.BasicFragment;
import com.zalviria.apps.UI.Main.Home.YunDongActivity;
import com.zalviria.apps.UI.Main.Shopping.NeiRongActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/*
发布
 */
public class PublicationFragment extends BasicFragment {

    /**
     * Two panels switched by the ll_1 and ll_2 taps: ll_yes belongs to ll_1 (is_check true) and
     * ll_no to ll_2. initTextSizeColor hides both before one is shown again.
     */
    private LinearLayout ll_yes, ll_no;
    /**
     * Tab labels whose color moves between gray and blue; tv_shenqi1 pairs with ll_yes, tv_shenqi2
     * with ll_no.
     */
    private TextView tv_shenqi1, tv_shenqi2;
    /**
     * Underline views under the labels, painted blue for the chosen tab and transparent otherwise.
     */
    private View v_shenqi1, v_shenqi2;
    private RecyclerView rv_down_item;
    /**
     * Created in initAdapter; it must exist before getYunDongDatas hands it data.
     */
    private YunDongAdapter ydAdapter;
    /**
     * Backing list for the event rows. getYunDongDatas fills it once and the item click listener
     * reads it by position, so it must keep the same order as the adapter's rows.
     */
    private ArrayList<YunDongData.ResBean> ydData = new ArrayList<>();

    /**
     * Does nothing. The list is loaded once from initView, so showing the fragment again does not
     * reload it.
     */
    @Override
    public void reShow() {

    }

    /**
     * Builds the fragment's view, and the order of steps matters. The views must be found before
     * initAdapter uses rv_down_item, and initAdapter must run before getYunDongDatas calls
     * ydAdapter.setDatas, or that call would hit a null adapter.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so this call does not attach the view to a parent; the view
        // is returned to the caller instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);
        // Every registered view routes to this fragment's onClick, which branches on the view id,
        // so a view added here needs a matching case there.
        view.findViewById(R.id.ll_1).setOnClickListener(this);
        view.findViewById(R.id.ll_2).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo1).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo2).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo3).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo4).setOnClickListener(this);
        view.findViewById(R.id.ll_he_hui_2).setOnClickListener(this);
        view.findViewById(R.id.ll_he_hui_1).setOnClickListener(this);
        view.findViewById(R.id.tv_duo).setOnClickListener(this);
        view.findViewById(R.id.tv_tongguo).setOnClickListener(this);

        // Kept in fields because showSleepLoading and initTextSizeColor change these views long
        // after initView returns.
        ll_yes = view.findViewById(R.id.ll_yes);
        ll_no = view.findViewById(R.id.ll_no);
        tv_shenqi1 = view.findViewById(R.id.tv_shenqi1);
        tv_shenqi2 = view.findViewById(R.id.tv_shenqi2);
        v_shenqi1 = view.findViewById(R.id.v_shenqi1);
        v_shenqi2 = view.findViewById(R.id.v_shenqi2);
        rv_down_item = view.findViewById(R.id.rv_down_item);

        initAdapter();
        getYunDongDatas();
        return view;
    }


    /**
     * Fills the list from a JSON response held in the code rather than from a network call. The
     * TypeToken gives Gson the full type of YunDongData; for a class with no type parameters this
     * is the class itself.
     */
    private void getYunDongDatas() {
        Type type = new TypeToken<YunDongData>() {
        }.getType();
        // The literal has the shape msg, res, code, size, where res is an array of two events,
        // each with its own reportuserlist. If the text were not valid JSON, fromJson would throw
        // JsonSyntaxException.
        YunDongData res = new Gson().fromJson(" {\n" +
                "     \"msg\" : \"操作成功\",\n" +
                "     \"res\" : [{\"teamleadername\":\"星河\",\"headimgid\":\"\",\"realnum\":11,\"distance\":\"0.7km\",\"excuteres\":\"0\",\"compusernum\":\"20\",\"reporttimebegin\":\" 2019-11-18 12:00:00\",\"sportclassid\":\"2\",\"title\":\"星河运动会馆\",\"sportname\":\"羽毛球\",\"uid\":\"C122FE17-31F3-897A-D09C-39ED0CB47F9F\",\"min\":1,\"nickname\":\"星河\",\"id\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"lat\":\"39.009977\",\"sporttimeend\":\" 2019-12-10 02:00:00\",\"connectcode\":\"13000000000\",\"usernum\":\"20\",\"createtime\":\" 20:23:26 757\",\"address\":\"天津市滨海新区示例路1号\",\"sporttimebegin\":\" 2019-12-01 12:00:00\",\"lng\":\"117.714484\",\"reportuserlist\":[{\"uid\":\"4af829f7-5cbc-499c-acf7-abc8bd70abe6\",\"createtime\":\"2019-12-10 10:22:30 430\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"0fbf1b08-1d9a-4475-8958-be368bb7d86a\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"2fbb5a69-123c-4cd0-87d0-ec26bbd57742\",\"headimgid\":\"d71f3457-47d3-46ba-a32d-bb4c1f6e2e1a\",\"createtime\":\"2019-12-09 17:46:22 069\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"199aef26-7d33-43e5-9541-e22246d081c8\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191219180326856191043739.album\",\"status\":\"1\"},{\"uid\":\"95a5722e-2282-4e43-9aac-2511d647b78c\",\"headimgid\":\"874b9efa-fffc-4760-ae96-b7809a305460\",\"createtime\":\"2019-12-10 16:23:59 839\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"1c57c500-83eb-46ff-bcec-3c1f4e1dccf4\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191210161805479378160632.jpg\",\"status\":\"1\"},{\"uid\":\"d4084925-78c7-4033-afaa-5c48153e5340\",\"headimgid\":\"f986318e-a988-4d09-8688-b8b669d34bd3\",\"createtime\":\"2019-12-13 09:22:18 364\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"4b0f7ca0-61bb-44ad-a354-e634e27521cb\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/2019102510015061920191025100147.png\",\"status\":\"1\"},{\"uid\":\"70a6c004-920b-46c2-920d-f43a67a53f86\",\"headimgid\":\"207322f1-30b2-4b6b-acca-f3b8a0e38f23\",\"createtime\":\"2019-12-06 17:22:59 400\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"4fbfffdd-0aa0-49d6-b631-9a95f2dd62a3\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191209172546207300137716.jpg\",\"status\":\"1\"},{\"uid\":\"de53d7ea-52ce-469d-9153-eaaf000515ad\",\"headimgid\":\"84a28615-5012-4ecb-a601-a4e3bd705bc1\",\"createtime\":\"2019-12-06 17:17:36 900\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"5f5b2897-7d51-4f5e-9289-51e212ec9a4a\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191206135035083248942393.jpg\",\"status\":\"1\"},{\"uid\":\"6aa5c6b6-b5ac-453d-882b-de1a900ce545\",\"headimgid\":\"042524e2-2b65-48e1-a827-aa9f56df4d26\",\"createtime\":\"2019-12-06 17:18:04 410\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"60d36818-1204-4f88-86e6-6f7b9b3fb94d\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191209172657797238226884.jpg\",\"status\":\"1\"},{\"uid\":\"4cfe9763-260f-4901-aca0-2b59e28f359e\",\"headimgid\":\"575a3251-f1a2-4e66-9dd6-024ee1896448\",\"createtime\":\"2019-12-10 16:41:07 568\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"94ea77b2-b899-414d-9593-23136d40a014\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191210164038827340340358.jpg\",\"status\":\"1\"},{\"uid\":\"e0990977-8ed2-41de-b73f-bc86ecc108ac\",\"headimgid\":\"bfbeb213-28c4-4aad-b46c-21424c5bf78c\",\"createtime\":\"2019-12-13 10:42:32 925\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"b7c2ec74-6a67-4a07-8d5d-eb99ad09e348\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20200714155913477382389303.jpg\",\"status\":\"1\"},{\"uid\":\"af422e41-3442-4b57-aaf0-80775d115718\",\"headimgid\":\"70753724-1b50-471f-a3cf-dd2ad590728b\",\"createtime\":\"2019-12-12 08:40:59 695\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"c5d8bd9b-c69e-48e7-9d92-ff8235e74530\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191125115444716248302833.jpg\",\"status\":\"1\"},{\"uid\":\"fd2eed69-0663-42ae-bb4e-c3316853c138\",\"createtime\":\"2019-12-06 17:16:53 077\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"da265245-9ff7-49eb-aa22-55fb7874494f\",\"isdelete\":\"0\",\"status\":\"1\"}],\"reportstatus\":\"已截止\",\"coast\":\"0\",\"descs\":\"会馆总建筑面积5000余平方米，地上三层、地下一层、局部两层，定位为多功能、高档次的综合运动场馆，其中包含羽毛球、乒乓球、游泳、健身、瑜伽、美体、跆拳道、动感单车等多项体育项目。\\r\\n本次活动由星河乒羽会馆发起，名额有限，感兴趣的速来报名！\",\"sporttime\":\"2019年12月01日 12:00-02:00\",\"teamleaderid\":\"0dae5b9c-3424-48ec-b4d2-0f5302002b9c\",\"reportstatuscode\":3,\"isdelete\":\"0\",\"reporttimeend\":\" 2019-12-08 12:00:00\",\"status\":\"1\"},{\"teamleadername\":\"陈一\",\"realnum\":10,\"distance\":\"5.3km\",\"excuteres\":\"0\",\"compusernum\":\"10\",\"reporttimebegin\":\"  9:00:00\",\"sportclassid\":\"6\",\"title\":\"晨光运动课堂\",\"sportname\":\"瑜伽\",\"uid\":\"bb18c565-40d6-4480-aee4-7148ec7f74c5\",\"nickname\":\"139***000\",\"id\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"lat\":\"39.028926\",\"sporttimeend\":\" 2020-06-29 20:00:00\",\"connectcode\":\"13900000000\",\"usernum\":\"20\",\"createtime\":\" 09:20:29 640\",\"percost\":\"30\",\"address\":\"天津市滨海新区\",\"sporttimebegin\":\" 2020-05-29 19:00:00\",\"lng\":\"117.765688\",\"reportuserlist\":[{\"uid\":\"4d872f62-4509-4898-a34c-46b589cc45d5\",\"headimgid\":\"c37defc1-3f45-4fa4-8b5f-3cc855b3aad8\",\"createtime\":\" 10:21:06 446\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"0f170e0d-18df-465c-ac2f-ce0d57050792\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/2019102409255078020191024092548.png\",\"status\":\"1\"},{\"uid\":\"d0052ac0-b8cf-4ac4-8065-5f461f3ed00f\",\"createtime\":\" 10:19:34 572\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"10dbc188-224f-4733-8d83-2ded57527ed3\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"48ee97d7-5326-45f0-a024-55999fc70c4b\",\"createtime\":\" 10:19:37 652\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"1c2ca9c1-0c75-4f17-a3c4-4b81685bdff6\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"ec72c353-3ff1-46a2-983d-95061214b0e9\",\"createtime\":\" 10:17:06 546\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"3b3603ce-acfd-45bd-afa8-04377babd41d\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"bd1b86c4-efc1-40ec-8478-9a50ac74d530\",\"createtime\":\" 10:20:52 148\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"50124b54-e7e6-41fa-8b00-f6c624112525\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"e0990977-8ed2-41de-b73f-bc86ecc108ac\",\"headimgid\":\"bfbeb213-28c4-4aad-b46c-21424c5bf78c\",\"createtime\":\"2020-06-15 09:37:42 955\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"6c1284a4-3a87-4859-9ab5-5d8aeaa43d44\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20200714155913477382389303.jpg\",\"status\":\"1\"},{\"uid\":\"eab512d2-aeaa-4ca5-ba3b-8cd721a3eb27\",\"createtime\":\" 10:19:41 478\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"abe6513c-daa0-4206-b962-ff54aea70ed1\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"fbefc2d7-3280-4a9d-9a0e-5b70eb829dd9\",\"headimgid\":\"a9dd1f69-171b-40d8-9627-1c8723b81405\",\"createtime\":\" 10:13:10 530\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"bb592407-a4d8-40f7-b825-2f7748e0936b\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20201002134300193185742741.jpg\",\"status\":\"1\"},{\"uid\":\"cec709fe-b498-46f3-aaa5-20d34dd132ab\",\"createtime\":\" 10:51:30 728\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"d5ef091f-308b-4505-baa8-edae30d5df92\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"bb245bd4-a3a6-44e7-a7ce-fc9dc7c5c396\",\"createtime\":\" 10:13:30 799\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"fd198c89-6dbe-4bea-9ded-7d678486bce1\",\"isdelete\":\"0\",\"status\":\"1\"}],\"reportstatus\":\"已截止\",\"coast\":\"0\",\"descs\":\"瑜珈(英文:Yoga，印地语:योग)是一个汉语词汇，最早是从印度梵语\\\"yug\\\"或\\\"yuj\\\"而来，其含义为\\\"一致\\\"、\\\"结合\\\"或\\\"和谐\\\"。瑜珈源于古印度，是古印度六大哲学派别中的一系，探寻\\\"梵我合一\\\"的道理与方法。而现代人所称的瑜珈则主要是一系列的修身养心方法。\\n\\n瑜珈是一项有着5000年历史的关于身体、心理以及精神的练习，起源于印度，其目的是改善您的身体和心性。2014年12月11日，联大宣布6月21日为国际瑜珈日，2015年举办了首届6.21国际瑜珈日。\\n\\n瑜珈分为两大类:一个是古典瑜珈，一个是现代瑜珈，现在还包括了正位瑜珈。\\n\\n\",\"sporttime\":\"2020年05月29日 19:00-20:00\",\"teamleaderid\":\"cec709fe-b498-46f3-aaa5-20d34dd132ab\",\"reportstatuscode\":3,\"isdelete\":\"0\",\"reporttimeend\":\"  17:00:00\",\"status\":\"1\"}],\n" +
                "     \"code\" : \"200\",\n" +
                "     \"size\" : \"1\"}\n", type);
        // Appends rather than replaces, so calling this method twice would list each event twice.
        // With the literal above, ydData ends up with 2 entries.
        ydData.addAll(res.getRes());
        // Hands the filled list to the adapter so it can draw the rows.
        ydAdapter.setDatas(ydData);
    }

    /**
     * Sets up a vertical list, which is the LinearLayoutManager default, and an adapter whose item
     * click opens the detail screen.
     */
    private void initAdapter() {
        rv_down_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        ydAdapter = new YunDongAdapter(getActivity(), new YunDongAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View v) {
                // Looks up the tapped row in ydData by the index the adapter reports. It then
                // copies that row's nickname, address, start and end times, head count and
                // description into extras for YunDongActivity. For the first parsed event, index
                // 0, the number extra carries realnum 11.
                startActivity(new Intent(context, YunDongActivity.class)
                        .putExtra("title", "运动详情")
                        .putExtra("name", ydData.get(index).getNickname())
                        .putExtra("address", ydData.get(index).getAddress())
                        .putExtra("begin", ydData.get(index).getSporttimebegin())
                        .putExtra("end", ydData.get(index).getSporttimeend())
                        .putExtra("number", ydData.get(index).getRealnum())
                        .putExtra("descs", ydData.get(index).getDescs())
                );
            }
        });
        // Attached after the layout manager is set, so the list has what it needs to lay out its
        // rows.
        rv_down_item.setAdapter(ydAdapter);
    }

    /**
     * Handles every click registered in initView, branching on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both tab cases call showSleepLoading before initTextSizeColor. This works because
            // showSleepLoading only posts its highlight to run 1500 ms later, so the reset runs
            // first and the highlight lands on a clean state. Example: tapping ll_2 hides both
            // panels and grays both labels at once; 1.5 s later ll_no is shown and tv_shenqi2 and
            // v_shenqi2 turn blue.
            case R.id.ll_1:
                showSleepLoading(true);
                initTextSizeColor();
                break;
            case R.id.ll_2:
                showSleepLoading(false);
                initTextSizeColor();
                break;
            // The GongZuoActivity cases differ only in their title and an index passed as a String
            // ("1", "2" or "3"), so the receiver has to read it as a string extra.
            case R.id.ll_gongzuo1:
                startActivity(new Intent(getActivity(), GongZuoActivity.class).putExtra("title", "工作计划").putExtra("index", "1"));
                break;
            case R.id.ll_gongzuo2:
                // Opens NeiRongActivity with a title only and no index.
                startActivity(new Intent(getActivity(), NeiRongActivity.class).putExtra("title", "工作逾期"));
                break;
            case R.id.ll_gongzuo3:
                startActivity(new Intent(getActivity(), GongZuoActivity.class).putExtra("title", "工作查询").putExtra("index", "2"));
                break;
            case R.id.ll_gongzuo4:
                startActivity(new Intent(getActivity(), GongZuoActivity.class).putExtra("title", "内部邮件").putExtra("index", "3"));
                break;
            // These three views send NoInfoActivity only an index, "1" to "3", and no title.
            case R.id.ll_he_hui_1:
                startActivity(new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "1"));
                break;
            case R.id.ll_he_hui_2:
                startActivity(new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "2"));
                break;
            case R.id.tv_duo:
                startActivity(new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "3"));
                break;
            // Shows a toast and changes no state.
            case R.id.tv_tongguo:
                showToast("已通过");
                break;
        }
    }

    //切换颜色大小加载框
    private void showSleepLoading(boolean is_check) {
        // The loading indicator comes up at once and the posted runnable takes it down, so each
        // call pairs one showLoading with one dismissLoading 1500 ms later.
        showLoading();
        // The Handler is tied to the looper of the calling thread, which is the UI thread for a
        // click, so the runnable also runs there and may touch views. Nothing cancels a pending
        // runnable, so two tab taps within 1.5 s each apply their own highlight when they fire.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // is_check can be captured by the anonymous class because it is never reassigned.
                // true selects the ll_1 set of views and false selects the ll_2 set.
                if (is_check) {
                    ll_yes.setVisibility(View.VISIBLE);
                    tv_shenqi1.setTextColor(getResources().getColor(R.color.blue));
                    v_shenqi1.setBackground(getResources().getDrawable(R.color.blue));
                } else {
                    ll_no.setVisibility(View.VISIBLE);
                    tv_shenqi2.setTextColor(getResources().getColor(R.color.blue));
                    v_shenqi2.setBackground(getResources().getDrawable(R.color.blue));
                }
                // Runs after either branch, so the indicator comes down whichever tab was chosen.
                dismissLoading();
            }
        }, 1500);
    }


    /**
     * Puts both tabs back to their unselected look: panels gone, labels gray, underlines
     * transparent. GONE also frees the panels' layout space, which INVISIBLE would not.
     */
    private void initTextSizeColor() {
        ll_yes.setVisibility(View.GONE);
        ll_no.setVisibility(View.GONE);
        tv_shenqi1.setTextColor(getResources().getColor(R.color.gray));
        tv_shenqi2.setTextColor(getResources().getColor(R.color.gray));
        v_shenqi1.setBackground(getResources().getDrawable(R.color.transparent));
        v_shenqi2.setBackground(getResources().getDrawable(R.color.transparent));
    }
}
