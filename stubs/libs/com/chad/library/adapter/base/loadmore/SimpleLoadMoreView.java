// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): the load-more row used when the caller sets none,
// built in code (a spinner while loading, a retry sign after a failure, nothing at the end).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING = View.generateViewId(), FAIL = View.generateViewId(), END = View.generateViewId();

    @Override public int getLayoutId() { return 0; }
    @Override protected int getLoadingViewId() { return LOADING; }
    @Override protected int getLoadFailViewId() { return FAIL; }
    @Override protected int getLoadEndViewId() { return END; }

    @Override public View createView(ViewGroup parent) {
        FrameLayout row = new FrameLayout(parent.getContext());
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(LOADING);
        row.addView(loading, center);
        TextView fail = new TextView(parent.getContext());
        fail.setId(FAIL);
        fail.setText("\u21bb");
        fail.setTextSize(24);
        row.addView(fail, new FrameLayout.LayoutParams(center));
        View end = new View(parent.getContext());
        end.setId(END);
        row.addView(end, new FrameLayout.LayoutParams(0, 0));
        return row;
    }
}
