/*
 * Gives typed access to the item_ticket_full layout, whose root is a NestedScrollView, through 28
 * public view fields: three buttons, an ExpandableLayout, four image views, two RecyclerViews,
 * seventeen text views and one plain View. Both inflate overloads build the tree from that layout
 * and hand its root to bind. bind looks every view up by id in alphabetical order of the id names
 * and stops at the first one that is absent, reporting that id in a NullPointerException. Only
 * when all are found does it cast the root and call the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ua.zenvazo.R;

/**
 * Its getRoot is typed NestedScrollView, so callers get the scroll view's methods on the root
 * without a cast.
 */
public final class ItemTicketFullBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three buttons are held as AppCompatButton; the binding attaches no listeners to them.
   */
  @NonNull
  public final AppCompatButton btnTicketCheck;

  @NonNull
  public final AppCompatButton btnTicketDelete;

  @NonNull
  public final AppCompatButton btnTicketGetPrize;

  /**
   * Typed as ExpandableLayout from the net.cachapa.expandablelayout library, which the app must
   * include for this class to load.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutTicketMore;

  @NonNull
  public final AppCompatImageView ivTicketDelimiter;

  @NonNull
  public final AppCompatImageView ivTicketLottery;

  @NonNull
  public final AppCompatImageView ivTicketLotteryColor;

  @NonNull
  public final AppCompatImageView ivTicketStatus;

  /**
   * Both RecyclerViews are only held here; the binding sets no adapter or layout manager on
   * either.
   */
  @NonNull
  public final RecyclerView recyclerViewCombinationResult;

  @NonNull
  public final RecyclerView recyclerViewTicketDateList;

  @NonNull
  public final AppCompatTextView tvTicketCombinationTitle;

  @NonNull
  public final AppCompatTextView tvTicketDrawNumber;

  @NonNull
  public final AppCompatTextView tvTicketExchangeNumber;

  /**
   * tvTicketHideExpandableToggle and tvTicketMoreExpandableToggle are plain text views here; the
   * binding wires neither to expandableLayoutTicketMore.
   */
  @NonNull
  public final AppCompatTextView tvTicketHideExpandableToggle;

  @NonNull
  public final AppCompatTextView tvTicketMainTitle;

  @NonNull
  public final AppCompatTextView tvTicketMoreExpandableToggle;

  @NonNull
  public final AppCompatTextView tvTicketOrderId;

  @NonNull
  public final AppCompatTextView tvTicketPayPrize;

  @NonNull
  public final AppCompatTextView tvTicketPrice;

  @NonNull
  public final AppCompatTextView tvTicketPrize;

  @NonNull
  public final AppCompatTextView tvTicketSellDate;

  @NonNull
  public final AppCompatTextView tvTicketSendToEmail;

  @NonNull
  public final AppCompatTextView tvTicketStatus;

  @NonNull
  public final AppCompatTextView tvTicketTax;

  @NonNull
  public final AppCompatTextView tvTicketTicketNumber;

  @NonNull
  public final AppCompatTextView tvTicketTxnId;

  @NonNull
  public final AppCompatTextView tvTicketWinPrize;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewTicketTopDelimiter;

  /**
   * Only bind calls this, after all 28 lookups returned views, so no field is ever null.
   */
  private ItemTicketFullBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnTicketCheck, @NonNull AppCompatButton btnTicketDelete,
      @NonNull AppCompatButton btnTicketGetPrize,
      @NonNull ExpandableLayout expandableLayoutTicketMore,
      @NonNull AppCompatImageView ivTicketDelimiter, @NonNull AppCompatImageView ivTicketLottery,
      @NonNull AppCompatImageView ivTicketLotteryColor,
      @NonNull AppCompatImageView ivTicketStatus,
      @NonNull RecyclerView recyclerViewCombinationResult,
      @NonNull RecyclerView recyclerViewTicketDateList,
      @NonNull AppCompatTextView tvTicketCombinationTitle,
      @NonNull AppCompatTextView tvTicketDrawNumber,
      @NonNull AppCompatTextView tvTicketExchangeNumber,
      @NonNull AppCompatTextView tvTicketHideExpandableToggle,
      @NonNull AppCompatTextView tvTicketMainTitle,
      @NonNull AppCompatTextView tvTicketMoreExpandableToggle,
      @NonNull AppCompatTextView tvTicketOrderId, @NonNull AppCompatTextView tvTicketPayPrize,
      @NonNull AppCompatTextView tvTicketPrice, @NonNull AppCompatTextView tvTicketPrize,
      @NonNull AppCompatTextView tvTicketSellDate, @NonNull AppCompatTextView tvTicketSendToEmail,
      @NonNull AppCompatTextView tvTicketStatus, @NonNull AppCompatTextView tvTicketTax,
      @NonNull AppCompatTextView tvTicketTicketNumber, @NonNull AppCompatTextView tvTicketTxnId,
      @NonNull AppCompatTextView tvTicketWinPrize, @NonNull View viewTicketTopDelimiter) {
    this.rootView = rootView;
    this.btnTicketCheck = btnTicketCheck;
    this.btnTicketDelete = btnTicketDelete;
    this.btnTicketGetPrize = btnTicketGetPrize;
    this.expandableLayoutTicketMore = expandableLayoutTicketMore;
    this.ivTicketDelimiter = ivTicketDelimiter;
    this.ivTicketLottery = ivTicketLottery;
    this.ivTicketLotteryColor = ivTicketLotteryColor;
    this.ivTicketStatus = ivTicketStatus;
    this.recyclerViewCombinationResult = recyclerViewCombinationResult;
    this.recyclerViewTicketDateList = recyclerViewTicketDateList;
    this.tvTicketCombinationTitle = tvTicketCombinationTitle;
    this.tvTicketDrawNumber = tvTicketDrawNumber;
    this.tvTicketExchangeNumber = tvTicketExchangeNumber;
    this.tvTicketHideExpandableToggle = tvTicketHideExpandableToggle;
    this.tvTicketMainTitle = tvTicketMainTitle;
    this.tvTicketMoreExpandableToggle = tvTicketMoreExpandableToggle;
    this.tvTicketOrderId = tvTicketOrderId;
    this.tvTicketPayPrize = tvTicketPayPrize;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketPrize = tvTicketPrize;
    this.tvTicketSellDate = tvTicketSellDate;
    this.tvTicketSendToEmail = tvTicketSendToEmail;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTicketTax = tvTicketTax;
    this.tvTicketTicketNumber = tvTicketTicketNumber;
    this.tvTicketTxnId = tvTicketTxnId;
    this.tvTicketWinPrize = tvTicketWinPrize;
    this.viewTicketTopDelimiter = viewTicketTopDelimiter;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived LayoutParams and is
   * not attached, so the caller adds it where needed.
   */
  @NonNull
  public static ItemTicketFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent, which is the view bind
    // casts to NestedScrollView; a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_ticket_full, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id, and ClassCastException if a found view or
   * the root is not of the expected class.
   */
  @NonNull
  public static ItemTicketFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id before searching, so a null result that breaks out of
    // this labeled block leaves id naming the missing view, and the remaining lookups are skipped.
    missingId: {
      // Lookups run in alphabetical order of id names: if both btn_ticket_delete and tv_ticket_tax
      // are missing, the search stops at btn_ticket_delete and the message names it, never
      // reaching tv_ticket_tax.
      id = R.id.btn_ticket_check;
      AppCompatButton btnTicketCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketCheck == null) {
        break missingId;
      }

      id = R.id.btn_ticket_delete;
      AppCompatButton btnTicketDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketDelete == null) {
        break missingId;
      }

      id = R.id.btn_ticket_get_prize;
      AppCompatButton btnTicketGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketGetPrize == null) {
        break missingId;
      }

      id = R.id.expandable_layout_ticket_more;
      // If the view with this id is not an ExpandableLayout, the assignment from the generic
      // lookup throws ClassCastException before the null check runs.
      ExpandableLayout expandableLayoutTicketMore = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutTicketMore == null) {
        break missingId;
      }

      id = R.id.iv_ticket_delimiter;
      AppCompatImageView ivTicketDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDelimiter == null) {
        break missingId;
      }

      id = R.id.iv_ticket_lottery;
      AppCompatImageView ivTicketLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketLottery == null) {
        break missingId;
      }

      id = R.id.iv_ticket_lottery_color;
      AppCompatImageView ivTicketLotteryColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketLotteryColor == null) {
        break missingId;
      }

      id = R.id.iv_ticket_status;
      AppCompatImageView ivTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketStatus == null) {
        break missingId;
      }

      // Both RecyclerViews must be present; a layout that drops either list makes bind throw
      // rather than return a partial binding.
      id = R.id.recycler_view_combination_result;
      RecyclerView recyclerViewCombinationResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCombinationResult == null) {
        break missingId;
      }

      id = R.id.recycler_view_ticket_date_list;
      RecyclerView recyclerViewTicketDateList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicketDateList == null) {
        break missingId;
      }

      // From here seventeen text views are looked up; each is required, so removing any one from
      // the layout makes every bind of this layout fail, not just the code that uses that view.
      id = R.id.tv_ticket_combination_title;
      AppCompatTextView tvTicketCombinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCombinationTitle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_draw_number;
      AppCompatTextView tvTicketDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_ticket_exchange_number;
      AppCompatTextView tvTicketExchangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketExchangeNumber == null) {
        break missingId;
      }

      // Both expandable toggles are required by id alone; bind does not check visibility, so a
      // view set to gone in the layout still counts as present.
      id = R.id.tv_ticket_hide_expandable_toggle;
      AppCompatTextView tvTicketHideExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketHideExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_main_title;
      AppCompatTextView tvTicketMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_more_expandable_toggle;
      AppCompatTextView tvTicketMoreExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMoreExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_order_id;
      AppCompatTextView tvTicketOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOrderId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_pay_prize;
      AppCompatTextView tvTicketPayPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPayPrize == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      AppCompatTextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_prize;
      AppCompatTextView tvTicketPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrize == null) {
        break missingId;
      }

      id = R.id.tv_ticket_sell_date;
      AppCompatTextView tvTicketSellDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSellDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_send_to_email;
      AppCompatTextView tvTicketSendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSendToEmail == null) {
        break missingId;
      }

      // tv_ticket_status and iv_ticket_status are distinct ids, each looked up separately and each
      // required.
      id = R.id.tv_ticket_status;
      AppCompatTextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_tax;
      AppCompatTextView tvTicketTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTax == null) {
        break missingId;
      }

      id = R.id.tv_ticket_ticket_number;
      AppCompatTextView tvTicketTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_ticket_txn_id;
      AppCompatTextView tvTicketTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTxnId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_win_prize;
      AppCompatTextView tvTicketWinPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketWinPrize == null) {
        break missingId;
      }

      // Last lookup; because the local is a plain View, only absence can fail this step, never the
      // view's class.
      id = R.id.view_ticket_top_delimiter;
      View viewTicketTopDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketTopDelimiter == null) {
        break missingId;
      }

      // Reached only when all 28 views were found; the cast to NestedScrollView throws
      // ClassCastException if the layout's root is some other class.
      return new ItemTicketFullBinding((NestedScrollView) rootView, btnTicketCheck, btnTicketDelete,
          btnTicketGetPrize, expandableLayoutTicketMore, ivTicketDelimiter, ivTicketLottery,
          ivTicketLotteryColor, ivTicketStatus, recyclerViewCombinationResult,
          recyclerViewTicketDateList, tvTicketCombinationTitle, tvTicketDrawNumber,
          tvTicketExchangeNumber, tvTicketHideExpandableToggle, tvTicketMainTitle,
          tvTicketMoreExpandableToggle, tvTicketOrderId, tvTicketPayPrize, tvTicketPrice,
          tvTicketPrize, tvTicketSellDate, tvTicketSendToEmail, tvTicketStatus, tvTicketTax,
          tvTicketTicketNumber, tvTicketTxnId, tvTicketWinPrize, viewTicketTopDelimiter);
    }
    // getResourceName gives "package:type/entry", e.g. "ua.zenvazo:id/btn_ticket_check". The
    // NullPointerException carries that name so a layout change that drops a view is easy to
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result accurate: no caller ever receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
