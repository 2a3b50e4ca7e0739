// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): a DiffUtil callback between the adapter's list and a
// new one, compared item by item (see BaseQuickAdapter.setNewDiffData).
package com.chad.library.adapter.base.diff;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {
    private final List<T> newList;
    private List<T> oldList = new ArrayList<>();

    public BaseQuickDiffCallback(@Nullable List<T> newList) { this.newList = newList == null ? new ArrayList<>() : newList; }

    public List<T> getNewList() { return newList; }
    public void setOldList(@NonNull List<T> oldList) { this.oldList = oldList; }

    protected abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);
    protected abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
    @Nullable protected Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) { return null; }

    @Override public final int getOldListSize() { return oldList.size(); }
    @Override public final int getNewListSize() { return newList.size(); }
    @Override public final boolean areItemsTheSame(int o, int n) { return areItemsTheSame(oldList.get(o), newList.get(n)); }
    @Override public final boolean areContentsTheSame(int o, int n) { return areContentsTheSame(oldList.get(o), newList.get(n)); }
    @Nullable @Override public final Object getChangePayload(int o, int n) { return getChangePayload(oldList.get(o), newList.get(n)); }
}
