/*
 * Binds the fragment_loto3_lottery_combination layout, whose root is a LinearLayout, to two inner
 * LinearLayouts, five nested bindings for included sub-layouts and three RecyclerViews. bind walks
 * the ten ids in field order. For each included layout it finds the root view of that include and
 * immediately builds the sub-layout's own binding from it, so nested bindings are created before
 * the remaining ids here are checked. The private constructor runs only when every lookup has
 * succeeded; a missing id makes bind throw. Callers reach views inside an include through the
 * matching nested binding field, not through this class.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentLoto3LotteryCombinationBinding implements ViewBinding {
  /**
   * This is the layout root; bind casts its input to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout: the assignment in bind casts the lookup result to that type, so a
   * view with this id of another class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clCommonCombinationContentLayout;

  @NonNull
  public final LinearLayout clCommonCombinationHeaderLayout;

  /**
   * This field holds a binding object, not a view; bind finds the included layout's root by the
   * include id and passes it to the nested class's bind.
   */
  @NonNull
  public final PartLotteryCombinationCancelAutoBtnsBinding includeCommonCombinationCancelAutoBtns;

  @NonNull
  public final ElCommonCombinationHeaderBinding includeCommonCombinationHeader;

  @NonNull
  public final ElCommonCombinationHeaderCheckMyselfBinding includeCommonCombinationHeaderCheckMyself;

  @NonNull
  public final ElCommonLotteryCombinationFooterBinding includeCommonLotteryCombinationFooter;

  @NonNull
  public final ElLoto3CombinationTypeBtnsBinding includeLoto3CombinationHeaderBtns;

  /**
   * The binding only hands out these three RecyclerView references; it sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvLoto3CombinationList1;

  @NonNull
  public final RecyclerView rvLoto3CombinationList2;

  @NonNull
  public final RecyclerView rvLoto3CombinationList3;

  /**
   * The constructor is private and receives the nested bindings already built, not the root views
   * of the includes.
   */
  private FragmentLoto3LotteryCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCommonCombinationContentLayout,
      @NonNull LinearLayout clCommonCombinationHeaderLayout,
      @NonNull PartLotteryCombinationCancelAutoBtnsBinding includeCommonCombinationCancelAutoBtns,
      @NonNull ElCommonCombinationHeaderBinding includeCommonCombinationHeader,
      @NonNull ElCommonCombinationHeaderCheckMyselfBinding includeCommonCombinationHeaderCheckMyself,
      @NonNull ElCommonLotteryCombinationFooterBinding includeCommonLotteryCombinationFooter,
      @NonNull ElLoto3CombinationTypeBtnsBinding includeLoto3CombinationHeaderBtns,
      @NonNull RecyclerView rvLoto3CombinationList1, @NonNull RecyclerView rvLoto3CombinationList2,
      @NonNull RecyclerView rvLoto3CombinationList3) {
    this.rootView = rootView;
    this.clCommonCombinationContentLayout = clCommonCombinationContentLayout;
    this.clCommonCombinationHeaderLayout = clCommonCombinationHeaderLayout;
    this.includeCommonCombinationCancelAutoBtns = includeCommonCombinationCancelAutoBtns;
    this.includeCommonCombinationHeader = includeCommonCombinationHeader;
    this.includeCommonCombinationHeaderCheckMyself = includeCommonCombinationHeaderCheckMyself;
    this.includeCommonLotteryCombinationFooter = includeCommonLotteryCombinationFooter;
    this.includeLoto3CombinationHeaderBtns = includeLoto3CombinationHeaderBtns;
    this.rvLoto3CombinationList1 = rvLoto3CombinationList1;
    this.rvLoto3CombinationList2 = rvLoto3CombinationList2;
    this.rvLoto3CombinationList3 = rvLoto3CombinationList3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoto3LotteryCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoto3LotteryCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves here only to produce layout params for the root; attaching is a separate
    // addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_loto3_lottery_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ten ids in order and either builds the binding or throws on the first id not found.
   */
  @NonNull
  public static FragmentLoto3LotteryCombinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns inside it when all are found.
    int id;
    missingId: {
      id = R.id.cl_common_combination_content_layout;
      LinearLayout clCommonCombinationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCommonCombinationContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_common_combination_header_layout;
      LinearLayout clCommonCombinationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCommonCombinationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.include_common_combination_cancel_auto_btns;
      // The include's root is fetched as a plain View; typed access to its contents comes from the
      // nested binding built on the next step.
      View includeCommonCombinationCancelAutoBtns = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationCancelAutoBtns == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so the included layout's own
      // views are resolved here. If a later id such as rv_loto3_combination_list2 is missing, the
      // nested bindings made so far are dropped and bind throws.
      PartLotteryCombinationCancelAutoBtnsBinding binding_includeCommonCombinationCancelAutoBtns = PartLotteryCombinationCancelAutoBtnsBinding.bind(includeCommonCombinationCancelAutoBtns);

      id = R.id.include_common_combination_header;
      View includeCommonCombinationHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationHeader == null) {
        break missingId;
      }
      // Same pattern as the previous include: look up the include's root by id, then bind it with
      // its own class.
      ElCommonCombinationHeaderBinding binding_includeCommonCombinationHeader = ElCommonCombinationHeaderBinding.bind(includeCommonCombinationHeader);

      id = R.id.include_common_combination_header_check_myself;
      View includeCommonCombinationHeaderCheckMyself = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationHeaderCheckMyself == null) {
        break missingId;
      }
      ElCommonCombinationHeaderCheckMyselfBinding binding_includeCommonCombinationHeaderCheckMyself = ElCommonCombinationHeaderCheckMyselfBinding.bind(includeCommonCombinationHeaderCheckMyself);

      id = R.id.include_common_lottery_combination_footer;
      View includeCommonLotteryCombinationFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonLotteryCombinationFooter == null) {
        break missingId;
      }
      ElCommonLotteryCombinationFooterBinding binding_includeCommonLotteryCombinationFooter = ElCommonLotteryCombinationFooterBinding.bind(includeCommonLotteryCombinationFooter);

      id = R.id.include_loto3_combination_header_btns;
      View includeLoto3CombinationHeaderBtns = ViewBindings.findChildViewById(rootView, id);
      if (includeLoto3CombinationHeaderBtns == null) {
        break missingId;
      }
      ElLoto3CombinationTypeBtnsBinding binding_includeLoto3CombinationHeaderBtns = ElLoto3CombinationTypeBtnsBinding.bind(includeLoto3CombinationHeaderBtns);

      id = R.id.rv_loto3_combination_list1;
      RecyclerView rvLoto3CombinationList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvLoto3CombinationList1 == null) {
        break missingId;
      }

      id = R.id.rv_loto3_combination_list2;
      RecyclerView rvLoto3CombinationList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLoto3CombinationList2 == null) {
        break missingId;
      }

      id = R.id.rv_loto3_combination_list3;
      RecyclerView rvLoto3CombinationList3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLoto3CombinationList3 == null) {
        break missingId;
      }

      // The constructor receives the nested bindings rather than the include views; the cast
      // requires the bound root to be a LinearLayout.
      return new FragmentLoto3LotteryCombinationBinding((LinearLayout) rootView,
          clCommonCombinationContentLayout, clCommonCombinationHeaderLayout,
          binding_includeCommonCombinationCancelAutoBtns, binding_includeCommonCombinationHeader,
          binding_includeCommonCombinationHeaderCheckMyself,
          binding_includeCommonLotteryCombinationFooter, binding_includeLoto3CombinationHeaderBtns,
          rvLoto3CombinationList1, rvLoto3CombinationList2, rvLoto3CombinationList3);
    }
    // id holds the id that failed, which for an include is the include's own id; an exception
    // thrown inside a nested bind propagates directly and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
