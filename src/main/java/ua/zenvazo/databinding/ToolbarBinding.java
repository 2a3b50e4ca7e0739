/*
 * Binds the toolbar layout: a LinearLayout root holding three AppCompatImageViews and two
 * AppCompatTextViews, all exposed as final fields. bind resolves those five children in order and
 * throws on the first missing id; the toolbarMain field is not looked up but taken from the root
 * itself.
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

import ua.zenvazo.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainToolbarBack;

  @NonNull
  public final AppCompatImageView ivMainToolbarIcon;

  @NonNull
  public final AppCompatImageView ivMainToolbarProfile;

  /**
   * Refers to the same object as getRoot(), because bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout toolbarMain;

  @NonNull
  public final AppCompatTextView tvMainToolbarBalance;

  @NonNull
  public final AppCompatTextView tvMainToolbarTitle;

  private ToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMainToolbarBack, @NonNull AppCompatImageView ivMainToolbarIcon,
      @NonNull AppCompatImageView ivMainToolbarProfile, @NonNull LinearLayout toolbarMain,
      @NonNull AppCompatTextView tvMainToolbarBalance,
      @NonNull AppCompatTextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.ivMainToolbarBack = ivMainToolbarBack;
    this.ivMainToolbarIcon = ivMainToolbarIcon;
    this.ivMainToolbarProfile = ivMainToolbarProfile;
    this.toolbarMain = toolbarMain;
    this.tvMainToolbarBalance = tvMainToolbarBalance;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives the parent only for layout params; any attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_main_toolbar_back;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when rootView is not a ViewGroup.
      AppCompatImageView ivMainToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_main_toolbar_icon;
      AppCompatImageView ivMainToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainToolbarIcon == null) {
        break missingId;
      }

      id = R.id.iv_main_toolbar_profile;
      AppCompatImageView ivMainToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMainToolbarProfile == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, so this step cannot hit the
      // missing-view path and leaves id unchanged; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout toolbarMain = (LinearLayout) rootView;

      // Lookups resume after the root assignment; a failure from here on reports the balance or
      // title id.
      id = R.id.tv_main_toolbar_balance;
      AppCompatTextView tvMainToolbarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      AppCompatTextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as toolbarMain, so both references
      // point to the same LinearLayout.
      return new ToolbarBinding((LinearLayout) rootView, ivMainToolbarBack, ivMainToolbarIcon,
          ivMainToolbarProfile, toolbarMain, tvMainToolbarBalance, tvMainToolbarTitle);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
