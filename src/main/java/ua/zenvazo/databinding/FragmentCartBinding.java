/*
 * Binds the fragment_cart layout: the pay and home buttons, a progress bar, the ticket list and
 * four text views, all under a NestedScrollView root. Construction goes through inflate, which
 * builds the tree, and then bind. bind resolves the eight children in order and throws a
 * NullPointerException naming the first one missing. The instance only holds references and keeps
 * no other state.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnCartPay;

  /**
   * Typed as the platform Button, unlike btnCartPay, so the view at btn_to_home must be assignable
   * to Button or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Button btnToHome;

  @NonNull
  public final ProgressBar progressBarCart;

  @NonNull
  public final RecyclerView recyclerViewCartTickets;

  @NonNull
  public final AppCompatTextView tvCartAmount;

  @NonNull
  public final AppCompatTextView tvCartIsEmpty;

  @NonNull
  public final AppCompatTextView tvCartTicketCount;

  @NonNull
  public final AppCompatTextView tvCartToPayTitle;

  /**
   * The constructor is private, so the only path to an instance is bind, which ensures every
   * argument is non-null.
   */
  private FragmentCartBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnCartPay,
      @NonNull Button btnToHome, @NonNull ProgressBar progressBarCart,
      @NonNull RecyclerView recyclerViewCartTickets, @NonNull AppCompatTextView tvCartAmount,
      @NonNull AppCompatTextView tvCartIsEmpty, @NonNull AppCompatTextView tvCartTicketCount,
      @NonNull AppCompatTextView tvCartToPayTitle) {
    this.rootView = rootView;
    this.btnCartPay = btnCartPay;
    this.btnToHome = btnToHome;
    this.progressBarCart = progressBarCart;
    this.recyclerViewCartTickets = recyclerViewCartTickets;
    this.tvCartAmount = tvCartAmount;
    this.tvCartIsEmpty = tvCartIsEmpty;
    this.tvCartTicketCount = tvCartTicketCount;
    this.tvCartToPayTitle = tvCartToPayTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off gives the root parent-derived layout params and
    // still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere in this block lands after it; only the return inside ends the method
    // normally.
    missingId: {
      id = R.id.btn_cart_pay;
      AppCompatButton btnCartPay = ViewBindings.findChildViewById(rootView, id);
      if (btnCartPay == null) {
        break missingId;
      }

      id = R.id.btn_to_home;
      Button btnToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.progress_bar_cart;
      ProgressBar progressBarCart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCart == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart_tickets;
      RecyclerView recyclerViewCartTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartTickets == null) {
        break missingId;
      }

      id = R.id.tv_cart_amount;
      AppCompatTextView tvCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartAmount == null) {
        break missingId;
      }

      // Suppose tv_cart_is_empty is the first absent view. Then id equals R.id.tv_cart_is_empty at
      // the break, and the exception text ends with its resource name.
      id = R.id.tv_cart_is_empty;
      AppCompatTextView tvCartIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCartIsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_cart_ticket_count;
      AppCompatTextView tvCartTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_to_pay_title;
      AppCompatTextView tvCartToPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartToPayTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView.
      return new FragmentCartBinding((NestedScrollView) rootView, btnCartPay, btnToHome,
          progressBarCart, recyclerViewCartTickets, tvCartAmount, tvCartIsEmpty, tvCartTicketCount,
          tvCartToPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
