package com.zalviria.apps.UI.Main.Home;

import com.zalviria.apps.UI.Main.Publication.NoInfoActivity;

/** 小区房屋：标题由 "title" 给出，暂无信息 */
public class FangWuActivity extends NoInfoActivity {
}
