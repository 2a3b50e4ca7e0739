/*
 * Binds the pay type selection layout: a pay button, a LinearLayout around the amount, a
 * RecyclerView for pay systems and the amount text view, all under a LinearLayout root. bind finds
 * the four children in the order button, amount container, list, amount text, and stops at the
 * first one that is absent. The RecyclerView is only referenced here. Its adapter and layout
 * manager are set by callers, not by this class.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElDialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectPayTypePay;

  /**
   * A LinearLayout like the root, but a separate child view found by its own ID somewhere below
   * the root.
   */
  @NonNull
  public final LinearLayout llAmountToPay;

  @NonNull
  public final RecyclerView rvPaySystems;

  @NonNull
  public final AppCompatTextView tvAmountToPay;

  private ElDialogSelectPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectPayTypePay, @NonNull LinearLayout llAmountToPay,
      @NonNull RecyclerView rvPaySystems, @NonNull AppCompatTextView tvAmountToPay) {
    this.rootView = rootView;
    this.btnSelectPayTypePay = btnSelectPayTypePay;
    this.llAmountToPay = llAmountToPay;
    this.rvPaySystems = rvPaySystems;
    this.tvAmountToPay = tvAmountToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.el_dialog_select_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_select_pay_type_pay;
      Button btnSelectPayTypePay = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPayTypePay == null) {
        break missingId;
      }

      id = R.id.ll_amount_to_pay;
      // This container and tvAmountToPay are each looked up from rootView. The text view is
      // therefore found whether or not it sits inside this container.
      LinearLayout llAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (llAmountToPay == null) {
        break missingId;
      }

      id = R.id.rv_pay_systems;
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView rvPaySystems = ViewBindings.findChildViewById(rootView, id);
      if (rvPaySystems == null) {
        break missingId;
      }

      id = R.id.tv_amount_to_pay;
      AppCompatTextView tvAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToPay == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. rootView must be a LinearLayout.
      return new ElDialogSelectPayTypeBinding((LinearLayout) rootView, btnSelectPayTypePay,
          llAmountToPay, rvPaySystems, tvAmountToPay);
    }
    // If the button and container are found but rv_pay_systems is not, id is R.id.rv_pay_systems
    // when this line runs, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
