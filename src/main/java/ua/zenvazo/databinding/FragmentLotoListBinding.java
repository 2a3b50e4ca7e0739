/*
 * Binds the fragment_loto_list layout, a NestedScrollView root whose views include a RecyclerView
 * and a TextView, to two typed fields. inflate passes the inflated root to bind. bind checks
 * rv_loto_list and then textView, and throws if either is absent; otherwise the private
 * constructor stores both views with the root.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentLotoListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvLotoList;

  @NonNull
  public final TextView textView;

  private FragmentLotoListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvLotoList, @NonNull TextView textView) {
    this.rootView = rootView;
    this.rvLotoList = rvLotoList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only yields layout params for the root; attaching happens through addView
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loto_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns inside it when all are found.
    int id;
    // When both ids are missing, only rv_loto_list, which is checked first, is named in the
    // exception.
    missingId: {
      id = R.id.rv_loto_list;
      RecyclerView rvLotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvLotoList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a NestedScrollView; otherwise
      // ClassCastException is thrown here.
      return new FragmentLotoListBinding((NestedScrollView) rootView, rvLotoList, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
