/*
 * Base fragment that stores its host activity as context before calling the subclass's initView,
 * and forwards toast and loading calls to that host. Those casts require the host to be a
 * BasicActivity and the fragment to be attached to it. reShow is left to subclasses, to run when
 * the page is switched back to.
 */
package com.zalviria.apps.UI.Basic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BasicFragment extends Fragment implements View.OnClickListener {
    protected Context context;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** 切换回此页时调用 */
    public abstract void reShow();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        return initView(inflater, container, savedInstanceState);
    }

    public void showToast(String msg) {
        ((BasicActivity) getActivity()).showToast(msg);
    }

    public void showLoading() {
        ((BasicActivity) getActivity()).showLoading();
    }

    public void dismissLoading() {
        ((BasicActivity) getActivity()).dismissLoading();
    }
}
