/*
 * Gives the fragment_transaction_history layout typed access, where the root view is itself the
 * RecyclerView, so there are no child lookups. inflate builds the tree from
 * R.layout.fragment_transaction_history and passes it to bind. bind just casts the root.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.zenvazo.R;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is the list itself.
   */
  @NonNull
  public final RecyclerView recyclerViewTransactionHistory;

  private FragmentTransactionHistoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewTransactionHistory) {
    this.rootView = rootView;
    this.recyclerViewTransactionHistory = recyclerViewTransactionHistory;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only check is on the root itself; a null root throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerViewTransactionHistory = (RecyclerView) rootView;

    return new FragmentTransactionHistoryBinding((RecyclerView) rootView,
        recyclerViewTransactionHistory);
  }
}
