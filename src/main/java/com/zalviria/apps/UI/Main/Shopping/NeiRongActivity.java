package com.zalviria.apps.UI.Main.Shopping;

import com.zalviria.apps.UI.Main.Publication.NoInfoActivity;

/** 内容页：标题由 "title" 给出，暂无信息 */
public class NeiRongActivity extends NoInfoActivity {
}
