/*
 * Binds the not-authorized dialog layout, which has one required child: an auth button under a
 * LinearLayout root. inflate creates the view tree and bind finds the button. A binding is
 * therefore only ever returned when that button is present.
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

public final class ElDialogNotAuthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNotAuthorizedAuth;

  private ElDialogNotAuthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNotAuthorizedAuth) {
    this.rootView = rootView;
    this.btnDialogNotAuthorizedAuth = btnDialogNotAuthorizedAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogNotAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogNotAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflation gives both overloads the same path. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.el_dialog_not_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogNotAuthorizedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_not_authorized_auth;
      // This is the only lookup, so its ID is the only one the error below can name.
      Button btnDialogNotAuthorizedAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNotAuthorizedAuth == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ElDialogNotAuthorizedBinding((LinearLayout) rootView, btnDialogNotAuthorizedAuth);
    }
    // The ID is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
