/*
 * Binds the views of the fragment_blitz_list layout to typed fields. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and builds the
 * holder, or throws a NullPointerException naming the first id it could not find. Callers reach
 * the header binding and the list through the public final fields, and the root through getRoot.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentBlitzListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ElBlitzListHeaderBinding blitzHeader;

  @NonNull
  public final RecyclerView rvBlitzGames;

  private FragmentBlitzListBinding(@NonNull NestedScrollView rootView,
      @NonNull ElBlitzListHeaderBinding blitzHeader, @NonNull RecyclerView rvBlitzGames) {
    this.rootView = rootView;
    this.blitzHeader = blitzHeader;
    this.rvBlitzGames = rvBlitzGames;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlitzListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlitzListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blitz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlitzListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      View blitzHeader;
      id = R.id.blitz_header;
      blitzHeader = ViewBindings.findChildViewById(rootView, id);
      if (blitzHeader == null) {
        break missingId;
      }
      // The header is an included layout, so its root is wrapped in its own binding class instead
      // of being stored as a plain view.
      ElBlitzListHeaderBinding binding_blitzHeader = ElBlitzListHeaderBinding.bind(blitzHeader);

      id = R.id.rv_blitz_games;
      RecyclerView rvBlitzGames = ViewBindings.findChildViewById(rootView, id);
      if (rvBlitzGames == null) {
        break missingId;
      }

      return new FragmentBlitzListBinding((NestedScrollView) rootView, binding_blitzHeader,
          rvBlitzGames);
    }
    // This is reached only through a break, and id still holds the lookup that failed. If
    // rv_blitz_games is absent, the message ends with a name of the form
    // package:id/rv_blitz_games.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
