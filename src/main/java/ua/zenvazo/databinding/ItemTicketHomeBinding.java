/*
 * Gives typed access to the views of the item_ticket_home layout, whose root is a CardView.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both routes end in bind, which finds each required child by id and hands
 * them all to the private constructor. A missing child makes bind throw instead of returning a
 * partial object, so every public field is non-null once an instance exists.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemTicketHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnTicketHomeCheck;

  /**
   * Refers to the root CardView itself, not a child, because bind assigns the cast root view here
   * rather than searching for it.
   */
  @NonNull
  public final CardView cardViewTicketHome;

  @NonNull
  public final ImageView ivTicketHomeDelimiter;

  @NonNull
  public final AppCompatImageView ivTicketHomeLotteryLogo;

  @NonNull
  public final RecyclerView recyclerViewTicketHomeCombinations;

  @NonNull
  public final AppCompatTextView tvTicketHomeDate;

  @NonNull
  public final AppCompatTextView tvTicketHomeDrawNumber;

  private ItemTicketHomeBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnTicketHomeCheck, @NonNull CardView cardViewTicketHome,
      @NonNull ImageView ivTicketHomeDelimiter, @NonNull AppCompatImageView ivTicketHomeLotteryLogo,
      @NonNull RecyclerView recyclerViewTicketHomeCombinations,
      @NonNull AppCompatTextView tvTicketHomeDate, @NonNull AppCompatTextView tvTicketHomeDrawNumber) {
    this.rootView = rootView;
    this.btnTicketHomeCheck = btnTicketHomeCheck;
    this.cardViewTicketHome = cardViewTicketHome;
    this.ivTicketHomeDelimiter = ivTicketHomeDelimiter;
    this.ivTicketHomeLotteryLogo = ivTicketHomeLotteryLogo;
    this.recyclerViewTicketHomeCombinations = recyclerViewTicketHomeCombinations;
    this.tvTicketHomeDate = tvTicketHomeDate;
    this.tvTicketHomeDrawNumber = tvTicketHomeDrawNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_ticket_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only the path where all
    // six lookups succeed returns from inside it. The first missing id in the order shown is the
    // one reported.
    missingId: {
      id = R.id.btn_ticket_home_check;
      AppCompatButton btnTicketHomeCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketHomeCheck == null) {
        break missingId;
      }

      // Throws ClassCastException here if the given view is not a CardView, before the remaining
      // children are checked.
      CardView cardViewTicketHome = (CardView) rootView;

      id = R.id.iv_ticket_home_delimiter;
      ImageView ivTicketHomeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketHomeDelimiter == null) {
        break missingId;
      }

      id = R.id.iv_ticket_home_lottery_logo;
      AppCompatImageView ivTicketHomeLotteryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketHomeLotteryLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view_ticket_home_combinations;
      RecyclerView recyclerViewTicketHomeCombinations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicketHomeCombinations == null) {
        break missingId;
      }

      id = R.id.tv_ticket_home_date;
      AppCompatTextView tvTicketHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_home_draw_number;
      AppCompatTextView tvTicketHomeDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketHomeDrawNumber == null) {
        break missingId;
      }

      return new ItemTicketHomeBinding((CardView) rootView, btnTicketHomeCheck, cardViewTicketHome,
          ivTicketHomeDelimiter, ivTicketHomeLotteryLogo, recyclerViewTicketHomeCombinations,
          tvTicketHomeDate, tvTicketHomeDrawNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tv_ticket_home_draw_number, for example, is reported with a name ending in
    // id/tv_ticket_home_draw_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
