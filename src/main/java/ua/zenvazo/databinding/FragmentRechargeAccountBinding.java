/*
 * Holds typed references to the views of the fragment_recharge_account layout: a NestedScrollView
 * root containing four buttons, an amount input, a progress bar and two text views. inflate builds
 * the tree and bind resolves the children by ID, throwing a NullPointerException that names the
 * first missing one. The field nestScrollRechargeAccountContainer is not looked up; it is the root
 * itself, so it and getRoot return the same object.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentRechargeAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRechAccAmountFirst;

  @NonNull
  public final Button btnRechAccAmountSecond;

  @NonNull
  public final Button btnRechAccAmountThird;

  @NonNull
  public final Button btnRechAccRecharge;

  @NonNull
  public final AppCompatEditText etRechAccAmount;

  /**
   * Holds the same NestedScrollView as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView nestScrollRechargeAccountContainer;

  @NonNull
  public final ProgressBar progressBarRechargeAccount;

  @NonNull
  public final AppCompatTextView tvRechAccOr;

  @NonNull
  public final AppCompatTextView tvRechAccYourAmount;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as
   * nestScrollRechargeAccountContainer.
   */
  private FragmentRechargeAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnRechAccAmountFirst, @NonNull Button btnRechAccAmountSecond,
      @NonNull Button btnRechAccAmountThird, @NonNull Button btnRechAccRecharge,
      @NonNull AppCompatEditText etRechAccAmount,
      @NonNull NestedScrollView nestScrollRechargeAccountContainer,
      @NonNull ProgressBar progressBarRechargeAccount, @NonNull AppCompatTextView tvRechAccOr,
      @NonNull AppCompatTextView tvRechAccYourAmount) {
    this.rootView = rootView;
    this.btnRechAccAmountFirst = btnRechAccAmountFirst;
    this.btnRechAccAmountSecond = btnRechAccAmountSecond;
    this.btnRechAccAmountThird = btnRechAccAmountThird;
    this.btnRechAccRecharge = btnRechAccRecharge;
    this.etRechAccAmount = etRechAccAmount;
    this.nestScrollRechargeAccountContainer = nestScrollRechargeAccountContainer;
    this.progressBarRechargeAccount = progressBarRechargeAccount;
    this.tvRechAccOr = tvRechAccOr;
    this.tvRechAccYourAmount = tvRechAccYourAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false leaves attachment to the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_recharge_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. Here the cast happens midway, at the container field, so
   * a wrong root type throws a ClassCastException before the progress bar lookup.
   */
  @NonNull
  public static FragmentRechargeAccountBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below with id holding the failing ID, so the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btn_rech_acc_amount_first;
      Button btnRechAccAmountFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnRechAccAmountFirst == null) {
        break missingId;
      }

      id = R.id.btn_rech_acc_amount_second;
      Button btnRechAccAmountSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnRechAccAmountSecond == null) {
        break missingId;
      }

      id = R.id.btn_rech_acc_amount_third;
      Button btnRechAccAmountThird = ViewBindings.findChildViewById(rootView, id);
      if (btnRechAccAmountThird == null) {
        break missingId;
      }

      id = R.id.btn_rech_acc_recharge;
      Button btnRechAccRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRechAccRecharge == null) {
        break missingId;
      }

      id = R.id.et_rech_acc_amount;
      AppCompatEditText etRechAccAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRechAccAmount == null) {
        break missingId;
      }

      // No lookup and no id update: the root itself is the container, so this step can never break
      // out. id keeps the amount field's ID until the next assignment.
      NestedScrollView nestScrollRechargeAccountContainer = (NestedScrollView) rootView;

      id = R.id.progress_bar_recharge_account;
      ProgressBar progressBarRechargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRechargeAccount == null) {
        break missingId;
      }

      id = R.id.tv_rech_acc_or;
      AppCompatTextView tvRechAccOr = ViewBindings.findChildViewById(rootView, id);
      if (tvRechAccOr == null) {
        break missingId;
      }

      id = R.id.tv_rech_acc_your_amount;
      AppCompatTextView tvRechAccYourAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechAccYourAmount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast repeats the earlier one and cannot
      // fail at this point.
      return new FragmentRechargeAccountBinding((NestedScrollView) rootView,
          btnRechAccAmountFirst, btnRechAccAmountSecond, btnRechAccAmountThird, btnRechAccRecharge,
          etRechAccAmount, nestScrollRechargeAccountContainer, progressBarRechargeAccount,
          tvRechAccOr, tvRechAccYourAmount);
    }
    // Resolves the ID to a name such as package:id/tv_rech_acc_or for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
