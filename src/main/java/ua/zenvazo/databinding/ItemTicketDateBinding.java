/*
 * Gives typed access to the item_ticket_date layout, a ConstraintLayout root holding two text
 * views. inflate builds the view tree and calls bind. bind finds both text views by id beneath the
 * root and wraps them with it, or throws a NullPointerException naming the first missing id.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemTicketDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemTicketDateDate;

  @NonNull
  public final AppCompatTextView tvItemTicketDateNumber;

  /**
   * Reached only through bind, after both lookups returned non-null views.
   */
  private ItemTicketDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvItemTicketDateDate,
      @NonNull AppCompatTextView tvItemTicketDateNumber) {
    this.rootView = rootView;
    this.tvItemTicketDateDate = tvItemTicketDateDate;
    this.tvItemTicketDateNumber = tvItemTicketDateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived LayoutParams and must be added by the caller.
   */
  @NonNull
  public static ItemTicketDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result the layout root rather than parent, so bind receives the view
    // it casts.
    View root = inflater.inflate(R.layout.item_ticket_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched: if tv_item_ticket_date_date is missing, the second lookup
    // never runs and the message names that first id.
    missingId: {
      id = R.id.tv_item_ticket_date_date;
      AppCompatTextView tvItemTicketDateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDateDate == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_date_number;
      AppCompatTextView tvItemTicketDateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDateNumber == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a ConstraintLayout.
      return new ItemTicketDateBinding((ConstraintLayout) rootView, tvItemTicketDateDate,
          tvItemTicketDateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
