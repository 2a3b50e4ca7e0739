/*
 * Holds typed references to the alert layout's LinearLayout root, its two buttons and its text
 * view, so callers need no later lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up the three children in a fixed order and throws, naming the first one that
 * is absent.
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

public final class ElDialogAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogAlertContinue;

  @NonNull
  public final Button btnDialogAlertOk;

  @NonNull
  public final AppCompatTextView tvAlertText;

  private ElDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogAlertContinue, @NonNull Button btnDialogAlertOk,
      @NonNull AppCompatTextView tvAlertText) {
    this.rootView = rootView;
    this.btnDialogAlertContinue = btnDialogAlertContinue;
    this.btnDialogAlertOk = btnDialogAlertOk;
    this.tvAlertText = tvAlertText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, not by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.el_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_alert_continue;
      // The result type is inferred from this assignment, so a view of another class with this ID
      // throws ClassCastException here instead of yielding null.
      Button btnDialogAlertContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAlertContinue == null) {
        break missingId;
      }

      id = R.id.btn_dialog_alert_ok;
      Button btnDialogAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAlertOk == null) {
        break missingId;
      }

      id = R.id.tv_alert_text;
      AppCompatTextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. rootView must be a LinearLayout for
      // the cast.
      return new ElDialogAlertBinding((LinearLayout) rootView, btnDialogAlertContinue,
          btnDialogAlertOk, tvAlertText);
    }
    // If both buttons are found but tv_alert_text is not, id still holds R.id.tv_alert_text, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
