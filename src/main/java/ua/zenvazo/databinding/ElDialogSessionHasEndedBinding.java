/*
 * Binds the session-ended dialog layout: a continue button plus a message text view and a title
 * text view under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves the
 * three children in the order button, message, title before it creates the binding, and throws
 * naming the first one missing.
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

public final class ElDialogSessionHasEndedBinding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSessionHasEndedContinue;

  @NonNull
  public final AppCompatTextView tvAlertMessage;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  private ElDialogSessionHasEndedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogSessionHasEndedContinue, @NonNull AppCompatTextView tvAlertMessage,
      @NonNull AppCompatTextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnDialogSessionHasEndedContinue = btnDialogSessionHasEndedContinue;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogSessionHasEndedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogSessionHasEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.el_dialog_session_has_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogSessionHasEndedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_session_has_ended_continue;
      Button btnDialogSessionHasEndedContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSessionHasEndedContinue == null) {
        break missingId;
      }

      // The message is checked before the title. If both are missing, the error names
      // tv_alert_message.
      id = R.id.tv_alert_message;
      AppCompatTextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      AppCompatTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // Only reached with all three views found. The root must be a LinearLayout for this cast.
      return new ElDialogSessionHasEndedBinding((LinearLayout) rootView,
          btnDialogSessionHasEndedContinue, tvAlertMessage, tvAlertTitle);
    }
    // If the button and message exist but tv_alert_title does not, id is R.id.tv_alert_title here,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
