/*
 * Holds typed references to the views of the personal-data dialog layout: a NestedScrollView root,
 * four edit texts with their labels, a save button, a progress bar, and a switch with its label.
 * The inflate overloads build the view tree from R.layout.el_dialog_set_personal_data and pass its
 * root to bind. bind looks up every required child by id in a fixed order. It either returns a
 * fully filled binding or throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, so callers get instances only through inflate or bind.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * A view binding class for the layout file el_dialog_set_personal_data.xml.
 */
public final class ElDialogSetPersonalDataBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores this same object in nestScrollSetPersonalDataContainer
   * as well.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSetPersonalInfoSave;

  @NonNull
  public final AppCompatEditText etSetPersonalDataBirthDate;

  @NonNull
  public final AppCompatEditText etSetPersonalDataName;

  @NonNull
  public final AppCompatEditText etSetPersonalDataPatronymic;

  @NonNull
  public final AppCompatEditText etSetPersonalDataSurname;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final NestedScrollView nestScrollSetPersonalDataContainer;

  @NonNull
  public final ProgressBar progressBarSetPersonalData;

  @NonNull
  public final Switch switchSettingsUseLastCard;

  @NonNull
  public final AppCompatTextView tvSetPersonalDataBirthDate;

  @NonNull
  public final AppCompatTextView tvSetPersonalDataName;

  @NonNull
  public final AppCompatTextView tvSetPersonalDataPatronymic;

  @NonNull
  public final AppCompatTextView tvSetPersonalDataSurname;

  @NonNull
  public final AppCompatTextView tvSetPersonalDataUseLastCard;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ElDialogSetPersonalDataBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSetPersonalInfoSave, @NonNull AppCompatEditText etSetPersonalDataBirthDate,
      @NonNull AppCompatEditText etSetPersonalDataName,
      @NonNull AppCompatEditText etSetPersonalDataPatronymic,
      @NonNull AppCompatEditText etSetPersonalDataSurname,
      @NonNull NestedScrollView nestScrollSetPersonalDataContainer,
      @NonNull ProgressBar progressBarSetPersonalData, @NonNull Switch switchSettingsUseLastCard,
      @NonNull AppCompatTextView tvSetPersonalDataBirthDate,
      @NonNull AppCompatTextView tvSetPersonalDataName,
      @NonNull AppCompatTextView tvSetPersonalDataPatronymic,
      @NonNull AppCompatTextView tvSetPersonalDataSurname,
      @NonNull AppCompatTextView tvSetPersonalDataUseLastCard) {
    this.rootView = rootView;
    this.btnSetPersonalInfoSave = btnSetPersonalInfoSave;
    this.etSetPersonalDataBirthDate = etSetPersonalDataBirthDate;
    this.etSetPersonalDataName = etSetPersonalDataName;
    this.etSetPersonalDataPatronymic = etSetPersonalDataPatronymic;
    this.etSetPersonalDataSurname = etSetPersonalDataSurname;
    this.nestScrollSetPersonalDataContainer = nestScrollSetPersonalDataContainer;
    this.progressBarSetPersonalData = progressBarSetPersonalData;
    this.switchSettingsUseLastCard = switchSettingsUseLastCard;
    this.tvSetPersonalDataBirthDate = tvSetPersonalDataBirthDate;
    this.tvSetPersonalDataName = tvSetPersonalDataName;
    this.tvSetPersonalDataPatronymic = tvSetPersonalDataPatronymic;
    this.tvSetPersonalDataSurname = tvSetPersonalDataSurname;
    this.tvSetPersonalDataUseLastCard = tvSetPersonalDataUseLastCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogSetPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogSetPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.el_dialog_set_personal_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ElDialogSetPersonalDataBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup's result type is inferred from the local variable, so a view with the right id
      // but another class fails with ClassCastException rather than the missing-view error.
      id = R.id.btn_set_personal_info_save;
      Button btnSetPersonalInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPersonalInfoSave == null) {
        break missingId;
      }

      id = R.id.et_set_personal_data_birth_date;
      AppCompatEditText etSetPersonalDataBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etSetPersonalDataBirthDate == null) {
        break missingId;
      }

      id = R.id.et_set_personal_data_name;
      AppCompatEditText etSetPersonalDataName = ViewBindings.findChildViewById(rootView, id);
      if (etSetPersonalDataName == null) {
        break missingId;
      }

      id = R.id.et_set_personal_data_patronymic;
      AppCompatEditText etSetPersonalDataPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (etSetPersonalDataPatronymic == null) {
        break missingId;
      }

      id = R.id.et_set_personal_data_surname;
      AppCompatEditText etSetPersonalDataSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSetPersonalDataSurname == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of another type fails with
      // ClassCastException even if later ids would be missing.
      NestedScrollView nestScrollSetPersonalDataContainer = (NestedScrollView) rootView;

      id = R.id.progress_bar_set_personal_data;
      ProgressBar progressBarSetPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSetPersonalData == null) {
        break missingId;
      }

      id = R.id.switch_settings_use_last_card;
      Switch switchSettingsUseLastCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsUseLastCard == null) {
        break missingId;
      }

      id = R.id.tv_set_personal_data_birth_date;
      AppCompatTextView tvSetPersonalDataBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonalDataBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_set_personal_data_name;
      AppCompatTextView tvSetPersonalDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonalDataName == null) {
        break missingId;
      }

      id = R.id.tv_set_personal_data_patronymic;
      AppCompatTextView tvSetPersonalDataPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonalDataPatronymic == null) {
        break missingId;
      }

      id = R.id.tv_set_personal_data_surname;
      AppCompatTextView tvSetPersonalDataSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonalDataSurname == null) {
        break missingId;
      }

      id = R.id.tv_set_personal_data_use_last_card;
      AppCompatTextView tvSetPersonalDataUseLastCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPersonalDataUseLastCard == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed twice, once as the root
      // and once as the container field.
      return new ElDialogSetPersonalDataBinding((NestedScrollView) rootView, btnSetPersonalInfoSave,
          etSetPersonalDataBirthDate, etSetPersonalDataName, etSetPersonalDataPatronymic,
          etSetPersonalDataSurname, nestScrollSetPersonalDataContainer, progressBarSetPersonalData,
          switchSettingsUseLastCard, tvSetPersonalDataBirthDate, tvSetPersonalDataName,
          tvSetPersonalDataPatronymic, tvSetPersonalDataSurname, tvSetPersonalDataUseLastCard);
    }
    // id still holds the last id tried, which is the first missing one; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never hand back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
