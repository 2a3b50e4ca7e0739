/*
 * Holds typed references to the add-favourite layout's button, card and frame container, built by
 * bind either after an inflate or from an existing view. Bind looks the three children up in order
 * and throws a NullPointerException naming the first missing id, so any returned instance has all
 * of them set.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentAddFavouriteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddFavourite;

  @NonNull
  public final CardView cvAddFavourite;

  /**
   * The binding only keeps this reference and puts nothing inside the container.
   */
  @NonNull
  public final FrameLayout flAddFavouriteFragmentContainer;

  private FragmentAddFavouriteBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddFavourite, @NonNull CardView cvAddFavourite,
      @NonNull FrameLayout flAddFavouriteFragmentContainer) {
    this.rootView = rootView;
    this.btnAddFavourite = btnAddFavourite;
    this.cvAddFavourite = cvAddFavourite;
    this.flAddFavouriteFragmentContainer = flAddFavouriteFragmentContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; when attachToParent is true, a
    // non-null parent is required for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_add_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view's id; a layout
    // lacking cv_add_favourite breaks at the second check and the message names that entry.
    missingId: {
      id = R.id.btn_add_favourite;
      Button btnAddFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavourite == null) {
        break missingId;
      }

      id = R.id.cv_add_favourite;
      CardView cvAddFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cvAddFavourite == null) {
        break missingId;
      }

      id = R.id.fl_add_favourite_fragment_container;
      FrameLayout flAddFavouriteFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddFavouriteFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a root of another class fails with a
      // ClassCastException after all three lookups succeed.
      return new FragmentAddFavouriteBinding((NestedScrollView) rootView, btnAddFavourite,
          cvAddFavourite, flAddFavouriteFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
