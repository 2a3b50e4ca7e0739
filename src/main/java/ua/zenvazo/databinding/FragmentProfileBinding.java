/*
 * Holds typed references to the views of the fragment_profile layout: a LinearLayout root with two
 * toolbar icons, a further LinearLayout, a Material TabLayout, two balance text views and a view
 * pager. inflate builds the tree and bind resolves all seven views by ID. bind constructs the
 * binding only when none is missing and otherwise throws a NullPointerException that names the
 * first absent ID.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.zenvazo.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfileToolbarBack;

  @NonNull
  public final AppCompatImageView ivProfileToolbarSettings;

  @NonNull
  public final TabLayout tabLayoutProfile;

  @NonNull
  public final LinearLayout toolbarMain;

  @NonNull
  public final AppCompatTextView tvProfileBalance;

  @NonNull
  public final AppCompatTextView tvProfileOnYourBalance;

  @NonNull
  public final ViewPager viewPagerProfileContainer;

  /**
   * Reached only through bind, which ensures each argument is non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivProfileToolbarBack,
      @NonNull AppCompatImageView ivProfileToolbarSettings, @NonNull TabLayout tabLayoutProfile,
      @NonNull LinearLayout toolbarMain, @NonNull AppCompatTextView tvProfileBalance,
      @NonNull AppCompatTextView tvProfileOnYourBalance,
      @NonNull ViewPager viewPagerProfileContainer) {
    this.rootView = rootView;
    this.ivProfileToolbarBack = ivProfileToolbarBack;
    this.ivProfileToolbarSettings = ivProfileToolbarSettings;
    this.tabLayoutProfile = tabLayoutProfile;
    this.toolbarMain = toolbarMain;
    this.tvProfileBalance = tvProfileBalance;
    this.tvProfileOnYourBalance = tvProfileOnYourBalance;
    this.viewPagerProfileContainer = viewPagerProfileContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the root detached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater make layout params for that
    // parent type without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, the type the return casts it to; otherwise a
   * ClassCastException follows the lookups.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each null lookup jumps past the return to the throw. Because id is set just before each
    // lookup, the message names the view that failed, and when several are missing the earliest in
    // this order is reported.
    missingId: {
      id = R.id.iv_profile_toolbar_back;
      AppCompatImageView ivProfileToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_profile_toolbar_settings;
      AppCompatImageView ivProfileToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileToolbarSettings == null) {
        break missingId;
      }

      id = R.id.tab_layout_profile;
      TabLayout tabLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      LinearLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tv_profile_balance;
      AppCompatTextView tvProfileBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBalance == null) {
        break missingId;
      }

      id = R.id.tv_profile_on_your_balance;
      AppCompatTextView tvProfileOnYourBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileOnYourBalance == null) {
        break missingId;
      }

      id = R.id.view_pager_profile_container;
      ViewPager viewPagerProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfileContainer == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, ivProfileToolbarBack,
          ivProfileToolbarSettings, tabLayoutProfile, toolbarMain, tvProfileBalance,
          tvProfileOnYourBalance, viewPagerProfileContainer);
    }
    // Builds the message from the full resource name, for example package:id/tab_layout_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
