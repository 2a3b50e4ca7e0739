package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.zenvazo.R;

/**
 * Holds the views of fragment_self_restriction, in the form the ViewBinding generator writes.
 */
public final class FragmentSelfRestrictionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionDescription;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionHelpCenter;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionHelpCenterAddress;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionHelpCenterCity;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionHelpCenterOrg;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionProgListTitle;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionText1;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionText2;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionText3;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionText4;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionText5;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionText6;

  @NonNull
  public final AppCompatTextView tvSelfRestrictionTitle;

  private FragmentSelfRestrictionBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView tvSelfRestrictionDescription, @NonNull AppCompatTextView tvSelfRestrictionHelpCenter, @NonNull AppCompatTextView tvSelfRestrictionHelpCenterAddress, @NonNull AppCompatTextView tvSelfRestrictionHelpCenterCity, @NonNull AppCompatTextView tvSelfRestrictionHelpCenterOrg, @NonNull AppCompatTextView tvSelfRestrictionProgListTitle, @NonNull AppCompatTextView tvSelfRestrictionText1, @NonNull AppCompatTextView tvSelfRestrictionText2, @NonNull AppCompatTextView tvSelfRestrictionText3, @NonNull AppCompatTextView tvSelfRestrictionText4, @NonNull AppCompatTextView tvSelfRestrictionText5, @NonNull AppCompatTextView tvSelfRestrictionText6, @NonNull AppCompatTextView tvSelfRestrictionTitle) {
    this.rootView = rootView;
    this.tvSelfRestrictionDescription = tvSelfRestrictionDescription;
    this.tvSelfRestrictionHelpCenter = tvSelfRestrictionHelpCenter;
    this.tvSelfRestrictionHelpCenterAddress = tvSelfRestrictionHelpCenterAddress;
    this.tvSelfRestrictionHelpCenterCity = tvSelfRestrictionHelpCenterCity;
    this.tvSelfRestrictionHelpCenterOrg = tvSelfRestrictionHelpCenterOrg;
    this.tvSelfRestrictionProgListTitle = tvSelfRestrictionProgListTitle;
    this.tvSelfRestrictionText1 = tvSelfRestrictionText1;
    this.tvSelfRestrictionText2 = tvSelfRestrictionText2;
    this.tvSelfRestrictionText3 = tvSelfRestrictionText3;
    this.tvSelfRestrictionText4 = tvSelfRestrictionText4;
    this.tvSelfRestrictionText5 = tvSelfRestrictionText5;
    this.tvSelfRestrictionText6 = tvSelfRestrictionText6;
    this.tvSelfRestrictionTitle = tvSelfRestrictionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRestrictionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_self_restriction_description;
      AppCompatTextView tvSelfRestrictionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionDescription == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_help_center;
      AppCompatTextView tvSelfRestrictionHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_help_center_address;
      AppCompatTextView tvSelfRestrictionHelpCenterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionHelpCenterAddress == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_help_center_city;
      AppCompatTextView tvSelfRestrictionHelpCenterCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionHelpCenterCity == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_help_center_org;
      AppCompatTextView tvSelfRestrictionHelpCenterOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionHelpCenterOrg == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_prog_list_title;
      AppCompatTextView tvSelfRestrictionProgListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionProgListTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_text1;
      AppCompatTextView tvSelfRestrictionText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionText1 == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_text2;
      AppCompatTextView tvSelfRestrictionText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionText2 == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_text3;
      AppCompatTextView tvSelfRestrictionText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionText3 == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_text4;
      AppCompatTextView tvSelfRestrictionText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionText4 == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_text5;
      AppCompatTextView tvSelfRestrictionText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionText5 == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_text6;
      AppCompatTextView tvSelfRestrictionText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionText6 == null) {
        break missingId;
      }

      id = R.id.tv_self_restriction_title;
      AppCompatTextView tvSelfRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRestrictionTitle == null) {
        break missingId;
      }

      return new FragmentSelfRestrictionBinding((NestedScrollView) rootView, tvSelfRestrictionDescription, tvSelfRestrictionHelpCenter, tvSelfRestrictionHelpCenterAddress, tvSelfRestrictionHelpCenterCity, tvSelfRestrictionHelpCenterOrg, tvSelfRestrictionProgListTitle, tvSelfRestrictionText1, tvSelfRestrictionText2, tvSelfRestrictionText3, tvSelfRestrictionText4, tvSelfRestrictionText5, tvSelfRestrictionText6, tvSelfRestrictionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
