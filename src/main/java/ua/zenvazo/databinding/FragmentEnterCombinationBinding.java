/*
 * Binds the fragment_enter_combination layout to typed fields: two buttons, their LinearLayout, a
 * progress bar, a RecyclerView, a text view and a ViewPager, all under a NestedScrollView root.
 * inflate creates the tree and delegates to bind, which looks each view up by id in declaration
 * order. bind either builds the binding with all seven or throws a NullPointerException naming the
 * first missing id.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.zenvazo.R;

/**
 * Each bind call creates a new instance; it holds only view references fixed at construction.
 */
public final class FragmentEnterCombinationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEnterCombAddToCart;

  @NonNull
  public final Button btnEnterCombPay;

  @NonNull
  public final LinearLayout llEnterCombBtnsLayout;

  @NonNull
  public final ProgressBar progressBarEnterCombination;

  @NonNull
  public final RecyclerView rvEnterCombPager;

  @NonNull
  public final AppCompatTextView tvEnterCombPriseAndCount;

  @NonNull
  public final ViewPager vpEnterCombPager;

  private FragmentEnterCombinationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnEnterCombAddToCart, @NonNull Button btnEnterCombPay,
      @NonNull LinearLayout llEnterCombBtnsLayout, @NonNull ProgressBar progressBarEnterCombination,
      @NonNull RecyclerView rvEnterCombPager,
      @NonNull AppCompatTextView tvEnterCombPriseAndCount, @NonNull ViewPager vpEnterCombPager) {
    this.rootView = rootView;
    this.btnEnterCombAddToCart = btnEnterCombAddToCart;
    this.btnEnterCombPay = btnEnterCombPay;
    this.llEnterCombBtnsLayout = llEnterCombBtnsLayout;
    this.progressBarEnterCombination = progressBarEnterCombination;
    this.rvEnterCombPager = rvEnterCombPager;
    this.tvEnterCombPriseAndCount = tvEnterCombPriseAndCount;
    this.vpEnterCombPager = vpEnterCombPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout's own root, which
    // bind expects; attaching in this call would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_enter_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCombinationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A root with none of these views fails on btn_enter_comb_add_to_cart, the first lookup, and
    // that is the id reported.
    missingId: {
      id = R.id.btn_enter_comb_add_to_cart;
      Button btnEnterCombAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCombAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_enter_comb_pay;
      Button btnEnterCombPay = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCombPay == null) {
        break missingId;
      }

      id = R.id.ll_enter_comb_btns_layout;
      LinearLayout llEnterCombBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEnterCombBtnsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_enter_combination;
      ProgressBar progressBarEnterCombination = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEnterCombination == null) {
        break missingId;
      }

      id = R.id.rv_enter_comb_pager;
      RecyclerView rvEnterCombPager = ViewBindings.findChildViewById(rootView, id);
      if (rvEnterCombPager == null) {
        break missingId;
      }

      id = R.id.tv_enter_comb_prise_and_count;
      AppCompatTextView tvEnterCombPriseAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCombPriseAndCount == null) {
        break missingId;
      }

      id = R.id.vp_enter_comb_pager;
      ViewPager vpEnterCombPager = ViewBindings.findChildViewById(rootView, id);
      if (vpEnterCombPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires rootView to be a
      // NestedScrollView.
      return new FragmentEnterCombinationBinding((NestedScrollView) rootView, btnEnterCombAddToCart,
          btnEnterCombPay, llEnterCombBtnsLayout, progressBarEnterCombination, rvEnterCombPager,
          tvEnterCombPriseAndCount, vpEnterCombPager);
    }
    // Resolves the numeric id to its resource name so the message reads as package:id/name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
