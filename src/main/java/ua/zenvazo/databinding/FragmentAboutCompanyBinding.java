/*
 * Wraps one inflated about-company layout and exposes its button, frame container and text views
 * as typed fields, so callers avoid repeated lookups. Both inflate overloads inflate
 * R.layout.fragment_about_company and hand the root to bind. Bind finds each required child by id
 * in a fixed order and builds the object through the private constructor. It stops at the first id
 * it cannot find and throws a NullPointerException naming that id, so a returned instance has
 * every field set. Instances hold no state besides these view references, which are fixed at
 * construction.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Implementing ViewBinding lets any code that takes a ViewBinding reach the layout's top view
 * through getRoot. The class is final and its constructor private, so inflate and bind are the
 * only ways to get an instance.
 */
public final class FragmentAboutCompanyBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given root to that class; a root of any other
   * class makes bind fail with a ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every field here it is final and set once by the constructor, so it points to the same
   * view for the life of this object.
   */
  @NonNull
  public final AppCompatButton btnAboutCompanyDetails;

  /**
   * The binding only keeps this reference and puts nothing inside the container itself.
   */
  @NonNull
  public final FrameLayout frameLayoutYoutubePlayerAboutCompany;

  /**
   * From here on the text views are typed AppCompatTextView; the generic findChildViewById result
   * is cast at each assignment in bind, so a view of another class under the same id fails there
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAboutBingoDescription;

  @NonNull
  public final AppCompatTextView tvAboutCompanyBingoDate;

  @NonNull
  public final AppCompatTextView tvAboutCompanyBingoTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyDescription;

  @NonNull
  public final AppCompatTextView tvAboutCompanyEstDate;

  @NonNull
  public final AppCompatTextView tvAboutCompanyEstTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyEvolutionTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyFavGameDate;

  @NonNull
  public final AppCompatTextView tvAboutCompanyFavGameTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyGoodLuckDate;

  @NonNull
  public final AppCompatTextView tvAboutCompanyGoodLuckTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyJackpots;

  @NonNull
  public final AppCompatTextView tvAboutCompanyLicense;

  @NonNull
  public final AppCompatTextView tvAboutCompanyLicenseFour;

  @NonNull
  public final AppCompatTextView tvAboutCompanyLicenseOne;

  @NonNull
  public final AppCompatTextView tvAboutCompanyLicenseThree;

  @NonNull
  public final AppCompatTextView tvAboutCompanyLicenseTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyLicenseTwo;

  @NonNull
  public final AppCompatTextView tvAboutCompanyMillions;

  @NonNull
  public final AppCompatTextView tvAboutCompanyNewLevelDate;

  @NonNull
  public final AppCompatTextView tvAboutCompanyNewLevelTitle;

  @NonNull
  public final AppCompatTextView tvAboutCompanyShortDescription;

  @NonNull
  public final AppCompatTextView tvAboutCompanyUniqLottery;

  @NonNull
  public final AppCompatTextView tvAboutCompanyWhatNumbersSay;

  @NonNull
  public final AppCompatTextView tvAboutCompanyWins;

  @NonNull
  public final AppCompatTextView tvAboutEstDescription;

  @NonNull
  public final AppCompatTextView tvAboutFavGameDescription;

  @NonNull
  public final AppCompatTextView tvAboutGoodLuckDescription;

  @NonNull
  public final AppCompatTextView tvAboutNewLevelDescription;

  private FragmentAboutCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAboutCompanyDetails,
      @NonNull FrameLayout frameLayoutYoutubePlayerAboutCompany,
      @NonNull AppCompatTextView tvAboutBingoDescription,
      @NonNull AppCompatTextView tvAboutCompanyBingoDate,
      @NonNull AppCompatTextView tvAboutCompanyBingoTitle,
      @NonNull AppCompatTextView tvAboutCompanyDescription,
      @NonNull AppCompatTextView tvAboutCompanyEstDate,
      @NonNull AppCompatTextView tvAboutCompanyEstTitle,
      @NonNull AppCompatTextView tvAboutCompanyEvolutionTitle,
      @NonNull AppCompatTextView tvAboutCompanyFavGameDate,
      @NonNull AppCompatTextView tvAboutCompanyFavGameTitle,
      @NonNull AppCompatTextView tvAboutCompanyGoodLuckDate,
      @NonNull AppCompatTextView tvAboutCompanyGoodLuckTitle,
      @NonNull AppCompatTextView tvAboutCompanyJackpots,
      @NonNull AppCompatTextView tvAboutCompanyLicense,
      @NonNull AppCompatTextView tvAboutCompanyLicenseFour,
      @NonNull AppCompatTextView tvAboutCompanyLicenseOne,
      @NonNull AppCompatTextView tvAboutCompanyLicenseThree,
      @NonNull AppCompatTextView tvAboutCompanyLicenseTitle,
      @NonNull AppCompatTextView tvAboutCompanyLicenseTwo,
      @NonNull AppCompatTextView tvAboutCompanyMillions,
      @NonNull AppCompatTextView tvAboutCompanyNewLevelDate,
      @NonNull AppCompatTextView tvAboutCompanyNewLevelTitle,
      @NonNull AppCompatTextView tvAboutCompanyShortDescription,
      @NonNull AppCompatTextView tvAboutCompanyUniqLottery,
      @NonNull AppCompatTextView tvAboutCompanyWhatNumbersSay,
      @NonNull AppCompatTextView tvAboutCompanyWins,
      @NonNull AppCompatTextView tvAboutEstDescription,
      @NonNull AppCompatTextView tvAboutFavGameDescription,
      @NonNull AppCompatTextView tvAboutGoodLuckDescription,
      @NonNull AppCompatTextView tvAboutNewLevelDescription) {
    this.rootView = rootView;
    this.btnAboutCompanyDetails = btnAboutCompanyDetails;
    this.frameLayoutYoutubePlayerAboutCompany = frameLayoutYoutubePlayerAboutCompany;
    this.tvAboutBingoDescription = tvAboutBingoDescription;
    this.tvAboutCompanyBingoDate = tvAboutCompanyBingoDate;
    this.tvAboutCompanyBingoTitle = tvAboutCompanyBingoTitle;
    this.tvAboutCompanyDescription = tvAboutCompanyDescription;
    this.tvAboutCompanyEstDate = tvAboutCompanyEstDate;
    this.tvAboutCompanyEstTitle = tvAboutCompanyEstTitle;
    this.tvAboutCompanyEvolutionTitle = tvAboutCompanyEvolutionTitle;
    this.tvAboutCompanyFavGameDate = tvAboutCompanyFavGameDate;
    this.tvAboutCompanyFavGameTitle = tvAboutCompanyFavGameTitle;
    this.tvAboutCompanyGoodLuckDate = tvAboutCompanyGoodLuckDate;
    this.tvAboutCompanyGoodLuckTitle = tvAboutCompanyGoodLuckTitle;
    this.tvAboutCompanyJackpots = tvAboutCompanyJackpots;
    this.tvAboutCompanyLicense = tvAboutCompanyLicense;
    this.tvAboutCompanyLicenseFour = tvAboutCompanyLicenseFour;
    this.tvAboutCompanyLicenseOne = tvAboutCompanyLicenseOne;
    this.tvAboutCompanyLicenseThree = tvAboutCompanyLicenseThree;
    this.tvAboutCompanyLicenseTitle = tvAboutCompanyLicenseTitle;
    this.tvAboutCompanyLicenseTwo = tvAboutCompanyLicenseTwo;
    this.tvAboutCompanyMillions = tvAboutCompanyMillions;
    this.tvAboutCompanyNewLevelDate = tvAboutCompanyNewLevelDate;
    this.tvAboutCompanyNewLevelTitle = tvAboutCompanyNewLevelTitle;
    this.tvAboutCompanyShortDescription = tvAboutCompanyShortDescription;
    this.tvAboutCompanyUniqLottery = tvAboutCompanyUniqLottery;
    this.tvAboutCompanyWhatNumbersSay = tvAboutCompanyWhatNumbersSay;
    this.tvAboutCompanyWins = tvAboutCompanyWins;
    this.tvAboutEstDescription = tvAboutEstDescription;
    this.tvAboutFavGameDescription = tvAboutFavGameDescription;
    this.tvAboutGoodLuckDescription = tvAboutGoodLuckDescription;
    this.tvAboutNewLevelDescription = tvAboutNewLevelDescription;
  }

  /**
   * Returns the same object that bind received, with the narrowed return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root gets no layout
   * parameters from a container and stays unattached.
   */
  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the inflated root even when attachToParent is
   * false; when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentAboutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than the parent, which
    // is the view bind needs; attaching, if asked, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_about_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added on the lines above stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, so the view passed in must be
   * the layout root, a NestedScrollView, with all required ids among the views under it.
   */
  @NonNull
  public static FragmentAboutCompanyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // The labeled block serves as a forward jump: every failed lookup breaks out to the error code
    // after it, and the only normal exit is the return at its end.
    missingId: {
      // Lookups run in alphabetical field order; if the button and frame layout are found but
      // tv_about_bingo_description is not, the third check breaks with id still holding
      // R.id.tv_about_bingo_description, and later ids are never searched.
      id = R.id.btn_about_company_details;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent, which the next check turns into a break.
      AppCompatButton btnAboutCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutCompanyDetails == null) {
        break missingId;
      }

      // Each step repeats set id, look up, break on null; adding a view to this binding needs such
      // a step plus a field, a constructor parameter and an argument in the final call, all in
      // matching order.
      id = R.id.frame_layout_youtube_player_about_company;
      FrameLayout frameLayoutYoutubePlayerAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutYoutubePlayerAboutCompany == null) {
        break missingId;
      }

      id = R.id.tv_about_bingo_description;
      AppCompatTextView tvAboutBingoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutBingoDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_company_bingo_date;
      AppCompatTextView tvAboutCompanyBingoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyBingoDate == null) {
        break missingId;
      }

      id = R.id.tv_about_company_bingo_title;
      AppCompatTextView tvAboutCompanyBingoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyBingoTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_description;
      AppCompatTextView tvAboutCompanyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_company_est_date;
      AppCompatTextView tvAboutCompanyEstDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyEstDate == null) {
        break missingId;
      }

      id = R.id.tv_about_company_est_title;
      AppCompatTextView tvAboutCompanyEstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyEstTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_evolution_title;
      AppCompatTextView tvAboutCompanyEvolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyEvolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_fav_game_date;
      AppCompatTextView tvAboutCompanyFavGameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyFavGameDate == null) {
        break missingId;
      }

      id = R.id.tv_about_company_fav_game_title;
      AppCompatTextView tvAboutCompanyFavGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyFavGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_good_luck_date;
      AppCompatTextView tvAboutCompanyGoodLuckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyGoodLuckDate == null) {
        break missingId;
      }

      id = R.id.tv_about_company_good_luck_title;
      AppCompatTextView tvAboutCompanyGoodLuckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyGoodLuckTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_jackpots;
      AppCompatTextView tvAboutCompanyJackpots = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyJackpots == null) {
        break missingId;
      }

      id = R.id.tv_about_company_license;
      AppCompatTextView tvAboutCompanyLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyLicense == null) {
        break missingId;
      }

      id = R.id.tv_about_company_license_four;
      AppCompatTextView tvAboutCompanyLicenseFour = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyLicenseFour == null) {
        break missingId;
      }

      id = R.id.tv_about_company_license_one;
      AppCompatTextView tvAboutCompanyLicenseOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyLicenseOne == null) {
        break missingId;
      }

      id = R.id.tv_about_company_license_three;
      AppCompatTextView tvAboutCompanyLicenseThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyLicenseThree == null) {
        break missingId;
      }

      id = R.id.tv_about_company_license_title;
      AppCompatTextView tvAboutCompanyLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_license_two;
      AppCompatTextView tvAboutCompanyLicenseTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyLicenseTwo == null) {
        break missingId;
      }

      id = R.id.tv_about_company_millions;
      AppCompatTextView tvAboutCompanyMillions = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyMillions == null) {
        break missingId;
      }

      id = R.id.tv_about_company_new_level_date;
      AppCompatTextView tvAboutCompanyNewLevelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyNewLevelDate == null) {
        break missingId;
      }

      id = R.id.tv_about_company_new_level_title;
      AppCompatTextView tvAboutCompanyNewLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyNewLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_company_short_description;
      AppCompatTextView tvAboutCompanyShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyShortDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_company_uniq_lottery;
      AppCompatTextView tvAboutCompanyUniqLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyUniqLottery == null) {
        break missingId;
      }

      id = R.id.tv_about_company_what_numbers_say;
      AppCompatTextView tvAboutCompanyWhatNumbersSay = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyWhatNumbersSay == null) {
        break missingId;
      }

      id = R.id.tv_about_company_wins;
      AppCompatTextView tvAboutCompanyWins = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCompanyWins == null) {
        break missingId;
      }

      id = R.id.tv_about_est_description;
      AppCompatTextView tvAboutEstDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutEstDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_fav_game_description;
      AppCompatTextView tvAboutFavGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutFavGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_good_luck_description;
      AppCompatTextView tvAboutGoodLuckDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutGoodLuckDescription == null) {
        break missingId;
      }

      // Passing this check means all thirty-one children were found.
      id = R.id.tv_about_new_level_description;
      AppCompatTextView tvAboutNewLevelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNewLevelDescription == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed.
      return new FragmentAboutCompanyBinding((NestedScrollView) rootView, btnAboutCompanyDetails,
          frameLayoutYoutubePlayerAboutCompany, tvAboutBingoDescription, tvAboutCompanyBingoDate,
          tvAboutCompanyBingoTitle, tvAboutCompanyDescription, tvAboutCompanyEstDate,
          tvAboutCompanyEstTitle, tvAboutCompanyEvolutionTitle, tvAboutCompanyFavGameDate,
          tvAboutCompanyFavGameTitle, tvAboutCompanyGoodLuckDate, tvAboutCompanyGoodLuckTitle,
          tvAboutCompanyJackpots, tvAboutCompanyLicense, tvAboutCompanyLicenseFour,
          tvAboutCompanyLicenseOne, tvAboutCompanyLicenseThree, tvAboutCompanyLicenseTitle,
          tvAboutCompanyLicenseTwo, tvAboutCompanyMillions, tvAboutCompanyNewLevelDate,
          tvAboutCompanyNewLevelTitle, tvAboutCompanyShortDescription, tvAboutCompanyUniqLottery,
          tvAboutCompanyWhatNumbersSay, tvAboutCompanyWins, tvAboutEstDescription,
          tvAboutFavGameDescription, tvAboutGoodLuckDescription, tvAboutNewLevelDescription);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
