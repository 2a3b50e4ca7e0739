/*
 * Gives the fragment_sms_login layout typed, non-null fields so callers reach its eight named
 * views and root without repeated lookups. A caller either calls inflate, which builds the view
 * tree from R.layout.fragment_sms_login and passes it to bind, or calls bind directly on a tree it
 * already has. bind looks up each required view by id and stops at the first absent one by
 * throwing, so any instance it returns holds a reference for every field. The root passed to bind
 * must be a NestedScrollView, and getRoot hands it back for the caller to place on screen.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentSmsLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type from View
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSmsLoginSend;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etSmsLoginPhoneNumber;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llSmsLoginPhoneNumber;

  @NonNull
  public final ProgressBar pbSmsLogin;

  @NonNull
  public final TextView tvSmsLoginDescription;

  @NonNull
  public final TextView tvSmsLoginLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSmsLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSmsLoginSend, @NonNull CardView cardView,
      @NonNull EditText etSmsLoginPhoneNumber, @NonNull ImageView ivLoginLogo,
      @NonNull LinearLayout llSmsLoginPhoneNumber, @NonNull ProgressBar pbSmsLogin,
      @NonNull TextView tvSmsLoginDescription, @NonNull TextView tvSmsLoginLabel) {
    this.rootView = rootView;
    this.btnSmsLoginSend = btnSmsLoginSend;
    this.cardView = cardView;
    this.etSmsLoginPhoneNumber = etSmsLoginPhoneNumber;
    this.ivLoginLogo = ivLoginLogo;
    this.llSmsLoginPhoneNumber = llSmsLoginPhoneNumber;
    this.pbSmsLogin = pbSmsLogin;
    this.tvSmsLoginDescription = tvSmsLoginDescription;
    this.tvSmsLoginLabel = tvSmsLoginLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has no container to derive layout params from and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_sms_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view and
    // skips the lookups after it. For example, if btn_sms_login_send is found but cardView is not,
    // id is R.id.cardView at the break.
    missingId: {
      id = R.id.btn_sms_login_send;
      Button btnSmsLoginSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsLoginSend == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_sms_login_phone_number;
      EditText etSmsLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSmsLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_sms_login_phone_number;
      LinearLayout llSmsLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSmsLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pb_sms_login;
      ProgressBar pbSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_sms_login_description;
      TextView tvSmsLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLoginDescription == null) {
        break missingId;
      }

      id = R.id.tv_sms_login_label;
      TextView tvSmsLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLoginLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView.
      return new FragmentSmsLoginBinding((NestedScrollView) rootView, btnSmsLoginSend, cardView,
          etSmsLoginPhoneNumber, ivLoginLogo, llSmsLoginPhoneNumber, pbSmsLogin,
          tvSmsLoginDescription, tvSmsLoginLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
