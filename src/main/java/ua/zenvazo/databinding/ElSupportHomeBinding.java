/*
 * Binds the el_support_home layout: a ConstraintLayout root holding a Guideline, two
 * AppCompatImageViews and two AppCompatTextViews. Inflation and binding follow one path, inflate
 * building the tree and bind resolving each child by id in declaration order. bind throws as soon
 * as one child is absent, so a holder always has all five references set.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElSupportHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that only positions constraints and is not drawn. It
   * is still a required child here, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineSupportHomeHalfVertical;

  @NonNull
  public final AppCompatImageView ivSupportHomeEmail;

  @NonNull
  public final AppCompatImageView ivSupportHomePhone;

  @NonNull
  public final AppCompatTextView tvSupportHomeResponsibleGame;

  @NonNull
  public final AppCompatTextView tvSupportHomeTitle;

  /**
   * Only reachable from bind, which has already checked every view and cast the root.
   */
  private ElSupportHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineSupportHomeHalfVertical,
      @NonNull AppCompatImageView ivSupportHomeEmail,
      @NonNull AppCompatImageView ivSupportHomePhone,
      @NonNull AppCompatTextView tvSupportHomeResponsibleGame,
      @NonNull AppCompatTextView tvSupportHomeTitle) {
    this.rootView = rootView;
    this.guidelineSupportHomeHalfVertical = guidelineSupportHomeHalfVertical;
    this.ivSupportHomeEmail = ivSupportHomeEmail;
    this.ivSupportHomePhone = ivSupportHomePhone;
    this.tvSupportHomeResponsibleGame = tvSupportHomeResponsibleGame;
    this.tvSupportHomeTitle = tvSupportHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no container and no
   * parent-derived layout params.
   */
  @NonNull
  public static ElSupportHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; the root is added by hand afterwards, and that
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ElSupportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_support_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other type passes every lookup and then fails on the
   * cast in the return statement.
   */
  @NonNull
  public static ElSupportHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run top to bottom. If both icons were missing, only iv_support_home_email would be
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.guideline_support_home_half_vertical;
      Guideline guidelineSupportHomeHalfVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSupportHomeHalfVertical == null) {
        break missingId;
      }

      id = R.id.iv_support_home_email;
      AppCompatImageView ivSupportHomeEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportHomeEmail == null) {
        break missingId;
      }

      id = R.id.iv_support_home_phone;
      AppCompatImageView ivSupportHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportHomePhone == null) {
        break missingId;
      }

      id = R.id.tv_support_home_responsible_game;
      AppCompatTextView tvSupportHomeResponsibleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportHomeResponsibleGame == null) {
        break missingId;
      }

      id = R.id.tv_support_home_title;
      AppCompatTextView tvSupportHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportHomeTitle == null) {
        break missingId;
      }

      // Argument order mirrors the private constructor; the two image views share a type, so
      // swapping them would go unnoticed by the compiler.
      return new ElSupportHomeBinding((ConstraintLayout) rootView, guidelineSupportHomeHalfVertical,
          ivSupportHomeEmail, ivSupportHomePhone, tvSupportHomeResponsibleGame, tvSupportHomeTitle);
    }
    // id still holds the last id tried, which is the one that came back null, because the normal
    // path returns before reaching here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
