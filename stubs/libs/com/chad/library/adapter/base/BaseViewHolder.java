// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry): the view holder, with the members
// this app calls, written from its callers.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(@NonNull View view) { super(view); }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) { view = itemView.findViewById(viewId); views.put(viewId, view); }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) { ((TextView) getView(viewId)).setText(value); return this; }
    public BaseViewHolder setText(@IdRes int viewId, int strId) { ((TextView) getView(viewId)).setText(strId); return this; }
    public BaseViewHolder setTextColor(@IdRes int viewId, int color) { ((TextView) getView(viewId)).setTextColor(color); return this; }
    public BaseViewHolder setImageResource(@IdRes int viewId, int resId) { ((ImageView) getView(viewId)).setImageResource(resId); return this; }
    public BaseViewHolder setBackgroundRes(@IdRes int viewId, int resId) { getView(viewId).setBackgroundResource(resId); return this; }
    public BaseViewHolder setAlpha(@IdRes int viewId, float value) { getView(viewId).setAlpha(value); return this; }
    public BaseViewHolder setEnabled(@IdRes int viewId, boolean enabled) { getView(viewId).setEnabled(enabled); return this; }
    /** true: VISIBLE, false: GONE. */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) { getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE); return this; }
    /** true: VISIBLE, false: INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) { getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE); return this; }

    /** Clicks on these child views go to the adapter's item-child click listener, with the item's position. */
    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        for (int id : viewIds) {
            View child = getView(id);
            if (child != null) child.setOnClickListener(v -> { if (adapter != null) adapter.onChildClick(this, v); });
        }
        return this;
    }
}
