/*
 * Holds typed references to the views of the fragment_password_restore layout: under a
 * ConstraintLayout root, a button, an email input field, a logo image, a progress bar and two
 * label texts. inflate builds the tree and hands it to bind. bind resolves all six views by ID and
 * throws a NullPointerException naming the first one not found.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentPasswordRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPasswRestoreStartWin;

  @NonNull
  public final EditText etPasswRestoreMail;

  @NonNull
  public final ImageView ivPasswRestoreLogo;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView tvPasswRestoreEnterMailLabel;

  @NonNull
  public final TextView tvPasswRestoreRestoringLabel;

  /**
   * Called only from bind, with references already checked against null.
   */
  private FragmentPasswordRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPasswRestoreStartWin, @NonNull EditText etPasswRestoreMail,
      @NonNull ImageView ivPasswRestoreLogo, @NonNull ProgressBar loader,
      @NonNull TextView tvPasswRestoreEnterMailLabel,
      @NonNull TextView tvPasswRestoreRestoringLabel) {
    this.rootView = rootView;
    this.btnPasswRestoreStartWin = btnPasswRestoreStartWin;
    this.etPasswRestoreMail = etPasswRestoreMail;
    this.ivPasswRestoreLogo = ivPasswRestoreLogo;
    this.loader = loader;
    this.tvPasswRestoreEnterMailLabel = tvPasswRestoreEnterMailLabel;
    this.tvPasswRestoreRestoringLabel = tvPasswRestoreRestoringLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws a NullPointerException before any
   * binding happens.
   */
  @NonNull
  public static FragmentPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: attaching is done by addView below, so the inflater's own attach path is
    // never used.
    View root = inflater.inflate(R.layout.fragment_password_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout only after all six lookups succeed, so a wrong root type
   * fails with a ClassCastException rather than a missing-view message.
   */
  @NonNull
  public static FragmentPasswordRestoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block to the throw, with id naming that
    // view. If several are missing, the first one in the listed order is reported.
    missingId: {
      id = R.id.btn_passw_restore_start_win;
      Button btnPasswRestoreStartWin = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswRestoreStartWin == null) {
        break missingId;
      }

      id = R.id.et_passw_restore_mail;
      EditText etPasswRestoreMail = ViewBindings.findChildViewById(rootView, id);
      if (etPasswRestoreMail == null) {
        break missingId;
      }

      id = R.id.iv_passw_restore_logo;
      ImageView ivPasswRestoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswRestoreLogo == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tv_passw_restore_enter_mail_label;
      TextView tvPasswRestoreEnterMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswRestoreEnterMailLabel == null) {
        break missingId;
      }

      id = R.id.tv_passw_restore_restoring_label;
      TextView tvPasswRestoreRestoringLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswRestoreRestoringLabel == null) {
        break missingId;
      }

      return new FragmentPasswordRestoreBinding((ConstraintLayout) rootView,
          btnPasswRestoreStartWin, etPasswRestoreMail, ivPasswRestoreLogo, loader,
          tvPasswRestoreEnterMailLabel, tvPasswRestoreRestoringLabel);
    }
    // The resource name, such as package:id/loader, makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
