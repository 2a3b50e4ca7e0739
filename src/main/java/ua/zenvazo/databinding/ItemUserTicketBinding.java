/*
 * Binds the ten child views of the item_user_ticket layout, under a ConstraintLayout root, to
 * public fields: two buttons, an image, six text views and a plain View. inflate builds the view
 * tree and delegates to bind. bind looks the children up by id in a fixed order and either returns
 * a fully populated binding or throws, naming the first id it could not find. The root has no
 * public field of its own and is reached only through getRoot.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemUserTicketBinding implements ViewBinding {
  /**
   * Set only by the constructor, from the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnItemTicketCheck;

  @NonNull
  public final AppCompatButton btnItemTicketGetPrize;

  @NonNull
  public final AppCompatImageView ivItemTicketLotteryLogo;

  @NonNull
  public final AppCompatTextView tvItemTicketDate;

  @NonNull
  public final AppCompatTextView tvItemTicketDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemTicketNumber;

  @NonNull
  public final AppCompatTextView tvItemTicketPrizeAmountCenter;

  @NonNull
  public final AppCompatTextView tvItemTicketPrizeAmountEnd;

  @NonNull
  public final AppCompatTextView tvItemTicketStatus;

  /**
   * Declared as plain View, so any view class carrying this id is accepted. The other fields fail
   * with ClassCastException if the found view is not of their declared type.
   */
  @NonNull
  public final View viewItemTicketDelimiter;

  private ItemUserTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnItemTicketCheck, @NonNull AppCompatButton btnItemTicketGetPrize,
      @NonNull AppCompatImageView ivItemTicketLotteryLogo,
      @NonNull AppCompatTextView tvItemTicketDate, @NonNull AppCompatTextView tvItemTicketDrawNumber,
      @NonNull AppCompatTextView tvItemTicketNumber,
      @NonNull AppCompatTextView tvItemTicketPrizeAmountCenter,
      @NonNull AppCompatTextView tvItemTicketPrizeAmountEnd,
      @NonNull AppCompatTextView tvItemTicketStatus, @NonNull View viewItemTicketDelimiter) {
    this.rootView = rootView;
    this.btnItemTicketCheck = btnItemTicketCheck;
    this.btnItemTicketGetPrize = btnItemTicketGetPrize;
    this.ivItemTicketLotteryLogo = ivItemTicketLotteryLogo;
    this.tvItemTicketDate = tvItemTicketDate;
    this.tvItemTicketDrawNumber = tvItemTicketDrawNumber;
    this.tvItemTicketNumber = tvItemTicketNumber;
    this.tvItemTicketPrizeAmountCenter = tvItemTicketPrizeAmountCenter;
    this.tvItemTicketPrizeAmountEnd = tvItemTicketPrizeAmountEnd;
    this.tvItemTicketStatus = tvItemTicketStatus;
    this.viewItemTicketDelimiter = viewItemTicketDelimiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_user_ticket, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any of the ten checks skips the return and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.btn_item_ticket_check;
      // findChildViewById searches only the descendants of rootView and returns null rather than
      // throwing when nothing matches, which the null check relies on.
      AppCompatButton btnItemTicketCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnItemTicketCheck == null) {
        break missingId;
      }

      id = R.id.btn_item_ticket_get_prize;
      AppCompatButton btnItemTicketGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnItemTicketGetPrize == null) {
        break missingId;
      }

      id = R.id.iv_item_ticket_lottery_logo;
      AppCompatImageView ivItemTicketLotteryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTicketLotteryLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_date;
      AppCompatTextView tvItemTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDate == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_draw_number;
      AppCompatTextView tvItemTicketDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_number;
      AppCompatTextView tvItemTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_prize_amount_center;
      AppCompatTextView tvItemTicketPrizeAmountCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketPrizeAmountCenter == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_prize_amount_end;
      AppCompatTextView tvItemTicketPrizeAmountEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketPrizeAmountEnd == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_status;
      AppCompatTextView tvItemTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketStatus == null) {
        break missingId;
      }

      id = R.id.view_item_ticket_delimiter;
      View viewItemTicketDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTicketDelimiter == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a
      // ConstraintLayout shows up as ClassCastException only when every child was found.
      return new ItemUserTicketBinding((ConstraintLayout) rootView, btnItemTicketCheck,
          btnItemTicketGetPrize, ivItemTicketLotteryLogo, tvItemTicketDate, tvItemTicketDrawNumber,
          tvItemTicketNumber, tvItemTicketPrizeAmountCenter, tvItemTicketPrizeAmountEnd,
          tvItemTicketStatus, viewItemTicketDelimiter);
    }
    // Resolves the failed id to its package:type/name string; for instance, a missing
    // tv_item_ticket_status is reported with a name ending in id/tv_item_ticket_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
