/*
 * Binds the fragment_favourites layout, a ConstraintLayout holding a button, a progress bar and a
 * RecyclerView, to typed fields. inflate builds the tree and hands it to bind, which looks the
 * three children up by id in that order. bind either returns a binding holding all of them or
 * throws a NullPointerException naming the first one it could not find.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFavouritesAddNew;

  @NonNull
  public final ProgressBar progressBarFavourites;

  @NonNull
  public final RecyclerView recyclerViewFavourites;

  /**
   * Only bind calls this, after all three lookups are non-null.
   */
  private FragmentFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFavouritesAddNew, @NonNull ProgressBar progressBarFavourites,
      @NonNull RecyclerView recyclerViewFavourites) {
    this.rootView = rootView;
    this.btnFavouritesAddNew = btnFavouritesAddNew;
    this.progressBarFavourites = progressBarFavourites;
    this.recyclerViewFavourites = recyclerViewFavourites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it is the return value; addView then attaches it
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_favourites_add_new;
      // The generic lookup is cast to AppCompatButton at this assignment, so a view with this id
      // but another class fails with ClassCastException, not with the missing-id message.
      AppCompatButton btnFavouritesAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnFavouritesAddNew == null) {
        break missingId;
      }

      id = R.id.progress_bar_favourites;
      ProgressBar progressBarFavourites = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFavourites == null) {
        break missingId;
      }

      id = R.id.recycler_view_favourites;
      RecyclerView recyclerViewFavourites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavourites == null) {
        break missingId;
      }

      return new FragmentFavouritesBinding((ConstraintLayout) rootView, btnFavouritesAddNew,
          progressBarFavourites, recyclerViewFavourites);
    }
    // Example: with recycler_view_favourites absent, id keeps that value from its last assignment
    // and the exception message ends in id/recycler_view_favourites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
