/*
 * Holds typed references to the views of the fragment_news_pager layout: a ConstraintLayout root,
 * a toolbar with back, lottery and profile icons, date, title and lottery-title texts, a progress
 * bar and a view pager. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required view by ID in a fixed order and calls the private constructor only once all nine
 * are found. A missing view throws a NullPointerException naming the first absent ID, so every
 * returned instance has non-null fields.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.zenvazo.R;

public final class FragmentNewsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNewsPagerToolbarBack;

  @NonNull
  public final AppCompatImageView ivNewsPagerToolbarLottery;

  @NonNull
  public final AppCompatImageView ivNewsPagerToolbarProfile;

  @NonNull
  public final ProgressBar progressBarNewsPager;

  @NonNull
  public final ConstraintLayout toolbarNewsPager;

  @NonNull
  public final AppCompatTextView tvNewsPagerToolbarDate;

  @NonNull
  public final AppCompatTextView tvNewsPagerToolbarLotteryTitle;

  @NonNull
  public final AppCompatTextView tvNewsPagerToolbarTitle;

  @NonNull
  public final ViewPager viewPagerNewsPagerContainer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentNewsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNewsPagerToolbarBack,
      @NonNull AppCompatImageView ivNewsPagerToolbarLottery,
      @NonNull AppCompatImageView ivNewsPagerToolbarProfile,
      @NonNull ProgressBar progressBarNewsPager, @NonNull ConstraintLayout toolbarNewsPager,
      @NonNull AppCompatTextView tvNewsPagerToolbarDate,
      @NonNull AppCompatTextView tvNewsPagerToolbarLotteryTitle,
      @NonNull AppCompatTextView tvNewsPagerToolbarTitle,
      @NonNull ViewPager viewPagerNewsPagerContainer) {
    this.rootView = rootView;
    this.ivNewsPagerToolbarBack = ivNewsPagerToolbarBack;
    this.ivNewsPagerToolbarLottery = ivNewsPagerToolbarLottery;
    this.ivNewsPagerToolbarProfile = ivNewsPagerToolbarProfile;
    this.progressBarNewsPager = progressBarNewsPager;
    this.toolbarNewsPager = toolbarNewsPager;
    this.tvNewsPagerToolbarDate = tvNewsPagerToolbarDate;
    this.tvNewsPagerToolbarLotteryTitle = tvNewsPagerToolbarLotteryTitle;
    this.tvNewsPagerToolbarTitle = tvNewsPagerToolbarTitle;
    this.viewPagerNewsPagerContainer = viewPagerNewsPagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentNewsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the addView call below would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static FragmentNewsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // the parent type, but leaves the attaching to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_news_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws when root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other type gets through the lookups and then fails
   * the cast at the return with a ClassCastException.
   */
  @NonNull
  public static FragmentNewsPagerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the failing ID. Lookups run in the order written, so if both the
    // back icon and the view pager are absent, only the back icon is named.
    missingId: {
      id = R.id.iv_news_pager_toolbar_back;
      AppCompatImageView ivNewsPagerToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPagerToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_news_pager_toolbar_lottery;
      AppCompatImageView ivNewsPagerToolbarLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPagerToolbarLottery == null) {
        break missingId;
      }

      id = R.id.iv_news_pager_toolbar_profile;
      AppCompatImageView ivNewsPagerToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPagerToolbarProfile == null) {
        break missingId;
      }

      id = R.id.progress_bar_news_pager;
      ProgressBar progressBarNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewsPager == null) {
        break missingId;
      }

      id = R.id.toolbar_news_pager;
      ConstraintLayout toolbarNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewsPager == null) {
        break missingId;
      }

      id = R.id.tv_news_pager_toolbar_date;
      AppCompatTextView tvNewsPagerToolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsPagerToolbarDate == null) {
        break missingId;
      }

      id = R.id.tv_news_pager_toolbar_lottery_title;
      AppCompatTextView tvNewsPagerToolbarLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsPagerToolbarLotteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_news_pager_toolbar_title;
      AppCompatTextView tvNewsPagerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsPagerToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_news_pager_container;
      ViewPager viewPagerNewsPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNewsPagerContainer == null) {
        break missingId;
      }

      return new FragmentNewsPagerBinding((ConstraintLayout) rootView, ivNewsPagerToolbarBack,
          ivNewsPagerToolbarLottery, ivNewsPagerToolbarProfile, progressBarNewsPager,
          toolbarNewsPager, tvNewsPagerToolbarDate, tvNewsPagerToolbarLotteryTitle,
          tvNewsPagerToolbarTitle, viewPagerNewsPagerContainer);
    }
    // Turns the numeric ID into its resource name, for example package:id/toolbar_news_pager, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
