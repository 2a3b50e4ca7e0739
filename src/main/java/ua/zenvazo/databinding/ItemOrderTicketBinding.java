/*
 * Binds the item_order_ticket layout, a CardView root with two image views, a nested RecyclerView
 * and four text views, so callers reach them without repeated lookups. Both inflate methods load
 * the layout and hand its root to bind. bind looks up the seven children in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The nested RecyclerView is only located here; no adapter or layout manager is set on it in
 * this class.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemOrderTicketBinding implements ViewBinding {
  /**
   * Root card returned by getRoot; unlike the seven public fields it is taken from the argument to
   * bind, not looked up.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivOrderTicketDelete;

  @NonNull
  public final AppCompatImageView ivOrderTicketLogo;

  /**
   * Only the RecyclerView object is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewOrderTicketCombinations;

  @NonNull
  public final AppCompatTextView tvOrderTicketDateAndTime;

  @NonNull
  public final AppCompatTextView tvOrderTicketInRow;

  @NonNull
  public final AppCompatTextView tvOrderTicketIncrease;

  @NonNull
  public final AppCompatTextView tvOrderTicketSystemGame;

  /**
   * bind is the only caller and passes views it has already checked for null.
   */
  private ItemOrderTicketBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivOrderTicketDelete,
      @NonNull AppCompatImageView ivOrderTicketLogo,
      @NonNull RecyclerView recyclerViewOrderTicketCombinations,
      @NonNull AppCompatTextView tvOrderTicketDateAndTime,
      @NonNull AppCompatTextView tvOrderTicketInRow,
      @NonNull AppCompatTextView tvOrderTicketIncrease,
      @NonNull AppCompatTextView tvOrderTicketSystemGame) {
    this.rootView = rootView;
    this.ivOrderTicketDelete = ivOrderTicketDelete;
    this.ivOrderTicketLogo = ivOrderTicketLogo;
    this.recyclerViewOrderTicketCombinations = recyclerViewOrderTicketCombinations;
    this.tvOrderTicketDateAndTime = tvOrderTicketDateAndTime;
    this.tvOrderTicketInRow = tvOrderTicketInRow;
    this.tvOrderTicketIncrease = tvOrderTicketIncrease;
    this.tvOrderTicketSystemGame = tvOrderTicketSystemGame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout params are applied to
   * the card.
   */
  @NonNull
  public static ItemOrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ItemOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself, which is what bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_order_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTicketBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookup order runs delete, logo, list, then the four text views; with logo and system game
      // both missing, only the logo id is reported.
      id = R.id.iv_order_ticket_delete;
      AppCompatImageView ivOrderTicketDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTicketDelete == null) {
        break missingId;
      }

      id = R.id.iv_order_ticket_logo;
      AppCompatImageView ivOrderTicketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTicketLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view_order_ticket_combinations;
      RecyclerView recyclerViewOrderTicketCombinations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderTicketCombinations == null) {
        break missingId;
      }

      id = R.id.tv_order_ticket_date_and_time;
      AppCompatTextView tvOrderTicketDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTicketDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_ticket_in_row;
      AppCompatTextView tvOrderTicketInRow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTicketInRow == null) {
        break missingId;
      }

      id = R.id.tv_order_ticket_increase;
      AppCompatTextView tvOrderTicketIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTicketIncrease == null) {
        break missingId;
      }

      id = R.id.tv_order_ticket_system_game;
      AppCompatTextView tvOrderTicketSystemGame = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTicketSystemGame == null) {
        break missingId;
      }

      // The cast to CardView happens only after all seven lookups, so a root missing a child fails
      // with the NullPointerException below first, and a wrong root type with all children present
      // fails here.
      return new ItemOrderTicketBinding((CardView) rootView, ivOrderTicketDelete, ivOrderTicketLogo,
          recyclerViewOrderTicketCombinations, tvOrderTicketDateAndTime, tvOrderTicketInRow,
          tvOrderTicketIncrease, tvOrderTicketSystemGame);
    }
    // Resource name of the missing id, used to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
