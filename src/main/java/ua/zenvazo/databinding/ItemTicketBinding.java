/*
 * Gives typed access to the views of the item_ticket layout. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up ten views by id beneath the root,
 * casts the root to ConstraintLayout and hands the results to the private constructor. Every field
 * is final and set once there, so a binding stays tied to the single view tree it was built from.
 * Code that already holds an inflated item_ticket view can call bind directly instead of inflating
 * again.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this layout.
 */
public final class ItemTicketBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemTicketLotteryLogo;

  @NonNull
  public final AppCompatImageView ivItemTicketStatus;

  @NonNull
  public final AppCompatTextView tvItemTicketDate;

  @NonNull
  public final AppCompatTextView tvItemTicketDateTitle;

  @NonNull
  public final AppCompatTextView tvItemTicketDraftText;

  @NonNull
  public final AppCompatTextView tvItemTicketDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemTicketDrawNumberTitle;

  @NonNull
  public final AppCompatTextView tvItemTicketNumber;

  @NonNull
  public final AppCompatTextView tvItemTicketStatus;

  /**
   * Typed as plain View, so only View methods are available on the delimiter without a cast, and
   * any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewItemTicketDelimiter;

  private ItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemTicketLotteryLogo,
      @NonNull AppCompatImageView ivItemTicketStatus, @NonNull AppCompatTextView tvItemTicketDate,
      @NonNull AppCompatTextView tvItemTicketDateTitle,
      @NonNull AppCompatTextView tvItemTicketDraftText,
      @NonNull AppCompatTextView tvItemTicketDrawNumber,
      @NonNull AppCompatTextView tvItemTicketDrawNumberTitle,
      @NonNull AppCompatTextView tvItemTicketNumber, @NonNull AppCompatTextView tvItemTicketStatus,
      @NonNull View viewItemTicketDelimiter) {
    this.rootView = rootView;
    this.ivItemTicketLotteryLogo = ivItemTicketLotteryLogo;
    this.ivItemTicketStatus = ivItemTicketStatus;
    this.tvItemTicketDate = tvItemTicketDate;
    this.tvItemTicketDateTitle = tvItemTicketDateTitle;
    this.tvItemTicketDraftText = tvItemTicketDraftText;
    this.tvItemTicketDrawNumber = tvItemTicketDrawNumber;
    this.tvItemTicketDrawNumberTitle = tvItemTicketDrawNumberTitle;
    this.tvItemTicketNumber = tvItemTicketNumber;
    this.tvItemTicketStatus = tvItemTicketStatus;
    this.viewItemTicketDelimiter = viewItemTicketDelimiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout's root gets no
   * parent-derived LayoutParams and is attached nowhere, so the caller must add it.
   */
  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so that inflate returns the layout's own root
    // rather than the parent, which bind needs for its cast; a non-null parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id in lookup order, and ClassCastException if
   * a found view or the root is not of the expected class.
   */
  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a null result breaks out of this
    // labeled block, id still names the view that was not found and the later lookups are skipped.
    missingId: {
      id = R.id.iv_item_ticket_lottery_logo;
      AppCompatImageView ivItemTicketLotteryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTicketLotteryLogo == null) {
        break missingId;
      }

      id = R.id.iv_item_ticket_status;
      AppCompatImageView ivItemTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_date;
      AppCompatTextView tvItemTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDate == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_date_title;
      AppCompatTextView tvItemTicketDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_draft_text;
      AppCompatTextView tvItemTicketDraftText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDraftText == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_draw_number;
      AppCompatTextView tvItemTicketDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_draw_number_title;
      AppCompatTextView tvItemTicketDrawNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketDrawNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_ticket_number;
      AppCompatTextView tvItemTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTicketNumber == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemTicketBinding((ConstraintLayout) rootView, ivItemTicketLotteryLogo,
          ivItemTicketStatus, tvItemTicketDate, tvItemTicketDateTitle, tvItemTicketDraftText,
          tvItemTicketDrawNumber, tvItemTicketDrawNumberTitle, tvItemTicketNumber,
          tvItemTicketStatus, viewItemTicketDelimiter);
    }
    // getResourceName gives "package:type/entry", e.g. "ua.zenvazo:id/tv_item_ticket_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps bind's @NonNull result true: any
    // binding it returns holds every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
