/*
 * Binds the part_lottery_combination_count_of_draws layout: a LinearLayout root holding a
 * RecyclerView and a label TextView, exposed as final fields. inflate creates the view tree and
 * hands it to bind, which resolves both children by id and throws if either is absent.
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

public final class PartLotteryCombinationCountOfDrawsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLotteryCombCountOfDraws;

  @NonNull
  public final TextView tvLotteryCombCountOfDrawsCountLabel;

  private PartLotteryCombinationCountOfDrawsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLotteryCombCountOfDraws,
      @NonNull TextView tvLotteryCombCountOfDrawsCountLabel) {
    this.rootView = rootView;
    this.rvLotteryCombCountOfDraws = rvLotteryCombCountOfDraws;
    this.tvLotteryCombCountOfDrawsCountLabel = tvLotteryCombCountOfDrawsCountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLotteryCombinationCountOfDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLotteryCombinationCountOfDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it uses parent only for layout params, and the addView below
    // performs the attach, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.part_lottery_combination_count_of_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLotteryCombinationCountOfDrawsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both children are missing the error names its
      // id.
      id = R.id.rv_lottery_comb_count_of_draws;
      RecyclerView rvLotteryCombCountOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryCombCountOfDraws == null) {
        break missingId;
      }

      id = R.id.tv_lottery_comb_count_of_draws_count_label;
      TextView tvLotteryCombCountOfDrawsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCombCountOfDrawsCountLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must itself be a LinearLayout or the cast
      // throws ClassCastException.
      return new PartLotteryCombinationCountOfDrawsBinding((LinearLayout) rootView,
          rvLotteryCombCountOfDraws, tvLotteryCombCountOfDrawsCountLabel);
    }
    // The message carries the full resource name of the id left in id by the last attempted
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
