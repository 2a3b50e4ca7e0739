/*
 * Gives typed access to the progress bar and RecyclerView of the fragment_my_tickets layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind,
 * which can also be called directly on an inflated root. bind throws with the name of the first
 * required child it cannot find, so a binding it returns has all three fields set.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentMyTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarMyTickets;

  @NonNull
  public final RecyclerView recyclerViewMyTickets;

  /**
   * Private, so only bind creates instances, once both children have been found.
   */
  private FragmentMyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarMyTickets, @NonNull RecyclerView recyclerViewMyTickets) {
    this.rootView = rootView;
    this.progressBarMyTickets = progressBarMyTickets;
    this.recyclerViewMyTickets = recyclerViewMyTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached just when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The progress bar is checked before the list. If both are missing, the message names
    // progress_bar_my_tickets, because id still holds that value at the break.
    missingId: {
      id = R.id.progress_bar_my_tickets;
      ProgressBar progressBarMyTickets = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMyTickets == null) {
        break missingId;
      }

      id = R.id.recycler_view_my_tickets;
      RecyclerView recyclerViewMyTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyTickets == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentMyTicketsBinding((ConstraintLayout) rootView, progressBarMyTickets,
          recyclerViewMyTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
