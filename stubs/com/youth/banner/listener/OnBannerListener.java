// Stand-in for the Banner 1.4 library (com.youth.banner), which no registry serves: the click listener the app passes in.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
