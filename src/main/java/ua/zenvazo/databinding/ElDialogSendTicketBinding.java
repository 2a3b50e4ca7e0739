/*
 * Binds the send ticket dialog layout, whose root is a ConstraintLayout rather than the
 * LinearLayout root used by the other dialog bindings here. bind finds a send button, a close
 * image and two text views, and both inflate overloads call it after building the tree. getRoot
 * returns the root typed as ConstraintLayout, so callers can use it without a cast.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElDialogSendTicketBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout. The cast in bind sets this type, so getRoot can return it
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogSendTicket;

  /**
   * The close control is an image view, not a button. Any click handling is attached to it by the
   * caller.
   */
  @NonNull
  public final AppCompatImageView ivSendTicketClose;

  @NonNull
  public final AppCompatTextView tvSendTicketEmail;

  @NonNull
  public final AppCompatTextView tvSendTicketTitle;

  private ElDialogSendTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogSendTicket, @NonNull AppCompatImageView ivSendTicketClose,
      @NonNull AppCompatTextView tvSendTicketEmail, @NonNull AppCompatTextView tvSendTicketTitle) {
    this.rootView = rootView;
    this.btnDialogSendTicket = btnDialogSendTicket;
    this.ivSendTicketClose = ivSendTicketClose;
    this.tvSendTicketEmail = tvSendTicketEmail;
    this.tvSendTicketTitle = tvSendTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogSendTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogSendTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToParent true it must be non-null,
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.el_dialog_send_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogSendTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_send_ticket;
      Button btnDialogSendTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSendTicket == null) {
        break missingId;
      }

      id = R.id.iv_send_ticket_close;
      // The image view is checked after the send button. If both are missing, only the button's ID
      // is reported.
      AppCompatImageView ivSendTicketClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTicketClose == null) {
        break missingId;
      }

      id = R.id.tv_send_ticket_email;
      AppCompatTextView tvSendTicketEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTicketEmail == null) {
        break missingId;
      }

      id = R.id.tv_send_ticket_title;
      // The title is looked up last, so it is named in the error only when the other three are
      // present.
      AppCompatTextView tvSendTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTicketTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout. A LinearLayout root would
      // throw ClassCastException here.
      return new ElDialogSendTicketBinding((ConstraintLayout) rootView, btnDialogSendTicket,
          ivSendTicketClose, tvSendTicketEmail, tvSendTicketTitle);
    }
    // id holds the ID that was being looked up when the block was left, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
