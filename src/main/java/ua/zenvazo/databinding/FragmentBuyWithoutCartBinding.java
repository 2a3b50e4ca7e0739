/*
 * Binds the fragment_buy_without_cart layout to typed fields: two buttons, a card, an included
 * package block, a row container, a progress bar, a list and two text views. The inflate overloads
 * create the tree and hand it to bind. bind looks up the nine children one after another and stops
 * at the first absent one, throwing a NullPointerException with that id's resource name. On
 * success every field is non-null, so callers can use them without null checks.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentBuyWithoutCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyWithoutCartAddToCart;

  @NonNull
  public final AppCompatButton btnBuyWithoutCartPay;

  @NonNull
  public final CardView cardViewBuyWithoutCartTicketsContainer;

  /**
   * Wraps the included layout instead of exposing its root, so its inner views are reached through
   * this nested binding.
   */
  @NonNull
  public final ElLotteryBlockLotteryPackagesBinding includeLotteryBlockBuyWithoutCart;

  @NonNull
  public final LinearLayout llBuyWithoutCartTicketsAmountAndCountContainer;

  @NonNull
  public final ProgressBar progressBarBuyWithoutCart;

  @NonNull
  public final RecyclerView rvBuyWithoutCart;

  @NonNull
  public final AppCompatTextView tvBuyWithoutCartAmount;

  @NonNull
  public final AppCompatTextView tvOrderTicketDateAndTime;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private FragmentBuyWithoutCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyWithoutCartAddToCart,
      @NonNull AppCompatButton btnBuyWithoutCartPay,
      @NonNull CardView cardViewBuyWithoutCartTicketsContainer,
      @NonNull ElLotteryBlockLotteryPackagesBinding includeLotteryBlockBuyWithoutCart,
      @NonNull LinearLayout llBuyWithoutCartTicketsAmountAndCountContainer,
      @NonNull ProgressBar progressBarBuyWithoutCart, @NonNull RecyclerView rvBuyWithoutCart,
      @NonNull AppCompatTextView tvBuyWithoutCartAmount,
      @NonNull AppCompatTextView tvOrderTicketDateAndTime) {
    this.rootView = rootView;
    this.btnBuyWithoutCartAddToCart = btnBuyWithoutCartAddToCart;
    this.btnBuyWithoutCartPay = btnBuyWithoutCartPay;
    this.cardViewBuyWithoutCartTicketsContainer = cardViewBuyWithoutCartTicketsContainer;
    this.includeLotteryBlockBuyWithoutCart = includeLotteryBlockBuyWithoutCart;
    this.llBuyWithoutCartTicketsAmountAndCountContainer = llBuyWithoutCartTicketsAmountAndCountContainer;
    this.progressBarBuyWithoutCart = progressBarBuyWithoutCart;
    this.rvBuyWithoutCart = rvBuyWithoutCart;
    this.tvBuyWithoutCartAmount = tvBuyWithoutCartAmount;
    this.tvOrderTicketDateAndTime = tvOrderTicketDateAndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static FragmentBuyWithoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyWithoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches, which keeps the return value the
    // inflated root and not the parent. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_buy_without_cart, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyWithoutCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was missing.
    // Lookups run in declaration order, so if several views are missing only the first is
    // reported, for example btn_buy_without_cart_add_to_cart.
    missingId: {
      id = R.id.btn_buy_without_cart_add_to_cart;
      AppCompatButton btnBuyWithoutCartAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWithoutCartAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_without_cart_pay;
      AppCompatButton btnBuyWithoutCartPay = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyWithoutCartPay == null) {
        break missingId;
      }

      id = R.id.card_view_buy_without_cart_tickets_container;
      CardView cardViewBuyWithoutCartTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuyWithoutCartTicketsContainer == null) {
        break missingId;
      }

      id = R.id.include_lottery_block_buy_without_cart;
      // Fetched as a plain View because it is the root of an included layout; the nested bind call
      // on the next line resolves its children.
      View includeLotteryBlockBuyWithoutCart = ViewBindings.findChildViewById(rootView, id);
      if (includeLotteryBlockBuyWithoutCart == null) {
        break missingId;
      }
      ElLotteryBlockLotteryPackagesBinding binding_includeLotteryBlockBuyWithoutCart = ElLotteryBlockLotteryPackagesBinding.bind(includeLotteryBlockBuyWithoutCart);

      id = R.id.ll_buy_without_cart_tickets_amount_and_count_container;
      LinearLayout llBuyWithoutCartTicketsAmountAndCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyWithoutCartTicketsAmountAndCountContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_buy_without_cart;
      ProgressBar progressBarBuyWithoutCart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBuyWithoutCart == null) {
        break missingId;
      }

      id = R.id.rv_buy_without_cart;
      RecyclerView rvBuyWithoutCart = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyWithoutCart == null) {
        break missingId;
      }

      id = R.id.tv_buy_without_cart_amount;
      AppCompatTextView tvBuyWithoutCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWithoutCartAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_ticket_date_and_time;
      AppCompatTextView tvOrderTicketDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTicketDateAndTime == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast requires the layout root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentBuyWithoutCartBinding((ConstraintLayout) rootView,
          btnBuyWithoutCartAddToCart, btnBuyWithoutCartPay, cardViewBuyWithoutCartTicketsContainer,
          binding_includeLotteryBlockBuyWithoutCart, llBuyWithoutCartTicketsAmountAndCountContainer,
          progressBarBuyWithoutCart, rvBuyWithoutCart, tvBuyWithoutCartAmount,
          tvOrderTicketDateAndTime);
    }
    // getResourceName turns the numeric id into a readable name. If the id cannot be resolved, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
