/*
 * Collects typed references to the fragment_menu layout under a ConstraintLayout root. The layout
 * has a card with a download button, a ConstraintLayout stored as progressBarHome, and fourteen
 * TextView menu entries. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all seventeen children by ID in field order. It either builds the binding with every
 * one of them or throws with the name of the first one missing.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadNewVersion;

  @NonNull
  public final CardView cvNewVersion;

  /**
   * The view under progress_bar_home is held as a ConstraintLayout. The assignment in bind casts
   * it, so a different view type at that ID raises ClassCastException.
   */
  @NonNull
  public final ConstraintLayout progressBarHome;

  @NonNull
  public final TextView tvMenuAboutCompany;

  @NonNull
  public final TextView tvMenuCheckMyself;

  @NonNull
  public final TextView tvMenuContacts;

  @NonNull
  public final TextView tvMenuFavouriteCombinations;

  @NonNull
  public final TextView tvMenuNews;

  @NonNull
  public final TextView tvMenuProfile;

  @NonNull
  public final TextView tvMenuResponsibleGame;

  @NonNull
  public final TextView tvMenuResults;

  @NonNull
  public final TextView tvMenuScanTickets;

  @NonNull
  public final TextView tvMenuSettings;

  @NonNull
  public final TextView tvMenuStatistics;

  @NonNull
  public final TextView tvMenuSupport;

  @NonNull
  public final TextView tvMenuTickets;

  @NonNull
  public final TextView tvMenuUnitPos;

  /**
   * Takes the root plus all seventeen children in field order. It is private, so only bind creates
   * instances, and only after every lookup has succeeded.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadNewVersion, @NonNull CardView cvNewVersion,
      @NonNull ConstraintLayout progressBarHome, @NonNull TextView tvMenuAboutCompany,
      @NonNull TextView tvMenuCheckMyself, @NonNull TextView tvMenuContacts,
      @NonNull TextView tvMenuFavouriteCombinations, @NonNull TextView tvMenuNews,
      @NonNull TextView tvMenuProfile, @NonNull TextView tvMenuResponsibleGame,
      @NonNull TextView tvMenuResults, @NonNull TextView tvMenuScanTickets,
      @NonNull TextView tvMenuSettings, @NonNull TextView tvMenuStatistics,
      @NonNull TextView tvMenuSupport, @NonNull TextView tvMenuTickets,
      @NonNull TextView tvMenuUnitPos) {
    this.rootView = rootView;
    this.btnDownloadNewVersion = btnDownloadNewVersion;
    this.cvNewVersion = cvNewVersion;
    this.progressBarHome = progressBarHome;
    this.tvMenuAboutCompany = tvMenuAboutCompany;
    this.tvMenuCheckMyself = tvMenuCheckMyself;
    this.tvMenuContacts = tvMenuContacts;
    this.tvMenuFavouriteCombinations = tvMenuFavouriteCombinations;
    this.tvMenuNews = tvMenuNews;
    this.tvMenuProfile = tvMenuProfile;
    this.tvMenuResponsibleGame = tvMenuResponsibleGame;
    this.tvMenuResults = tvMenuResults;
    this.tvMenuScanTickets = tvMenuScanTickets;
    this.tvMenuSettings = tvMenuSettings;
    this.tvMenuStatistics = tvMenuStatistics;
    this.tvMenuSupport = tvMenuSupport;
    this.tvMenuTickets = tvMenuTickets;
    this.tvMenuUnitPos = tvMenuUnitPos;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root. Attaching happens only in the check
    // below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The seventeen lookups run from top to bottom, and id is overwritten before each one. If
    // tv_menu_news and tv_menu_unit_pos are both absent, only tv_menu_news is reported, because
    // its check comes first.
    missingId: {
      id = R.id.btn_download_new_version;
      Button btnDownloadNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadNewVersion == null) {
        break missingId;
      }

      id = R.id.cv_new_version;
      CardView cvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (cvNewVersion == null) {
        break missingId;
      }

      id = R.id.progress_bar_home;
      // findChildViewById returns a generic type, so the cast to ConstraintLayout happens at this
      // assignment, as it does for each typed lookup here.
      ConstraintLayout progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.tv_menu_about_company;
      TextView tvMenuAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAboutCompany == null) {
        break missingId;
      }

      id = R.id.tv_menu_check_myself;
      TextView tvMenuCheckMyself = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCheckMyself == null) {
        break missingId;
      }

      id = R.id.tv_menu_contacts;
      TextView tvMenuContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuContacts == null) {
        break missingId;
      }

      id = R.id.tv_menu_favourite_combinations;
      TextView tvMenuFavouriteCombinations = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFavouriteCombinations == null) {
        break missingId;
      }

      id = R.id.tv_menu_news;
      TextView tvMenuNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNews == null) {
        break missingId;
      }

      id = R.id.tv_menu_profile;
      TextView tvMenuProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProfile == null) {
        break missingId;
      }

      id = R.id.tv_menu_responsible_game;
      TextView tvMenuResponsibleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuResponsibleGame == null) {
        break missingId;
      }

      id = R.id.tv_menu_results;
      TextView tvMenuResults = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuResults == null) {
        break missingId;
      }

      id = R.id.tv_menu_scan_tickets;
      TextView tvMenuScanTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuScanTickets == null) {
        break missingId;
      }

      id = R.id.tv_menu_settings;
      TextView tvMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSettings == null) {
        break missingId;
      }

      id = R.id.tv_menu_statistics;
      TextView tvMenuStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuStatistics == null) {
        break missingId;
      }

      id = R.id.tv_menu_support;
      TextView tvMenuSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSupport == null) {
        break missingId;
      }

      id = R.id.tv_menu_tickets;
      TextView tvMenuTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTickets == null) {
        break missingId;
      }

      id = R.id.tv_menu_unit_pos;
      TextView tvMenuUnitPos = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuUnitPos == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The arguments follow the order
      // of the constructor parameters.
      return new FragmentMenuBinding((ConstraintLayout) rootView, btnDownloadNewVersion,
          cvNewVersion, progressBarHome, tvMenuAboutCompany, tvMenuCheckMyself, tvMenuContacts,
          tvMenuFavouriteCombinations, tvMenuNews, tvMenuProfile, tvMenuResponsibleGame,
          tvMenuResults, tvMenuScanTickets, tvMenuSettings, tvMenuStatistics, tvMenuSupport,
          tvMenuTickets, tvMenuUnitPos);
    }
    // Resolves the saved ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
