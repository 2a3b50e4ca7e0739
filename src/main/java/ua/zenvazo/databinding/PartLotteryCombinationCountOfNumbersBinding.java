/*
 * Gives typed access to the part_lottery_combination_count_of_numbers layout, whose LinearLayout
 * root contains a RecyclerView and a count label TextView. Callers either inflate a new tree or
 * bind an existing one; both paths go through bind, which looks up the two children in order and
 * fails on the first that is missing.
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

public final class PartLotteryCombinationCountOfNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLotteryCombCountOfNumbers;

  @NonNull
  public final TextView tvLotteryCombCountOfNumbersCountLabel;

  private PartLotteryCombinationCountOfNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLotteryCombCountOfNumbers,
      @NonNull TextView tvLotteryCombCountOfNumbersCountLabel) {
    this.rootView = rootView;
    this.rvLotteryCombCountOfNumbers = rvLotteryCombCountOfNumbers;
    this.tvLotteryCombCountOfNumbersCountLabel = tvLotteryCombCountOfNumbersCountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLotteryCombinationCountOfNumbersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLotteryCombinationCountOfNumbersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the layout params match the container without
    // attaching; attaching happens on the next lines, if requested.
    View root = inflater.inflate(R.layout.part_lottery_combination_count_of_numbers, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here, so a parent is required when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLotteryCombinationCountOfNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_lottery_comb_count_of_numbers;
      RecyclerView rvLotteryCombCountOfNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryCombCountOfNumbers == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; id now holds the label's id, so a failure
      // here reports the label.
      id = R.id.tv_lottery_comb_count_of_numbers_count_label;
      TextView tvLotteryCombCountOfNumbersCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCombCountOfNumbersCountLabel == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, which getRoot then returns with that static type.
      return new PartLotteryCombinationCountOfNumbersBinding((LinearLayout) rootView,
          rvLotteryCombCountOfNumbers, tvLotteryCombCountOfNumbersCountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
