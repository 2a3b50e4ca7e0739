/*
 * Holds typed references to the views of the settings layout so callers can reach them without
 * repeated id lookups. Either inflate method builds the view tree from R.layout.fragment_settings
 * and passes its root to bind. bind can also be called directly on a tree inflated elsewhere. It
 * looks up every required child by id and hands them all to the private constructor. The root must
 * be a SwipeRefreshLayout, and it is exposed both through getRoot and as swipeRefreshSettings. If
 * any required id is absent, bind throws instead of returning a partly filled binding, so every
 * public field is non-null once an instance exists.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * All fields are final and set once in the constructor. An instance therefore always points at the
 * same view objects, and as long as the binding is referenced it keeps its whole view tree
 * reachable.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it through getRoot, which returns
   * the narrower SwipeRefreshLayout type rather than plain View.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The four Button fields are filled from the btn_settings_* ids in the same order they are
   * declared here. bind rejects the layout if any one of them is missing.
   */
  @NonNull
  public final Button btnSettingsChangePassword;

  @NonNull
  public final Button btnSettingsCheckAppVersion;

  @NonNull
  public final Button btnSettingsLoadFullAppVersion;

  @NonNull
  public final Button btnSettingsLogout;

  /**
   * The only image view in the binding. Like every other child it is required, so a layout variant
   * without iv_settings_set_personal_data cannot be bound at all.
   */
  @NonNull
  public final AppCompatImageView ivSettingsSetPersonalData;

  /**
   * Points at the same object as rootView. bind casts the root itself instead of searching for a
   * child, so anything set on this field, such as a refresh listener, acts on the root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshSettings;

  /**
   * The six SwitchCompat fields are each filled from a switch_settings_* id. The binding only
   * holds them and sets no checked state or listeners itself.
   */
  @NonNull
  public final SwitchCompat switchSettingsEnableNotifications;

  @NonNull
  public final SwitchCompat switchSettingsKeno;

  @NonNull
  public final SwitchCompat switchSettingsLoto3;

  @NonNull
  public final SwitchCompat switchSettingsMaxima;

  @NonNull
  public final SwitchCompat switchSettingsSuperloto;

  @NonNull
  public final SwitchCompat switchSettingsUseLastCard;

  /**
   * The text views mostly come in pairs of a value view and a matching *_title view, for example
   * tvSettingsEmail and tvSettingsEmailTitle. bind requires both halves of each pair.
   */
  @NonNull
  public final AppCompatTextView tvSettingsAppVersion;

  @NonNull
  public final AppCompatTextView tvSettingsBirthday;

  @NonNull
  public final AppCompatTextView tvSettingsBirthdayTitle;

  @NonNull
  public final AppCompatTextView tvSettingsEmail;

  @NonNull
  public final AppCompatTextView tvSettingsEmailTitle;

  @NonNull
  public final AppCompatTextView tvSettingsEnableNotifications;

  @NonNull
  public final AppCompatTextView tvSettingsLogin;

  @NonNull
  public final AppCompatTextView tvSettingsLoginTitle;

  @NonNull
  public final AppCompatTextView tvSettingsName;

  @NonNull
  public final AppCompatTextView tvSettingsNameTitle;

  @NonNull
  public final AppCompatTextView tvSettingsPatronymic;

  @NonNull
  public final AppCompatTextView tvSettingsPatronymicTitle;

  @NonNull
  public final AppCompatTextView tvSettingsPersonalData;

  @NonNull
  public final AppCompatTextView tvSettingsPhone;

  @NonNull
  public final AppCompatTextView tvSettingsPhoneTitle;

  @NonNull
  public final AppCompatTextView tvSettingsRememberKeno;

  @NonNull
  public final AppCompatTextView tvSettingsRememberLoto3;

  @NonNull
  public final AppCompatTextView tvSettingsRememberMaxima;

  @NonNull
  public final AppCompatTextView tvSettingsRememberSuperloto;

  @NonNull
  public final AppCompatTextView tvSettingsRememberTitle;

  @NonNull
  public final AppCompatTextView tvSettingsSurname;

  @NonNull
  public final AppCompatTextView tvSettingsSurnameTitle;

  @NonNull
  public final AppCompatTextView tvSettingsUseLastCard;

  /**
   * Private, so within this class only bind creates instances, and only after every argument has
   * passed its null check. The constructor stores the references without checking or copying them.
   */
  private FragmentSettingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnSettingsChangePassword, @NonNull Button btnSettingsCheckAppVersion,
      @NonNull Button btnSettingsLoadFullAppVersion, @NonNull Button btnSettingsLogout,
      @NonNull AppCompatImageView ivSettingsSetPersonalData,
      @NonNull SwipeRefreshLayout swipeRefreshSettings,
      @NonNull SwitchCompat switchSettingsEnableNotifications,
      @NonNull SwitchCompat switchSettingsKeno, @NonNull SwitchCompat switchSettingsLoto3,
      @NonNull SwitchCompat switchSettingsMaxima, @NonNull SwitchCompat switchSettingsSuperloto,
      @NonNull SwitchCompat switchSettingsUseLastCard,
      @NonNull AppCompatTextView tvSettingsAppVersion, @NonNull AppCompatTextView tvSettingsBirthday,
      @NonNull AppCompatTextView tvSettingsBirthdayTitle,
      @NonNull AppCompatTextView tvSettingsEmail,
      @NonNull AppCompatTextView tvSettingsEmailTitle,
      @NonNull AppCompatTextView tvSettingsEnableNotifications,
      @NonNull AppCompatTextView tvSettingsLogin,
      @NonNull AppCompatTextView tvSettingsLoginTitle, @NonNull AppCompatTextView tvSettingsName,
      @NonNull AppCompatTextView tvSettingsNameTitle,
      @NonNull AppCompatTextView tvSettingsPatronymic,
      @NonNull AppCompatTextView tvSettingsPatronymicTitle,
      @NonNull AppCompatTextView tvSettingsPersonalData,
      @NonNull AppCompatTextView tvSettingsPhone, @NonNull AppCompatTextView tvSettingsPhoneTitle,
      @NonNull AppCompatTextView tvSettingsRememberKeno,
      @NonNull AppCompatTextView tvSettingsRememberLoto3,
      @NonNull AppCompatTextView tvSettingsRememberMaxima,
      @NonNull AppCompatTextView tvSettingsRememberSuperloto,
      @NonNull AppCompatTextView tvSettingsRememberTitle,
      @NonNull AppCompatTextView tvSettingsSurname,
      @NonNull AppCompatTextView tvSettingsSurnameTitle,
      @NonNull AppCompatTextView tvSettingsUseLastCard) {
    this.rootView = rootView;
    this.btnSettingsChangePassword = btnSettingsChangePassword;
    this.btnSettingsCheckAppVersion = btnSettingsCheckAppVersion;
    this.btnSettingsLoadFullAppVersion = btnSettingsLoadFullAppVersion;
    this.btnSettingsLogout = btnSettingsLogout;
    this.ivSettingsSetPersonalData = ivSettingsSetPersonalData;
    this.swipeRefreshSettings = swipeRefreshSettings;
    this.switchSettingsEnableNotifications = switchSettingsEnableNotifications;
    this.switchSettingsKeno = switchSettingsKeno;
    this.switchSettingsLoto3 = switchSettingsLoto3;
    this.switchSettingsMaxima = switchSettingsMaxima;
    this.switchSettingsSuperloto = switchSettingsSuperloto;
    this.switchSettingsUseLastCard = switchSettingsUseLastCard;
    this.tvSettingsAppVersion = tvSettingsAppVersion;
    this.tvSettingsBirthday = tvSettingsBirthday;
    this.tvSettingsBirthdayTitle = tvSettingsBirthdayTitle;
    this.tvSettingsEmail = tvSettingsEmail;
    this.tvSettingsEmailTitle = tvSettingsEmailTitle;
    this.tvSettingsEnableNotifications = tvSettingsEnableNotifications;
    this.tvSettingsLogin = tvSettingsLogin;
    this.tvSettingsLoginTitle = tvSettingsLoginTitle;
    this.tvSettingsName = tvSettingsName;
    this.tvSettingsNameTitle = tvSettingsNameTitle;
    this.tvSettingsPatronymic = tvSettingsPatronymic;
    this.tvSettingsPatronymicTitle = tvSettingsPatronymicTitle;
    this.tvSettingsPersonalData = tvSettingsPersonalData;
    this.tvSettingsPhone = tvSettingsPhone;
    this.tvSettingsPhoneTitle = tvSettingsPhoneTitle;
    this.tvSettingsRememberKeno = tvSettingsRememberKeno;
    this.tvSettingsRememberLoto3 = tvSettingsRememberLoto3;
    this.tvSettingsRememberMaxima = tvSettingsRememberMaxima;
    this.tvSettingsRememberSuperloto = tvSettingsRememberSuperloto;
    this.tvSettingsRememberTitle = tvSettingsRememberTitle;
    this.tvSettingsSurname = tvSettingsSurname;
    this.tvSettingsSurnameTitle = tvSettingsSurnameTitle;
    this.tvSettingsUseLastCard = tvSettingsUseLastCard;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams derived from one, and the caller
    // must attach the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, and attachment happens through addView
    // afterwards. The parent, when present, still supplies LayoutParams for the root. Attaching
    // separately keeps the inflated root, rather than the parent that an attaching inflate would
    // return, as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a SwipeRefreshLayout and that contains every id looked up
   * below, whether or not it came from inflate.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit for failures. Each lookup writes its id into the shared
    // variable before searching, so any break leaves id holding the first id that could not be
    // found. Control then skips the constructor call and goes straight to the error path after the
    // block.
    missingId: {
      id = R.id.btn_settings_change_password;
      Button btnSettingsChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_settings_check_app_version;
      Button btnSettingsCheckAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsCheckAppVersion == null) {
        break missingId;
      }

      id = R.id.btn_settings_load_full_app_version;
      Button btnSettingsLoadFullAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsLoadFullAppVersion == null) {
        break missingId;
      }

      id = R.id.btn_settings_logout;
      Button btnSettingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsLogout == null) {
        break missingId;
      }

      // Example of the failure path: if the four button lookups succeed and
      // iv_settings_set_personal_data is absent, this check breaks with id still equal to
      // R.id.iv_settings_set_personal_data. The exception message then ends with that entry's full
      // resource name.
      id = R.id.iv_settings_set_personal_data;
      AppCompatImageView ivSettingsSetPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsSetPersonalData == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the swipe-refresh view, so it is cast
      // directly. A root of another type throws ClassCastException at this point, after the first
      // five lookups have already run, rather than producing the missing-view message.
      SwipeRefreshLayout swipeRefreshSettings = (SwipeRefreshLayout) rootView;

      id = R.id.switch_settings_enable_notifications;
      SwitchCompat switchSettingsEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsEnableNotifications == null) {
        break missingId;
      }

      id = R.id.switch_settings_keno;
      SwitchCompat switchSettingsKeno = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsKeno == null) {
        break missingId;
      }

      id = R.id.switch_settings_loto3;
      SwitchCompat switchSettingsLoto3 = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsLoto3 == null) {
        break missingId;
      }

      id = R.id.switch_settings_maxima;
      SwitchCompat switchSettingsMaxima = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsMaxima == null) {
        break missingId;
      }

      id = R.id.switch_settings_superloto;
      SwitchCompat switchSettingsSuperloto = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsSuperloto == null) {
        break missingId;
      }

      id = R.id.switch_settings_use_last_card;
      SwitchCompat switchSettingsUseLastCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsUseLastCard == null) {
        break missingId;
      }

      // The text views are looked up in alphabetical id order, matching field order. When several
      // ids are missing, only the first one in this order is reported, because its failed check
      // ends the search.
      id = R.id.tv_settings_app_version;
      AppCompatTextView tvSettingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_settings_birthday;
      AppCompatTextView tvSettingsBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBirthday == null) {
        break missingId;
      }

      id = R.id.tv_settings_birthday_title;
      AppCompatTextView tvSettingsBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_email;
      AppCompatTextView tvSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsEmail == null) {
        break missingId;
      }

      id = R.id.tv_settings_email_title;
      AppCompatTextView tvSettingsEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_enable_notifications;
      AppCompatTextView tvSettingsEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsEnableNotifications == null) {
        break missingId;
      }

      id = R.id.tv_settings_login;
      AppCompatTextView tvSettingsLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLogin == null) {
        break missingId;
      }

      id = R.id.tv_settings_login_title;
      AppCompatTextView tvSettingsLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_name;
      AppCompatTextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_settings_name_title;
      AppCompatTextView tvSettingsNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_patronymic;
      AppCompatTextView tvSettingsPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPatronymic == null) {
        break missingId;
      }

      id = R.id.tv_settings_patronymic_title;
      AppCompatTextView tvSettingsPatronymicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPatronymicTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_personal_data;
      AppCompatTextView tvSettingsPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPersonalData == null) {
        break missingId;
      }

      id = R.id.tv_settings_phone;
      AppCompatTextView tvSettingsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPhone == null) {
        break missingId;
      }

      id = R.id.tv_settings_phone_title;
      AppCompatTextView tvSettingsPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_remember_keno;
      AppCompatTextView tvSettingsRememberKeno = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRememberKeno == null) {
        break missingId;
      }

      id = R.id.tv_settings_remember_loto3;
      AppCompatTextView tvSettingsRememberLoto3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRememberLoto3 == null) {
        break missingId;
      }

      id = R.id.tv_settings_remember_maxima;
      AppCompatTextView tvSettingsRememberMaxima = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRememberMaxima == null) {
        break missingId;
      }

      id = R.id.tv_settings_remember_superloto;
      AppCompatTextView tvSettingsRememberSuperloto = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRememberSuperloto == null) {
        break missingId;
      }

      id = R.id.tv_settings_remember_title;
      AppCompatTextView tvSettingsRememberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRememberTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_surname;
      AppCompatTextView tvSettingsSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsSurname == null) {
        break missingId;
      }

      id = R.id.tv_settings_surname_title;
      AppCompatTextView tvSettingsSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsSurnameTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_use_last_card;
      AppCompatTextView tvSettingsUseLastCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsUseLastCard == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so rootView and swipeRefreshSettings receive the same object.
      return new FragmentSettingsBinding((SwipeRefreshLayout) rootView,
          btnSettingsChangePassword, btnSettingsCheckAppVersion, btnSettingsLoadFullAppVersion,
          btnSettingsLogout, ivSettingsSetPersonalData, swipeRefreshSettings,
          switchSettingsEnableNotifications, switchSettingsKeno, switchSettingsLoto3,
          switchSettingsMaxima, switchSettingsSuperloto, switchSettingsUseLastCard,
          tvSettingsAppVersion, tvSettingsBirthday, tvSettingsBirthdayTitle, tvSettingsEmail,
          tvSettingsEmailTitle, tvSettingsEnableNotifications, tvSettingsLogin, tvSettingsLoginTitle,
          tvSettingsName, tvSettingsNameTitle, tvSettingsPatronymic, tvSettingsPatronymicTitle,
          tvSettingsPersonalData, tvSettingsPhone, tvSettingsPhoneTitle, tvSettingsRememberKeno,
          tvSettingsRememberLoto3, tvSettingsRememberMaxima, tvSettingsRememberSuperloto,
          tvSettingsRememberTitle, tvSettingsSurname, tvSettingsSurnameTitle, tvSettingsUseLastCard);
    }
    // Reached only through a break, with id holding the failed id. getResourceName turns the
    // numeric id into its package:type/entry form so the message names the view. It throws
    // Resources.NotFoundException instead if that id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
