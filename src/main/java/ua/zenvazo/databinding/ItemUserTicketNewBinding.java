/*
 * Binds the views of the item_user_ticket_new layout, a ConstraintLayout root that also appears as
 * the clTicket field, to typed public fields: buttons, images, text views, a guideline, three
 * constraint Groups and a plain View. Instances come from inflate, which builds the tree and
 * passes its root on, or from bind called directly on an existing view. bind looks up twenty
 * children by id in a fixed order. It either returns a binding with all twenty-one public fields
 * set or throws, naming the first id it could not find. Every public field is therefore non-null
 * for any instance that exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemUserTicketNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot and identical to clTicket, since bind passes the same root object for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnItemTicketCheck;

  @NonNull
  public final AppCompatButton btnItemTicketGetPrize;

  /**
   * Points at the root ConstraintLayout, not a child: bind assigns the cast root here because the
   * lookups only search below it.
   */
  @NonNull
  public final ConstraintLayout clTicket;

  /**
   * A Guideline is an invisible ConstraintLayout helper that other children are positioned
   * against, so changing its position moves those children rather than showing anything.
   */
  @NonNull
  public final Guideline glTicketVertical;

  /**
   * Setting the visibility of any of the three Group fields applies it to every view that group
   * references. A visibility set directly on a referenced view can be replaced by its group's own
   * on the next layout pass.
   */
  @NonNull
  public final Group groupTicketLose;

  @NonNull
  public final Group groupTicketWin;

  @NonNull
  public final Group groupTicketWinPaid;

  @NonNull
  public final AppCompatImageView ivItemTicketLotteryLogo;

  @NonNull
  public final AppCompatImageView ivTicketLoseIcon;

  @NonNull
  public final AppCompatTextView tvItemTicketDate;

  @NonNull
  public final AppCompatTextView tvItemTicketDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemTicketLoseTitle;

  @NonNull
  public final AppCompatTextView tvItemTicketNumber;

  @NonNull
  public final AppCompatTextView tvItemTicketNumberTitle;

  @NonNull
  public final AppCompatTextView tvItemTicketOnRegistration;

  @NonNull
  public final AppCompatTextView tvItemTicketWaiting;

  @NonNull
  public final AppCompatTextView tvItemTicketWinPaidPrizeAmount;

  @NonNull
  public final AppCompatTextView tvItemTicketWinPaidTitle;

  @NonNull
  public final AppCompatTextView tvItemTicketWinPrizeAmount;

  @NonNull
  public final AppCompatTextView tvItemTicketWinTitle;

  /**
   * Declared as plain View, so any view class with this id is accepted, while the other fields
   * fail with ClassCastException when the found view has another type.
   */
  @NonNull
  public final View viewItemTicketDelimiter;

  private ItemUserTicketNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnItemTicketCheck, @NonNull AppCompatButton btnItemTicketGetPrize,
      @NonNull ConstraintLayout clTicket, @NonNull Guideline glTicketVertical,
      @NonNull Group groupTicketLose, @NonNull Group groupTicketWin,
      @NonNull Group groupTicketWinPaid, @NonNull AppCompatImageView ivItemTicketLotteryLogo,
      @NonNull AppCompatImageView ivTicketLoseIcon, @NonNull AppCompatTextView tvItemTicketDate,
      @NonNull AppCompatTextView tvItemTicketDrawNumber,
      @NonNull AppCompatTextView tvItemTicketLoseTitle,
      @NonNull AppCompatTextView tvItemTicketNumber,
      @NonNull AppCompatTextView tvItemTicketNumberTitle,
      @NonNull AppCompatTextView tvItemTicketOnRegistration,
      @NonNull AppCompatTextView tvItemTicketWaiting,
      @NonNull AppCompatTextView tvItemTicketWinPaidPrizeAmount,
      @NonNull AppCompatTextView tvItemTicketWinPaidTitle,
      @NonNull AppCompatTextView tvItemTicketWinPrizeAmount,
      @NonNull AppCompatTextView tvItemTicketWinTitle, @NonNull View viewItemTicketDelimiter) {
    this.rootView = rootView;
    this.btnItemTicketCheck = btnItemTicketCheck;
    this.btnItemTicketGetPrize = btnItemTicketGetPrize;
    this.clTicket = clTicket;
    this.glTicketVertical = glTicketVertical;
    this.groupTicketLose = groupTicketLose;
    this.groupTicketWin = groupTicketWin;
    this.groupTicketWinPaid = groupTicketWinPaid;
    this.ivItemTicketLotteryLogo = ivItemTicketLotteryLogo;
    this.ivTicketLoseIcon = ivTicketLoseIcon;
    this.tvItemTicketDate = tvItemTicketDate;
    this.tvItemTicketDrawNumber = tvItemTicketDrawNumber;
    this.tvItemTicketLoseTitle = tvItemTicketLoseTitle;
    this.tvItemTicketNumber = tvItemTicketNumber;
    this.tvItemTicketNumberTitle = tvItemTicketNumberTitle;
    this.tvItemTicketOnRegistration = tvItemTicketOnRegistration;
    this.tvItemTicketWaiting = tvItemTicketWaiting;
    this.tvItemTicketWinPaidPrizeAmount = tvItemTicketWinPaidPrizeAmount;
    this.tvItemTicketWinPaidTitle = tvItemTicketWinPaidTitle;
    this.tvItemTicketWinPrizeAmount = tvItemTicketWinPrizeAmount;
    this.tvItemTicketWinTitle = tvItemTicketWinTitle;
    this.viewItemTicketDelimiter = viewItemTicketDelimiter;
  }

  /**
   * Returns the same object as clTicket.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind casts to
    // ConstraintLayout; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_user_ticket_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; the view is attached
      // before bind has checked its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTicketNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any of the twenty checks can break out of this block; only when all succeed does the return
    // inside it run.
    missingId: {
      id = R.id.btn_item_ticket_check;
      // findChildViewById searches only below rootView and yields null when no descendant has the
      // id, which is what each check tests.
      AppCompatButton btnItemTicketCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnItemTicketCheck == null) {
        break missingId;
      }

      id = R.id.btn_item_ticket_get_prize;
      AppCompatButton btnItemTicketGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnItemTicketGetPrize == null) {
        break missingId;
      }

      // The cast comes after the two button lookups, so a root of the wrong type that also lacks a
      // button is reported as the missing button, not as ClassCastException.
      ConstraintLayout clTicket = (ConstraintLayout) rootView;

      id = R.id.gl_ticket_vertical;
      // Helpers such as the Guideline and the Groups below are looked up like ordinary children,
      // so each needs its id present in the layout or bind fails.
      Guideline glTicketVertical = ViewBindings.findChildViewById(rootView, id);
      if (glTicketVertical == null) {
        break missingId;
      }

      id = R.id.group_ticket_lose;
      Group groupTicketLose = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketLose == null) {
        break missingId;
      }

      id = R.id.group_ticket_win;
      Group groupTicketWin = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketWin == null) {
        break missingId;
      }

      id = R.id.group_ticket_win_paid;
      Group groupTicketWinPaid = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketWinPaid == null) {
        break missingId;
      }

      id = R.id.iv_item_ticket_lottery_logo;
      AppCompatImageView ivItemTicketLotteryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTicketLotteryLogo == null) {
        break missingId;
      }

      id = R.id.iv_ticket_lose_icon;
      AppCompatImageView ivTicketLoseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketLoseIcon == null) {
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

      id = R.id.tv_item_ticket_lose_title;
      AppCompatTextView tvItemTicketLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketLoseTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_number;
      AppCompatTextView tvItemTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_number_title;
      AppCompatTextView tvItemTicketNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_on_registration;
      AppCompatTextView tvItemTicketOnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketOnRegistration == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_waiting;
      AppCompatTextView tvItemTicketWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketWaiting == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_win_paid_prize_amount;
      AppCompatTextView tvItemTicketWinPaidPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketWinPaidPrizeAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_win_paid_title;
      AppCompatTextView tvItemTicketWinPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketWinPaidTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_win_prize_amount;
      AppCompatTextView tvItemTicketWinPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketWinPrizeAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_win_title;
      AppCompatTextView tvItemTicketWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketWinTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id resolved.
      id = R.id.view_item_ticket_delimiter;
      View viewItemTicketDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTicketDelimiter == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clTicket, so the two always refer
      // to the same view.
      return new ItemUserTicketNewBinding((ConstraintLayout) rootView, btnItemTicketCheck,
          btnItemTicketGetPrize, clTicket, glTicketVertical, groupTicketLose, groupTicketWin,
          groupTicketWinPaid, ivItemTicketLotteryLogo, ivTicketLoseIcon, tvItemTicketDate,
          tvItemTicketDrawNumber, tvItemTicketLoseTitle, tvItemTicketNumber,
          tvItemTicketNumberTitle, tvItemTicketOnRegistration, tvItemTicketWaiting,
          tvItemTicketWinPaidPrizeAmount, tvItemTicketWinPaidTitle, tvItemTicketWinPrizeAmount,
          tvItemTicketWinTitle, viewItemTicketDelimiter);
    }
    // getResourceName gives the package:type/name form of the failed id; for example a missing
    // tv_item_ticket_waiting is reported with a name ending in id/tv_item_ticket_waiting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
