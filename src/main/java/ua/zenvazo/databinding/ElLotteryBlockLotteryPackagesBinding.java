/*
 * Gives typed access to the seven child views of the el_lottery_block_lottery_packages layout,
 * whose root must be a ConstraintLayout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and either builds the holder or throws on
 * the first child it cannot find. bind can also be called directly on a tree that was inflated
 * elsewhere; the holder only keeps references and does no further work.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Instances are immutable holders: the constructor is private and sets every reference once, so
 * bind is the only way to obtain one.
 */
public final class ElLotteryBlockLotteryPackagesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires, typed as
   * ConstraintLayout instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLotteryBlockLotteryPackagesLogo;

  @NonNull
  public final LinearLayout llLotteryBlockLotteryPackagesTopLabelsLayout;

  @NonNull
  public final TextView tvLotteryBlockLotteryPackagesCirculation;

  @NonNull
  public final TextView tvLotteryBlockLotteryPackagesDate;

  @NonNull
  public final TextView tvLotteryBlockLotteryPackagesSum;

  @NonNull
  public final TextView tvLotteryBlockLotteryPackagesWinLabel;

  /**
   * Performs no checks of its own; bind has already found every argument non-null, and it cast the
   * root, before calling this.
   */
  private ElLotteryBlockLotteryPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivLotteryBlockLotteryPackagesLogo,
      @NonNull LinearLayout llLotteryBlockLotteryPackagesTopLabelsLayout,
      @NonNull TextView tvLotteryBlockLotteryPackagesCirculation,
      @NonNull TextView tvLotteryBlockLotteryPackagesDate,
      @NonNull TextView tvLotteryBlockLotteryPackagesSum,
      @NonNull TextView tvLotteryBlockLotteryPackagesWinLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivLotteryBlockLotteryPackagesLogo = ivLotteryBlockLotteryPackagesLogo;
    this.llLotteryBlockLotteryPackagesTopLabelsLayout = llLotteryBlockLotteryPackagesTopLabelsLayout;
    this.tvLotteryBlockLotteryPackagesCirculation = tvLotteryBlockLotteryPackagesCirculation;
    this.tvLotteryBlockLotteryPackagesDate = tvLotteryBlockLotteryPackagesDate;
    this.tvLotteryBlockLotteryPackagesSum = tvLotteryBlockLotteryPackagesSum;
    this.tvLotteryBlockLotteryPackagesWinLabel = tvLotteryBlockLotteryPackagesWinLabel;
  }

  /**
   * Returns the same object that was passed to bind, so it is the view a caller attaches to or
   * detaches from a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * comes back detached and without parent-derived params.
   */
  @NonNull
  public static ElLotteryBlockLotteryPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params that suit that container, while the
   * false flag keeps it from attaching the root. Attaching is then done explicitly below. If
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ElLotteryBlockLotteryPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_lottery_block_lottery_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was just added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast on return throws a
   * ClassCastException, and only after all seven lookups succeed.
   */
  @NonNull
  public static ElLotteryBlockLotteryPackagesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if only the date TextView is absent, the first four lookups succeed and id becomes
    // R.id.tv_lottery_block_lottery_packages_date. The null check then breaks out, so that id
    // reaches the message and the sum and win-label lookups never run.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_lottery_block_lottery_packages_logo;
      ImageView ivLotteryBlockLotteryPackagesLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryBlockLotteryPackagesLogo == null) {
        break missingId;
      }

      id = R.id.ll_lottery_block_lottery_packages_top_labels_layout;
      LinearLayout llLotteryBlockLotteryPackagesTopLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryBlockLotteryPackagesTopLabelsLayout == null) {
        break missingId;
      }

      id = R.id.tv_lottery_block_lottery_packages_circulation;
      TextView tvLotteryBlockLotteryPackagesCirculation = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryBlockLotteryPackagesCirculation == null) {
        break missingId;
      }

      id = R.id.tv_lottery_block_lottery_packages_date;
      TextView tvLotteryBlockLotteryPackagesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryBlockLotteryPackagesDate == null) {
        break missingId;
      }

      id = R.id.tv_lottery_block_lottery_packages_sum;
      TextView tvLotteryBlockLotteryPackagesSum = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryBlockLotteryPackagesSum == null) {
        break missingId;
      }

      id = R.id.tv_lottery_block_lottery_packages_win_label;
      TextView tvLotteryBlockLotteryPackagesWinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryBlockLotteryPackagesWinLabel == null) {
        break missingId;
      }

      // Arguments follow constructor order, which matches the lookup order above; swapping two
      // views of the same type would compile but bind the wrong widgets.
      return new ElLotteryBlockLotteryPackagesBinding((ConstraintLayout) rootView, imageView,
          ivLotteryBlockLotteryPackagesLogo, llLotteryBlockLotteryPackagesTopLabelsLayout,
          tvLotteryBlockLotteryPackagesCirculation, tvLotteryBlockLotteryPackagesDate,
          tvLotteryBlockLotteryPackagesSum, tvLotteryBlockLotteryPackagesWinLabel);
    }
    // Resource names have package:type/entry form, e.g. "ua.zenvazo:id/imageView", so the message
    // names the exact view.
    final String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message is this fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
