/*
 * Binds the item_order_ticket_combination layout, a ConstraintLayout root holding a nested
 * RecyclerView and two text views. inflate loads the layout and passes the root to bind, which
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * id. The binding only keeps the views; it sets nothing on them.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemOrderTicketCombinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested list inside one combination item; it is stored here without an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewItemOrderTicketCombination;

  @NonNull
  public final AppCompatTextView tvItemOrderTicketBallsStake;

  @NonNull
  public final AppCompatTextView tvItemOrderTicketCombinationNumber;

  private ItemOrderTicketCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewItemOrderTicketCombination,
      @NonNull AppCompatTextView tvItemOrderTicketBallsStake,
      @NonNull AppCompatTextView tvItemOrderTicketCombinationNumber) {
    this.rootView = rootView;
    this.recyclerViewItemOrderTicketCombination = recyclerViewItemOrderTicketCombination;
    this.tvItemOrderTicketBallsStake = tvItemOrderTicketBallsStake;
    this.tvItemOrderTicketCombinationNumber = tvItemOrderTicketCombinationNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemOrderTicketCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; inflating
   * with false keeps the returned view the item root.
   */
  @NonNull
  public static ItemOrderTicketCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_ticket_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTicketCombinationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the id that was not found.
    int id;
    missingId: {
      // Checked in the order list, stake, number; if the stake and number views are both absent,
      // the message names tv_item_order_ticket_balls_stake.
      id = R.id.recycler_view_item_order_ticket_combination;
      RecyclerView recyclerViewItemOrderTicketCombination = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemOrderTicketCombination == null) {
        break missingId;
      }

      id = R.id.tv_item_order_ticket_balls_stake;
      AppCompatTextView tvItemOrderTicketBallsStake = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderTicketBallsStake == null) {
        break missingId;
      }

      id = R.id.tv_item_order_ticket_combination_number;
      AppCompatTextView tvItemOrderTicketCombinationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderTicketCombinationNumber == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a ConstraintLayout fails at
      // this cast with ClassCastException.
      return new ItemOrderTicketCombinationBinding((ConstraintLayout) rootView,
          recyclerViewItemOrderTicketCombination, tvItemOrderTicketBallsStake,
          tvItemOrderTicketCombinationNumber);
    }
    // Resource name of the first missing id, appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
