/*
 * Gives typed access to the ticket-lose dialog layout: a LinearLayout root with an OK button and a
 * title text view. Instances are made only through inflate or bind. bind checks the button, then
 * the title, by id and throws on the first one absent, so a returned binding has both fields set.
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
 * A view binding class for the layout file el_dialog_ticket_lose.xml.
 */
public final class ElDialogTicketLoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogTicketLoseOk;

  @NonNull
  public final AppCompatTextView tvTicketLoseTitle;

  private ElDialogTicketLoseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogTicketLoseOk, @NonNull AppCompatTextView tvTicketLoseTitle) {
    this.rootView = rootView;
    this.btnDialogTicketLoseOk = btnDialogTicketLoseOk;
    this.tvTicketLoseTitle = tvTicketLoseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogTicketLoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogTicketLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_dialog_ticket_lose, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogTicketLoseBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_dialog_ticket_lose_ok;
      Button btnDialogTicketLoseOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTicketLoseOk == null) {
        break missingId;
      }

      id = R.id.tv_ticket_lose_title;
      AppCompatTextView tvTicketLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketLoseTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only at this point, after both child lookups.
      return new ElDialogTicketLoseBinding((LinearLayout) rootView, btnDialogTicketLoseOk,
          tvTicketLoseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, so the message shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
