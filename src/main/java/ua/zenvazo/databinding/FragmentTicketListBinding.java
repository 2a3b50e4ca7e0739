/*
 * Gives the fragment_ticket_list layout typed fields for a progress bar and a RecyclerView, with a
 * ConstraintLayout as root. inflate builds the tree from R.layout.fragment_ticket_list and passes
 * it to bind. bind checks the progress bar first and the list second, and throws naming the first
 * one missing.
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

public final class FragmentTicketListBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarTicketList;

  @NonNull
  public final RecyclerView recyclerViewTicketList;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private FragmentTicketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarTicketList, @NonNull RecyclerView recyclerViewTicketList) {
    this.rootView = rootView;
    this.progressBarTicketList = progressBarTicketList;
    this.recyclerViewTicketList = recyclerViewTicketList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only shapes the layout params, and attaching is done by the
    // check below.
    View root = inflater.inflate(R.layout.fragment_ticket_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the progress bar is absent, the break happens with id = R.id.progress_bar_ticket_list and
    // the RecyclerView is never looked up.
    missingId: {
      id = R.id.progress_bar_ticket_list;
      ProgressBar progressBarTicketList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTicketList == null) {
        break missingId;
      }

      id = R.id.recycler_view_ticket_list;
      RecyclerView recyclerViewTicketList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicketList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTicketListBinding((ConstraintLayout) rootView, progressBarTicketList,
          recyclerViewTicketList);
    }
    // Converts the stored id to its resource name for the exception, reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
