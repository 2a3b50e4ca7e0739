/*
 * Gives typed access to the item_ticket_combination layout: its ConstraintLayout root, a
 * RecyclerView and a text view. The inflate overloads build the view tree and delegate to bind.
 * bind looks up both child views by id under the root and either wraps them with the root or
 * throws a NullPointerException naming the first one that is absent.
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

public final class ItemTicketCombinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewItemTicketCombination;

  @NonNull
  public final AppCompatTextView tvItemTicketCombinationNumber;

  /**
   * Called only from bind, once both lookups have returned views.
   */
  private ItemTicketCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewItemTicketCombination,
      @NonNull AppCompatTextView tvItemTicketCombinationNumber) {
    this.rootView = rootView;
    this.recyclerViewItemTicketCombination = recyclerViewItemTicketCombination;
    this.tvItemTicketCombinationNumber = tvItemTicketCombinationNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived LayoutParams and is left unattached for the
   * caller to add.
   */
  @NonNull
  public static ItemTicketCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root instead of parent; attaching happens on the
    // next line, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_ticket_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCombinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler view is searched first, so if both ids are missing the message names
    // recycler_view_item_ticket_combination.
    missingId: {
      id = R.id.recycler_view_item_ticket_combination;
      RecyclerView recyclerViewItemTicketCombination = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemTicketCombination == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_combination_number;
      AppCompatTextView tvItemTicketCombinationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketCombinationNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemTicketCombinationBinding((ConstraintLayout) rootView,
          recyclerViewItemTicketCombination, tvItemTicketCombinationNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
