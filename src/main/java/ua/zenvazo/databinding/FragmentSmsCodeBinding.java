/*
 * Holds typed references to the views of the SMS code layout. inflate builds the tree from
 * R.layout.fragment_sms_code and passes its root to bind, which finds each required child by id
 * and hands them to the private constructor. The root must be a NestedScrollView. The first
 * missing id stops bind with a NullPointerException naming that id, so every field is non-null on
 * any instance.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentSmsCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. No public field refers to it, so getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSmsLoginSend;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ProgressBar pbSmsLogin;

  @NonNull
  public final TextView tvSmsCodeLabel;

  @NonNull
  public final TextView tvSmsCodeLoginEditPhone;

  @NonNull
  public final TextView tvSmsCodePhoneNumber;

  private FragmentSmsCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSmsLoginSend, @NonNull CardView cardView, @NonNull EditText etSmsCode,
      @NonNull ImageView ivLoginLogo, @NonNull ProgressBar pbSmsLogin,
      @NonNull TextView tvSmsCodeLabel, @NonNull TextView tvSmsCodeLoginEditPhone,
      @NonNull TextView tvSmsCodePhoneNumber) {
    this.rootView = rootView;
    this.btnSmsLoginSend = btnSmsLoginSend;
    this.cardView = cardView;
    this.etSmsCode = etSmsCode;
    this.ivLoginLogo = ivLoginLogo;
    this.pbSmsLogin = pbSmsLogin;
    this.tvSmsCodeLabel = tvSmsCodeLabel;
    this.tvSmsCodeLoginEditPhone = tvSmsCodeLoginEditPhone;
    this.tvSmsCodePhoneNumber = tvSmsCodePhoneNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attachment happens through addView so
    // that bind receives the inflated root rather than the parent. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, with btn_sms_login_send and cardView present but et_sms_code absent, the third
    // check breaks and the message names et_sms_code.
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

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.pb_sms_login;
      ProgressBar pbSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_label;
      TextView tvSmsCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_login_edit_phone;
      TextView tvSmsCodeLoginEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeLoginEditPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_phone_number;
      TextView tvSmsCodePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodePhoneNumber == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // NestedScrollView therefore fails with ClassCastException rather than the missing-view
      // error.
      return new FragmentSmsCodeBinding((NestedScrollView) rootView, btnSmsLoginSend, cardView,
          etSmsCode, ivLoginLogo, pbSmsLogin, tvSmsCodeLabel, tvSmsCodeLoginEditPhone,
          tvSmsCodePhoneNumber);
    }
    // getResourceName expands the failed numeric id into its package:type/entry name, so the
    // exception identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
