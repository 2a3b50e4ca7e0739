// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): the row at the end of a list with load-more. A subclass
// names its layout and the three views shown while loading, after a failure (a tap retries) and at the end.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;
    private int status = STATUS_DEFAULT;

    public int getLoadMoreStatus() { return status; }
    public void setLoadMoreStatus(int status) { this.status = status; }

    public abstract @LayoutRes int getLayoutId();
    protected abstract @IdRes int getLoadingViewId();
    protected abstract @IdRes int getLoadFailViewId();
    protected abstract @IdRes int getLoadEndViewId();

    public View createView(ViewGroup parent) { return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false); }

    /** Shows the view that fits the status; a tap on the failure view runs retry. */
    public void convert(View row, Runnable retry) {
        show(row, getLoadingViewId(), status == STATUS_DEFAULT || status == STATUS_LOADING);
        show(row, getLoadFailViewId(), status == STATUS_FAIL);
        show(row, getLoadEndViewId(), status == STATUS_END);
        View fail = row.findViewById(getLoadFailViewId());
        if (fail != null) fail.setOnClickListener(v -> retry.run());
    }

    private static void show(View row, int id, boolean visible) {
        View view = row.findViewById(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
