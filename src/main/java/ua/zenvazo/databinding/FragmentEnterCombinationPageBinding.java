/*
 * Binds the fragment_enter_combination_page layout, a NestedScrollView holding a button and a
 * FrameLayout, to typed fields. inflate creates the tree and delegates to bind. bind checks the
 * button first and then the frame, and throws a NullPointerException naming whichever is missing
 * first.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentEnterCombinationPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEnterCombPageAddTicketBtn;

  /**
   * A container view kept by reference only; the binding itself places nothing inside it.
   */
  @NonNull
  public final FrameLayout flEnterCombPageFragmentContainer;

  private FragmentEnterCombinationPageBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnEnterCombPageAddTicketBtn,
      @NonNull FrameLayout flEnterCombPageFragmentContainer) {
    this.rootView = rootView;
    this.btnEnterCombPageAddTicketBtn = btnEnterCombPageAddTicketBtn;
    this.flEnterCombPageFragmentContainer = flEnterCombPageFragmentContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCombinationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCombinationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_enter_combination_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCombinationPageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If both views are missing, only btn_enter_comb_page_add_ticket_btn is reported, since its
    // lookup runs first and breaks out.
    missingId: {
      id = R.id.btn_enter_comb_page_add_ticket_btn;
      Button btnEnterCombPageAddTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCombPageAddTicketBtn == null) {
        break missingId;
      }

      id = R.id.fl_enter_comb_page_fragment_container;
      FrameLayout flEnterCombPageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEnterCombPageFragmentContainer == null) {
        break missingId;
      }

      // The root cast must succeed too: a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentEnterCombinationPageBinding((NestedScrollView) rootView,
          btnEnterCombPageAddTicketBtn, flEnterCombPageFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
