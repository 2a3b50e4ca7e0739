/*
 * Binds the ticket-win dialog layout: a LinearLayout root with two buttons, a progress bar and a
 * prize-amount text view. The inflate overloads create the tree from R.layout.el_dialog_ticket_win
 * and call bind. bind looks up the four children by id in field order. It either builds the
 * binding or throws with the resource name of the first missing id. Fields are final and public,
 * so callers reach each view directly after one bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * A view binding class for the layout file el_dialog_ticket_win.xml.
 */
public final class ElDialogTicketWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogTicketWinGetPrize;

  @NonNull
  public final Button btnDialogTicketWinOk;

  @NonNull
  public final ProgressBar progressBarTicketWin;

  @NonNull
  public final AppCompatTextView tvDialogTicketWinPrizeAmount;

  /**
   * Private; bind is the only caller, and it passes views it has already checked are non-null.
   */
  private ElDialogTicketWinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogTicketWinGetPrize, @NonNull Button btnDialogTicketWinOk,
      @NonNull ProgressBar progressBarTicketWin,
      @NonNull AppCompatTextView tvDialogTicketWinPrizeAmount) {
    this.rootView = rootView;
    this.btnDialogTicketWinGetPrize = btnDialogTicketWinGetPrize;
    this.btnDialogTicketWinOk = btnDialogTicketWinOk;
    this.progressBarTicketWin = progressBarTicketWin;
    this.tvDialogTicketWinPrizeAmount = tvDialogTicketWinPrizeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogTicketWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogTicketWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, parent serves only to build layout params here; attachment is
    // left to the addView below.
    View root = inflater.inflate(R.layout.el_dialog_ticket_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogTicketWinBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order: get-prize button, OK button, progress bar, then text. If
      // several are missing, only the first in this order is reported.
      id = R.id.btn_dialog_ticket_win_get_prize;
      Button btnDialogTicketWinGetPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTicketWinGetPrize == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ticket_win_ok;
      Button btnDialogTicketWinOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTicketWinOk == null) {
        break missingId;
      }

      id = R.id.progress_bar_ticket_win;
      ProgressBar progressBarTicketWin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTicketWin == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ticket_win_prize_amount;
      AppCompatTextView tvDialogTicketWinPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTicketWinPrizeAmount == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ElDialogTicketWinBinding((LinearLayout) rootView, btnDialogTicketWinGetPrize,
          btnDialogTicketWinOk, progressBarTicketWin, tvDialogTicketWinPrizeAmount);
    }
    // id now holds the id whose lookup returned null, since each break happens right after that id
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
