/*
 * Holds the part_lottery_combination_cancel_auto_btns layout: a LinearLayout root and its two
 * Button children, each looked up once so callers use fields instead of repeated findViewById
 * calls. Both inflate overloads create the view tree and pass it to bind, which either returns a
 * complete instance or throws naming the first absent id.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class PartLotteryCombinationCancelAutoBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLotteryCombCancelAutoBtnsAuto;

  @NonNull
  public final Button btnLotteryCombCancelAutoBtnsCancel;

  private PartLotteryCombinationCancelAutoBtnsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLotteryCombCancelAutoBtnsAuto,
      @NonNull Button btnLotteryCombCancelAutoBtnsCancel) {
    this.rootView = rootView;
    this.btnLotteryCombCancelAutoBtnsAuto = btnLotteryCombCancelAutoBtnsAuto;
    this.btnLotteryCombCancelAutoBtnsCancel = btnLotteryCombCancelAutoBtnsCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLotteryCombinationCancelAutoBtnsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLotteryCombinationCancelAutoBtnsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to addView below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.part_lottery_combination_cancel_auto_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLotteryCombinationCancelAutoBtnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_lottery_comb_cancel_auto_btns_auto;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent.
      Button btnLotteryCombCancelAutoBtnsAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteryCombCancelAutoBtnsAuto == null) {
        break missingId;
      }

      id = R.id.btn_lottery_comb_cancel_auto_btns_cancel;
      Button btnLotteryCombCancelAutoBtnsCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteryCombCancelAutoBtnsCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PartLotteryCombinationCancelAutoBtnsBinding((LinearLayout) rootView,
          btnLotteryCombCancelAutoBtnsAuto, btnLotteryCombCancelAutoBtnsCancel);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
