/*
 * Binds the part_lottery_combination_rate_increasing layout, a LinearLayout root with a
 * RecyclerView and an increase label TextView beneath it. bind resolves the RecyclerView, then the
 * label, and only then constructs the object, so an instance always has both views set.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class PartLotteryCombinationRateIncreasingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLotteryCombRateIncreasing;

  @NonNull
  public final TextView tvLotteryCombRateIncreasingIncreaseLabel;

  private PartLotteryCombinationRateIncreasingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLotteryCombRateIncreasing,
      @NonNull TextView tvLotteryCombRateIncreasingIncreaseLabel) {
    this.rootView = rootView;
    this.rvLotteryCombRateIncreasing = rvLotteryCombRateIncreasing;
    this.tvLotteryCombRateIncreasingIncreaseLabel = tvLotteryCombRateIncreasingIncreaseLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLotteryCombinationRateIncreasingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLotteryCombinationRateIncreasingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses only the parent's layout params; attaching, when asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.part_lottery_combination_rate_increasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLotteryCombinationRateIncreasingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_lottery_comb_rate_increasing;
      // A null result means no view with this id exists below rootView, which sends control past
      // the block to the throw.
      RecyclerView rvLotteryCombRateIncreasing = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryCombRateIncreasing == null) {
        break missingId;
      }

      id = R.id.tv_lottery_comb_rate_increasing_increase_label;
      TextView tvLotteryCombRateIncreasingIncreaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCombRateIncreasingIncreaseLabel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new PartLotteryCombinationRateIncreasingBinding((LinearLayout) rootView,
          rvLotteryCombRateIncreasing, tvLotteryCombRateIncreasingIncreaseLabel);
    }
    // getResourceName yields the package-qualified name of the id, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
