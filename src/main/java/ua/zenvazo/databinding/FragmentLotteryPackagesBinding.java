/*
 * Holds typed references to the views of the fragment_lottery_packages layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and hand its root to bind, which
 * can also be called directly on a root that is already inflated. bind looks up each required
 * child by ID and wraps the included lottery block in its own binding. It throws with the resource
 * name of the first child it cannot find, so a binding it returns has every field set.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentLotteryPackagesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLotteryPackagesAnotherPackages;

  @NonNull
  public final Button btnLotteryPackagesEnterCombination;

  /**
   * Held as a binding rather than a plain View, so the children of the included block are reached
   * through this object.
   */
  @NonNull
  public final ElLotteryBlockLotteryPackagesBinding includeLotteryPackagesLotteryBlock;

  @NonNull
  public final ProgressBar progressBarLotteryPackages;

  @NonNull
  public final RecyclerView rvLotteryPackagesList;

  @NonNull
  public final TextView tvLotteryPackagesLabel;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FragmentLotteryPackagesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnLotteryPackagesAnotherPackages,
      @NonNull Button btnLotteryPackagesEnterCombination,
      @NonNull ElLotteryBlockLotteryPackagesBinding includeLotteryPackagesLotteryBlock,
      @NonNull ProgressBar progressBarLotteryPackages, @NonNull RecyclerView rvLotteryPackagesList,
      @NonNull TextView tvLotteryPackagesLabel) {
    this.rootView = rootView;
    this.btnLotteryPackagesAnotherPackages = btnLotteryPackagesAnotherPackages;
    this.btnLotteryPackagesEnterCombination = btnLotteryPackagesEnterCombination;
    this.includeLotteryPackagesLotteryBlock = includeLotteryPackagesLotteryBlock;
    this.progressBarLotteryPackages = progressBarLotteryPackages;
    this.rvLotteryPackagesList = rvLotteryPackagesList;
    this.tvLotteryPackagesLabel = tvLotteryPackagesLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params for the root are generated from it.
    // Attaching is left to the check below, so attachToParent set to false keeps the view
    // detached.
    View root = inflater.inflate(R.layout.fragment_lottery_packages, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryPackagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before each lookup, and the lookups run in field order, so only the first
    // missing view is reported. For example, if both the progress bar and the label are absent,
    // the message names progress_bar_lottery_packages.
    missingId: {
      id = R.id.btn_lottery_packages_another_packages;
      Button btnLotteryPackagesAnotherPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteryPackagesAnotherPackages == null) {
        break missingId;
      }

      id = R.id.btn_lottery_packages_enter_combination;
      Button btnLotteryPackagesEnterCombination = ViewBindings.findChildViewById(rootView, id);
      if (btnLotteryPackagesEnterCombination == null) {
        break missingId;
      }

      id = R.id.include_lottery_packages_lottery_block;
      View includeLotteryPackagesLotteryBlock = ViewBindings.findChildViewById(rootView, id);
      if (includeLotteryPackagesLotteryBlock == null) {
        break missingId;
      }
      // The include is first found as a plain View, and then
      // ElLotteryBlockLotteryPackagesBinding.bind binds the children inside it.
      ElLotteryBlockLotteryPackagesBinding binding_includeLotteryPackagesLotteryBlock = ElLotteryBlockLotteryPackagesBinding.bind(includeLotteryPackagesLotteryBlock);

      id = R.id.progress_bar_lottery_packages;
      ProgressBar progressBarLotteryPackages = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLotteryPackages == null) {
        break missingId;
      }

      id = R.id.rv_lottery_packages_list;
      RecyclerView rvLotteryPackagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryPackagesList == null) {
        break missingId;
      }

      id = R.id.tv_lottery_packages_label;
      TextView tvLotteryPackagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryPackagesLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new FragmentLotteryPackagesBinding((NestedScrollView) rootView,
          btnLotteryPackagesAnotherPackages, btnLotteryPackagesEnterCombination,
          binding_includeLotteryPackagesLotteryBlock, progressBarLotteryPackages,
          rvLotteryPackagesList, tvLotteryPackagesLabel);
    }
    // Turns the saved numeric ID into its package:type/entry resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
