/*
 * Binds the fragment_home layout to typed fields: a nested scroll view, a ConstraintLayout named
 * progressBarHome and a RecyclerView, plus clHome, which is the root itself. inflate builds the
 * tree and passes it to bind. bind checks the three children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so clHome and getRoot() return one view; bind sets it from the
   * root, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final NestedScrollView nestScrollHome;

  @NonNull
  public final ConstraintLayout progressBarHome;

  @NonNull
  public final RecyclerView recyclerViewHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHome,
      @NonNull NestedScrollView nestScrollHome, @NonNull ConstraintLayout progressBarHome,
      @NonNull RecyclerView recyclerViewHome) {
    this.rootView = rootView;
    this.clHome = clHome;
    this.nestScrollHome = nestScrollHome;
    this.progressBarHome = progressBarHome;
    this.recyclerViewHome = recyclerViewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Taken from the root by cast rather than looked up, so it has no missing-id check and
      // cannot trigger the throw below; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      id = R.id.nest_scroll_home;
      NestedScrollView nestScrollHome = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollHome == null) {
        break missingId;
      }

      id = R.id.progress_bar_home;
      // progressBarHome is typed ConstraintLayout, so the view with id progress_bar_home must be
      // one or this assignment throws ClassCastException.
      ConstraintLayout progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.recycler_view_home;
      RecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time for the root field; it already passed
      // the same cast for clHome.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clHome, nestScrollHome,
          progressBarHome, recyclerViewHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
