// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base, not served by any registry): a
// RecyclerView adapter that inflates one layout per item and binds it in convert(), with item and child clicks,
// header and footer rows, load-more at the end of the list and DiffUtil updates. Only the members this app calls,
// written from its callers. Rows: [header] items [footer] [load more]; positions given to callers count items only.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    protected static final int HEADER_VIEW = 0x1111, LOADING_VIEW = 0x2222, FOOTER_VIEW = 0x3333;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout headerLayout, footerLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private int preLoadNumber = 1;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) { mLayoutResId = layoutResId; mData = own(data); }
    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    /** A mutable list is kept as given (the caller may share it); any other is copied so rows can be removed. */
    private static <E> List<E> own(@Nullable List<E> data) {
        return data instanceof ArrayList ? data : data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract void convert(K helper, T item);
    /** Partial rebind with the payloads given to notifyItemChanged; without payloads convert() runs. */
    protected void convertPayloads(K helper, T item, @NonNull List<Object> payloads) { }
    protected int getDefItemViewType(int position) { return 0; }
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) { return createBaseViewHolder(parent, mLayoutResId); }
    protected void bindItem(K helper, T item) { convert(helper, item); }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) { return (K) new BaseViewHolder(view); }

    // ---- data
    @NonNull public List<T> getData() { return mData; }
    @Nullable public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public void setNewData(@Nullable List<T> data) { mData = own(data); notifyDataSetChanged(); }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) notifyDataSetChanged(); else notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) { notifyDataSetChanged(); return; }
        notifyItemRemoved(getHeaderLayoutCount() + position);
        notifyItemRangeChanged(getHeaderLayoutCount() + position, mData.size() - position);
    }

    /** Replaces the list with the callback's new list, telling the list only what changed. */
    public void setNewDiffData(@NonNull BaseQuickDiffCallback<T> callback) {
        boolean wasEmpty = mData.isEmpty();
        callback.setOldList(mData);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        mData = own(callback.getNewList());
        if (wasEmpty || mData.isEmpty()) { notifyDataSetChanged(); return; }
        int offset = getHeaderLayoutCount();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { notifyItemRangeInserted(position + offset, count); }
            @Override public void onRemoved(int position, int count) { notifyItemRangeRemoved(position + offset, count); }
            @Override public void onMoved(int from, int to) { notifyItemMoved(from + offset, to + offset); }
            @Override public void onChanged(int position, int count, Object payload) { notifyItemRangeChanged(position + offset, count, payload); }
        });
    }

    // ---- header and footer: each is one vertical row holding its views in the order of their slots
    private final TreeMap<Integer, View> headers = new TreeMap<>(), footers = new TreeMap<>();

    public int getHeaderLayoutCount() { return headerLayout == null ? 0 : 1; }
    public int getFooterLayoutCount() { return footerLayout == null ? 0 : 1; }

    /** Puts the view in slot index of the header row, replacing the view in that slot. */
    public void setHeaderView(@Nullable View header, int index) {
        boolean isNew = headerLayout == null;
        headerLayout = put(headerLayout, headers, header, index);
        if (isNew && headerLayout != null) notifyItemInserted(0);
    }

    public void setFooterView(@Nullable View footer, int index) {
        boolean isNew = footerLayout == null;
        footerLayout = put(footerLayout, footers, footer, index);
        if (isNew && footerLayout != null) notifyItemInserted(getHeaderLayoutCount() + mData.size());
    }

    public void addFooterView(@NonNull View footer) { setFooterView(footer, footers.isEmpty() ? 0 : footers.lastKey() + 1); }

    public void removeAllFooterView() {
        if (footerLayout == null) return;
        footers.clear();
        footerLayout.removeAllViews();
        footerLayout = null;
        notifyItemRemoved(getHeaderLayoutCount() + mData.size());
    }

    private static LinearLayout put(@Nullable LinearLayout row, TreeMap<Integer, View> slots, @Nullable View view, int index) {
        if (view == null) return row;
        if (row == null) {
            row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        slots.put(index, view);
        row.removeAllViews();
        for (View v : slots.values()) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            row.addView(v);
        }
        return row;
    }

    // ---- clicks
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) { onItemClickListener = listener; }
    @Nullable public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) { onItemChildClickListener = listener; }
    @Nullable public OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION)
            onItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
    }

    // ---- load more
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(@NonNull LoadMoreView view) { loadMoreView = view; }
    /** Load more is asked for when a row this close to the end is bound (1: the load-more row itself). */
    public void setPreLoadNumber(int preLoadNumber) { this.preLoadNumber = Math.max(1, preLoadNumber); }
    public void loadMoreComplete() { setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT); }
    public void loadMoreEnd() { setLoadMoreStatus(LoadMoreView.STATUS_END); }
    public void loadMoreFail() { setLoadMoreStatus(LoadMoreView.STATUS_FAIL); }

    private int getLoadMoreViewCount() { return loadMoreListener != null && !mData.isEmpty() ? 1 : 0; }

    private void setLoadMoreStatus(int status) {
        loadMoreView.setLoadMoreStatus(status);
        if (getLoadMoreViewCount() > 0) notifyItemChanged(getItemCount() - 1);
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - preLoadNumber
                || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        RequestLoadMoreListener listener = loadMoreListener;
        new Handler(Looper.getMainLooper()).post(listener::onLoadMoreRequested);
    }

    /** No item animation in this stand-in: rows appear as they are bound. */
    public void closeLoadAnimation() { }

    // ---- RecyclerView
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    protected RecyclerView getRecyclerView() { return mRecyclerView; }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) { mRecyclerView = recyclerView; }

    /** The view with this id in the bound row of the item at position, or null when that row is not on screen. */
    @Nullable public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) return null;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    @Override public int getItemCount() { return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount(); }

    @Override public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        return p - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @NonNull @Override public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            View row = viewType == HEADER_VIEW ? headerLayout : footerLayout;
            if (row.getParent() instanceof ViewGroup) ((ViewGroup) row.getParent()).removeView(row);
            holder = createBaseViewHolder(row);
        } else if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(loadMoreView.createView(parent));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.adapter = this;
        return holder;
    }

    @Override public void onBindViewHolder(@NonNull K holder, int position) {
        autoLoadMore(position);
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            loadMoreView.convert(holder.itemView, () -> { loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT); notifyItemChanged(getItemCount() - 1); });
        } else if (type != HEADER_VIEW && type != FOOTER_VIEW) {
            if (onItemClickListener != null) holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (onItemClickListener != null && p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, v, p - getHeaderLayoutCount());
            });
            bindItem(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        int type = holder.getItemViewType();
        if (payloads.isEmpty() || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) { onBindViewHolder(holder, position); return; }
        autoLoadMore(position);
        convertPayloads(holder, getItem(position - getHeaderLayoutCount()), payloads);
    }
}
