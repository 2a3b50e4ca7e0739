/*
 * Binds the password change layout: a save button, two edit fields and a title text view under a
 * LinearLayout root. Both inflate overloads end in bind. A view missing any of the four IDs
 * therefore fails the same way, whether it was just inflated or obtained elsewhere. Each edit
 * field is matched by its own ID alone, so which view a field refers to depends only on where that
 * ID sits in the layout.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElDialogChangePasswordBinding implements ViewBinding {
  /**
   * Top view of the layout. getRoot hands it back without change.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogChangePasswordSave;

  @NonNull
  public final AppCompatEditText etChangePasswordNew;

  @NonNull
  public final AppCompatEditText etChangePasswordOld;

  @NonNull
  public final AppCompatTextView tvChangePasswordTitle;

  private ElDialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogChangePasswordSave,
      @NonNull AppCompatEditText etChangePasswordNew,
      @NonNull AppCompatEditText etChangePasswordOld,
      @NonNull AppCompatTextView tvChangePasswordTitle) {
    this.rootView = rootView;
    this.btnDialogChangePasswordSave = btnDialogChangePasswordSave;
    this.etChangePasswordNew = etChangePasswordNew;
    this.etChangePasswordOld = etChangePasswordOld;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. A true attachToParent needs it
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.el_dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_change_password_save;
      Button btnDialogChangePasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogChangePasswordSave == null) {
        break missingId;
      }

      // The new-password field is looked up before the old one. If both are absent, the error
      // names et_change_password_new.
      id = R.id.et_change_password_new;
      AppCompatEditText etChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.et_change_password_old;
      AppCompatEditText etChangePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordOld == null) {
        break missingId;
      }

      id = R.id.tv_change_password_title;
      AppCompatTextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      // The cast runs only once all four children are found. It requires the layout's top view to
      // be a LinearLayout.
      return new ElDialogChangePasswordBinding((LinearLayout) rootView, btnDialogChangePasswordSave,
          etChangePasswordNew, etChangePasswordOld, tvChangePasswordTitle);
    }
    // getResourceName gives the full package:type/entry name of whichever ID stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
