/*
 * Binds the views of the fragment_common_lottery_combination layout to typed fields. inflate
 * builds the view tree from that layout and passes it to bind. bind looks up each required child
 * by id, wraps the four included sub-layouts in their own binding objects and hands everything to
 * the private constructor. Lookup runs in a fixed order and stops at the first view it cannot
 * find, throwing a NullPointerException that names that id, so a caller gets either a binding with
 * every field set or no binding at all.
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

/**
 * Instances come only from bind, since the constructor is private; callers reach the root through
 * getRoot and the children through the public fields.
 */
public final class FragmentCommonLotteryCombinationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCommonCombinationContentLayout;

  @NonNull
  public final LinearLayout clCommonCombinationHeaderLayout;

  /**
   * Holds a binding object for an included layout rather than a raw view, so callers go through
   * that binding instead of searching the included view again.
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
  public final RecyclerView rvCommonCombinationList;

  private FragmentCommonLotteryCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCommonCombinationContentLayout,
      @NonNull LinearLayout clCommonCombinationHeaderLayout,
      @NonNull PartLotteryCombinationCancelAutoBtnsBinding includeCommonCombinationCancelAutoBtns,
      @NonNull ElCommonCombinationHeaderBinding includeCommonCombinationHeader,
      @NonNull ElCommonCombinationHeaderCheckMyselfBinding includeCommonCombinationHeaderCheckMyself,
      @NonNull ElCommonLotteryCombinationFooterBinding includeCommonLotteryCombinationFooter,
      @NonNull RecyclerView rvCommonCombinationList) {
    // No checks happen here: bind has already rejected every null before calling, which is what
    // makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.clCommonCombinationContentLayout = clCommonCombinationContentLayout;
    this.clCommonCombinationHeaderLayout = clCommonCombinationHeaderLayout;
    this.includeCommonCombinationCancelAutoBtns = includeCommonCombinationCancelAutoBtns;
    this.includeCommonCombinationHeader = includeCommonCombinationHeader;
    this.includeCommonCombinationHeaderCheckMyself = includeCommonCombinationHeaderCheckMyself;
    this.includeCommonLotteryCombinationFooter = includeCommonLotteryCombinationFooter;
    this.rvCommonCombinationList = rvCommonCombinationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonLotteryCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root is created detached and its XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonLotteryCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be generated from it, but attachment is left
    // to addView below; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_common_lottery_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind checks run whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCommonLotteryCombinationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below, while full success
    // returns from inside, so code after the block runs only when a view is missing.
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
      // Found as a plain View so that the included layout's own binding can bind it next; anything
      // that bind throws is not caught here and leaves this method directly rather than through
      // the missing-id path.
      View includeCommonCombinationCancelAutoBtns = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationCancelAutoBtns == null) {
        break missingId;
      }
      PartLotteryCombinationCancelAutoBtnsBinding binding_includeCommonCombinationCancelAutoBtns = PartLotteryCombinationCancelAutoBtnsBinding.bind(includeCommonCombinationCancelAutoBtns);

      id = R.id.include_common_combination_header;
      View includeCommonCombinationHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonCombinationHeader == null) {
        break missingId;
      }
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

      id = R.id.rv_common_combination_list;
      RecyclerView rvCommonCombinationList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonCombinationList == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type fails
      // here with a ClassCastException even when every child was found.
      return new FragmentCommonLotteryCombinationBinding((LinearLayout) rootView,
          clCommonCombinationContentLayout, clCommonCombinationHeaderLayout,
          binding_includeCommonCombinationCancelAutoBtns, binding_includeCommonCombinationHeader,
          binding_includeCommonCombinationHeaderCheckMyself,
          binding_includeCommonLotteryCombinationFooter, rvCommonCombinationList);
    }
    // Example: if the RecyclerView is absent, id still holds R.id.rv_common_combination_list, and
    // the message ends with id/rv_common_combination_list after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
