/*
 * Wraps the footer layout's top LinearLayout together with five included sub-layouts, each exposed
 * as its own binding object rather than as a raw view. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which finds every include by ID and binds it with its own class before it builds the instance.
 * All fields are final and set once in the private constructor, so each instance holds one fixed
 * set of references into one view tree.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElCommonLotteryCombinationFooterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each include field holds the nested binding built from that include's own top view, so its
   * children are reached through it, not through this class.
   */
  @NonNull
  public final PartLotteryCombinationBonusBallBinding includeCommonCombinationFooterBonusBall;

  @NonNull
  public final PartLotteryCombinationCountOfDrawsBinding includeCommonCombinationFooterCountOfDraws;

  @NonNull
  public final PartLotteryCombinationCountOfNumbersBinding includeCommonCombinationFooterCountOfNumbers;

  @NonNull
  public final PartLotteryCombinationRateIncreasingBinding includeCommonCombinationFooterRateIncreasing;

  @NonNull
  public final PartLotteryCombinationSystemGameBinding includeCommonCombinationFooterSystemGame;

  private ElCommonLotteryCombinationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull PartLotteryCombinationBonusBallBinding includeCommonCombinationFooterBonusBall,
      @NonNull PartLotteryCombinationCountOfDrawsBinding includeCommonCombinationFooterCountOfDraws,
      @NonNull PartLotteryCombinationCountOfNumbersBinding includeCommonCombinationFooterCountOfNumbers,
      @NonNull PartLotteryCombinationRateIncreasingBinding includeCommonCombinationFooterRateIncreasing,
      @NonNull PartLotteryCombinationSystemGameBinding includeCommonCombinationFooterSystemGame) {
    this.rootView = rootView;
    this.includeCommonCombinationFooterBonusBall = includeCommonCombinationFooterBonusBall;
    this.includeCommonCombinationFooterCountOfDraws = includeCommonCombinationFooterCountOfDraws;
    this.includeCommonCombinationFooterCountOfNumbers = includeCommonCombinationFooterCountOfNumbers;
    this.includeCommonCombinationFooterRateIncreasing = includeCommonCombinationFooterRateIncreasing;
    this.includeCommonCombinationFooterSystemGame = includeCommonCombinationFooterSystemGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElCommonLotteryCombinationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElCommonLotteryCombinationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.el_common_lottery_combination_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElCommonLotteryCombinationFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.include_common_combination_footer_bonus_ball;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the ID.
      View includeCommonCombinationFooterBonusBall = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationFooterBonusBall == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. A view missing inside this include therefore
      // throws from that bind, even when the later includes are present.
      PartLotteryCombinationBonusBallBinding binding_includeCommonCombinationFooterBonusBall = PartLotteryCombinationBonusBallBinding.bind(includeCommonCombinationFooterBonusBall);

      id = R.id.include_common_combination_footer_count_of_draws;
      View includeCommonCombinationFooterCountOfDraws = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationFooterCountOfDraws == null) {
        break missingId;
      }
      PartLotteryCombinationCountOfDrawsBinding binding_includeCommonCombinationFooterCountOfDraws = PartLotteryCombinationCountOfDrawsBinding.bind(includeCommonCombinationFooterCountOfDraws);

      id = R.id.include_common_combination_footer_count_of_numbers;
      View includeCommonCombinationFooterCountOfNumbers = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationFooterCountOfNumbers == null) {
        break missingId;
      }
      PartLotteryCombinationCountOfNumbersBinding binding_includeCommonCombinationFooterCountOfNumbers = PartLotteryCombinationCountOfNumbersBinding.bind(includeCommonCombinationFooterCountOfNumbers);

      id = R.id.include_common_combination_footer_rate_increasing;
      View includeCommonCombinationFooterRateIncreasing = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationFooterRateIncreasing == null) {
        break missingId;
      }
      PartLotteryCombinationRateIncreasingBinding binding_includeCommonCombinationFooterRateIncreasing = PartLotteryCombinationRateIncreasingBinding.bind(includeCommonCombinationFooterRateIncreasing);

      id = R.id.include_common_combination_footer_system_game;
      View includeCommonCombinationFooterSystemGame = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationFooterSystemGame == null) {
        break missingId;
      }
      PartLotteryCombinationSystemGameBinding binding_includeCommonCombinationFooterSystemGame = PartLotteryCombinationSystemGameBinding.bind(includeCommonCombinationFooterSystemGame);

      // Reached only after all five lookups and nested binds succeed. The cast needs the layout's
      // top view to be a LinearLayout, or a ClassCastException is thrown.
      return new ElCommonLotteryCombinationFooterBinding((LinearLayout) rootView,
          binding_includeCommonCombinationFooterBonusBall,
          binding_includeCommonCombinationFooterCountOfDraws,
          binding_includeCommonCombinationFooterCountOfNumbers,
          binding_includeCommonCombinationFooterRateIncreasing,
          binding_includeCommonCombinationFooterSystemGame);
    }
    // id still holds the ID that was tried last, which is the missing one. If bonus ball and count
    // of draws are found but count of numbers is not, id is
    // R.id.include_common_combination_footer_count_of_numbers, and getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
