/*
 * Binds the fragment_login layout, whose root is a NestedScrollView, to fourteen typed view
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * id in field order and calls the private constructor only when all fourteen are present. Any
 * absent id makes bind throw, so a caller gets either a binding with every field set or no binding
 * at all. The fields are final, so a binding keeps the same view references for its whole
 * lifetime.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * This is the layout root; bind casts the view it is given to NestedScrollView, so binding any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field is typed as AppCompatTextView rather than a button class, and the assignment in bind
   * casts the lookup result to it, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnGoogleSignIn;

  @NonNull
  public final Button btnLoginSkip;

  /**
   * This field is also not a Button: the id is bound as a LinearLayout, and the lookup in bind
   * enforces that type in the same way.
   */
  @NonNull
  public final LinearLayout btnLoginSms;

  @NonNull
  public final Button btnLoginStartWin;

  @NonNull
  public final CardView cardView;

  /**
   * The two EditText fields expose the login and password inputs; the binding only holds these
   * references and reads no text from them.
   */
  @NonNull
  public final EditText etLoginLogin;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView tvLoginCreateAccount;

  @NonNull
  public final TextView tvLoginEnterLogPasLabel;

  @NonNull
  public final TextView tvLoginForgotPassword;

  @NonNull
  public final TextView tvLoginNoAccountLabel;

  @NonNull
  public final AppCompatTextView tvLoginSms;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument is ever
   * null.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnGoogleSignIn, @NonNull Button btnLoginSkip,
      @NonNull LinearLayout btnLoginSms, @NonNull Button btnLoginStartWin,
      @NonNull CardView cardView, @NonNull EditText etLoginLogin, @NonNull EditText etLoginPassword,
      @NonNull ImageView ivLoginLogo, @NonNull ProgressBar progressBarLogin,
      @NonNull TextView tvLoginCreateAccount, @NonNull TextView tvLoginEnterLogPasLabel,
      @NonNull TextView tvLoginForgotPassword, @NonNull TextView tvLoginNoAccountLabel,
      @NonNull AppCompatTextView tvLoginSms) {
    this.rootView = rootView;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnLoginSkip = btnLoginSkip;
    this.btnLoginSms = btnLoginSms;
    this.btnLoginStartWin = btnLoginStartWin;
    this.cardView = cardView;
    this.etLoginLogin = etLoginLogin;
    this.etLoginPassword = etLoginPassword;
    this.ivLoginLogo = ivLoginLogo;
    this.progressBarLogin = progressBarLogin;
    this.tvLoginCreateAccount = tvLoginCreateAccount;
    this.tvLoginEnterLogPasLabel = tvLoginEnterLogPasLabel;
    this.tvLoginForgotPassword = tvLoginForgotPassword;
    this.tvLoginNoAccountLabel = tvLoginNoAccountLabel;
    this.tvLoginSms = tvLoginSms;
  }

  /**
   * Returns the NestedScrollView itself, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; passing parent only lets the inflater build layout params for
    // the root, and any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order; the first id not found ends the search and is the
   * only one named in the exception, even when later ids are also missing.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns inside it when all are found.
    int id;
    missingId: {
      id = R.id.btn_google_sign_in;
      // The generic lookup result is cast at this assignment, so a view with this id but an
      // incompatible class throws ClassCastException here, before the null check.
      AppCompatTextView btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btn_login_skip;
      Button btnLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSkip == null) {
        break missingId;
      }

      id = R.id.btn_login_sms;
      LinearLayout btnLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSms == null) {
        break missingId;
      }

      id = R.id.btn_login_start_win;
      Button btnLoginStartWin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginStartWin == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_login_login;
      EditText etLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLoginLogin == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar_login;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_create_account;
      TextView tvLoginCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_enter_log_pas_label;
      TextView tvLoginEnterLogPasLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEnterLogPasLabel == null) {
        break missingId;
      }

      id = R.id.tv_login_forgot_password;
      TextView tvLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_no_account_label;
      TextView tvLoginNoAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNoAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_login_sms;
      AppCompatTextView tvLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSms == null) {
        break missingId;
      }

      // All fourteen views exist at this point; the cast requires the given root to be a
      // NestedScrollView.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnGoogleSignIn, btnLoginSkip,
          btnLoginSms, btnLoginStartWin, cardView, etLoginLogin, etLoginPassword, ivLoginLogo,
          progressBarLogin, tvLoginCreateAccount, tvLoginEnterLogPasLabel, tvLoginForgotPassword,
          tvLoginNoAccountLabel, tvLoginSms);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName spells it
    // out as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
