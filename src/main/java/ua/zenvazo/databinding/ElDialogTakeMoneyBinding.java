/*
 * Binds the take-money dialog layout: a LinearLayout root holding an OK button and a prize-sum
 * text view. inflate builds the tree from R.layout.el_dialog_take_money and hands its root to
 * bind. bind resolves both children by id and returns the binding, or throws naming the first id
 * not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * A view binding class for the layout file el_dialog_take_money.xml.
 */
public final class ElDialogTakeMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogTakeMoneyOk;

  @NonNull
  public final AppCompatTextView tvDialogTakeMoneyPrizeSum;

  private ElDialogTakeMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogTakeMoneyOk, @NonNull AppCompatTextView tvDialogTakeMoneyPrizeSum) {
    this.rootView = rootView;
    this.btnDialogTakeMoneyOk = btnDialogTakeMoneyOk;
    this.tvDialogTakeMoneyPrizeSum = tvDialogTakeMoneyPrizeSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogTakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogTakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.el_dialog_take_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogTakeMoneyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the error names the button's id.
      id = R.id.btn_dialog_take_money_ok;
      Button btnDialogTakeMoneyOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTakeMoneyOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_take_money_prize_sum;
      AppCompatTextView tvDialogTakeMoneyPrizeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTakeMoneyPrizeSum == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // both lookups have succeeded.
      return new ElDialogTakeMoneyBinding((LinearLayout) rootView, btnDialogTakeMoneyOk,
          tvDialogTakeMoneyPrizeSum);
    }
    // Builds the message from the resource name of the failed id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
