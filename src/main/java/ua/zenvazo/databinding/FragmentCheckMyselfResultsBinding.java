/*
 * Binds the fragment_check_myself_results layout: a card, two lists and a text view under a
 * NestedScrollView root. The inflate overloads build the tree and forward it to bind. bind
 * resolves the four children in order and returns the holder, or throws a NullPointerException
 * with the resource name of the first one it could not find.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentCheckMyselfResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvCheckMyselfResults;

  /**
   * Both lists are RecyclerViews held in separate fields, and each is found only by its own id.
   * Swapping the two ids in the layout would swap which list each field holds.
   */
  @NonNull
  public final RecyclerView rvCheckMyselfResultsMyCombination;

  @NonNull
  public final RecyclerView rvCheckMyselfResultsResults;

  @NonNull
  public final TextView tvCheckMyselfResultsEnteredCombination;

  private FragmentCheckMyselfResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvCheckMyselfResults,
      @NonNull RecyclerView rvCheckMyselfResultsMyCombination,
      @NonNull RecyclerView rvCheckMyselfResultsResults,
      @NonNull TextView tvCheckMyselfResultsEnteredCombination) {
    this.rootView = rootView;
    this.cvCheckMyselfResults = cvCheckMyselfResults;
    this.rvCheckMyselfResultsMyCombination = rvCheckMyselfResultsMyCombination;
    this.rvCheckMyselfResultsResults = rvCheckMyselfResultsResults;
    this.tvCheckMyselfResultsEnteredCombination = tvCheckMyselfResultsEnteredCombination;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckMyselfResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckMyselfResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true the root is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_myself_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckMyselfResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // In this labelled block, every failed lookup breaks out to the shared error path after it,
    // with id still set to that lookup.
    missingId: {
      id = R.id.cv_check_myself_results;
      CardView cvCheckMyselfResults = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckMyselfResults == null) {
        break missingId;
      }

      id = R.id.rv_check_myself_results_my_combination;
      RecyclerView rvCheckMyselfResultsMyCombination = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckMyselfResultsMyCombination == null) {
        break missingId;
      }

      id = R.id.rv_check_myself_results_results;
      RecyclerView rvCheckMyselfResultsResults = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckMyselfResultsResults == null) {
        break missingId;
      }

      id = R.id.tv_check_myself_results_entered_combination;
      // Typed as TextView, so the view at this id must be assignable to TextView or the assignment
      // throws ClassCastException.
      TextView tvCheckMyselfResultsEnteredCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMyselfResultsEnteredCombination == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root cast requires a NestedScrollView.
      return new FragmentCheckMyselfResultsBinding((NestedScrollView) rootView,
          cvCheckMyselfResults, rvCheckMyselfResultsMyCombination, rvCheckMyselfResultsResults,
          tvCheckMyselfResultsEnteredCombination);
    }
    // Resolves the failed id to its name. For example, a missing cv_check_myself_results gives a
    // message ending in a name of the form package:id/cv_check_myself_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
