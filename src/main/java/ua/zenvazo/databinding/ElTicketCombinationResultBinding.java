/*
 * Binds the el_ticket_combination_result layout: a ConstraintLayout root with an ExpandableLayout,
 * two RecyclerViews, two AppCompatTextViews and a plain View. inflate builds the tree and passes
 * it to bind. bind resolves the six children by id in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. The holder stores references only and sets up
 * neither adapter nor expand state.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ua.zenvazo.R;

public final class ElTicketCombinationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the net.cachapa expandablelayout library; the binding only holds the reference and
   * leaves expanded or collapsed state unchanged.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutTicketResult;

  /**
   * Both RecyclerViews share a type, so the field names, not the types, are what tell them apart.
   */
  @NonNull
  public final RecyclerView recyclerViewTicketCombinations;

  @NonNull
  public final RecyclerView recyclerViewTicketResult;

  @NonNull
  public final AppCompatTextView tvTicketResultExpandableToggle;

  @NonNull
  public final AppCompatTextView tvTicketSystemGame;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewCombinationBottomDelimiter;

  /**
   * Private; bind is the only caller, and it has already null-checked and cast every argument.
   */
  private ElTicketCombinationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandableLayoutTicketResult,
      @NonNull RecyclerView recyclerViewTicketCombinations,
      @NonNull RecyclerView recyclerViewTicketResult,
      @NonNull AppCompatTextView tvTicketResultExpandableToggle,
      @NonNull AppCompatTextView tvTicketSystemGame,
      @NonNull View viewCombinationBottomDelimiter) {
    this.rootView = rootView;
    this.expandableLayoutTicketResult = expandableLayoutTicketResult;
    this.recyclerViewTicketCombinations = recyclerViewTicketCombinations;
    this.recyclerViewTicketResult = recyclerViewTicketResult;
    this.tvTicketResultExpandableToggle = tvTicketResultExpandableToggle;
    this.tvTicketSystemGame = tvTicketSystemGame;
    this.viewCombinationBottomDelimiter = viewCombinationBottomDelimiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned unattached and without layout params
   * from a container.
   */
  @NonNull
  public static ElTicketCombinationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so its layout params can be generated, then attaches through
   * addView. attachToParent true with a null parent therefore throws a NullPointerException.
   */
  @NonNull
  public static ElTicketCombinationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_ticket_combination_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; otherwise the cast in the return statement throws a
   * ClassCastException once all six lookups have succeeded.
   */
  @NonNull
  public static ElTicketCombinationResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: with the ExpandableLayout and the combinations list present but the result list
    // missing, id is R.id.recycler_view_ticket_result when the break runs. The toggle, system-game
    // and delimiter lookups are skipped.
    missingId: {
      id = R.id.expandable_layout_ticket_result;
      ExpandableLayout expandableLayoutTicketResult = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutTicketResult == null) {
        break missingId;
      }

      id = R.id.recycler_view_ticket_combinations;
      RecyclerView recyclerViewTicketCombinations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicketCombinations == null) {
        break missingId;
      }

      id = R.id.recycler_view_ticket_result;
      RecyclerView recyclerViewTicketResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTicketResult == null) {
        break missingId;
      }

      id = R.id.tv_ticket_result_expandable_toggle;
      AppCompatTextView tvTicketResultExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketResultExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_system_game;
      AppCompatTextView tvTicketSystemGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketSystemGame == null) {
        break missingId;
      }

      id = R.id.view_combination_bottom_delimiter;
      View viewCombinationBottomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewCombinationBottomDelimiter == null) {
        break missingId;
      }

      // The two RecyclerViews go in combinations-then-result order to match the constructor;
      // reversing them would compile and swap the fields.
      return new ElTicketCombinationResultBinding((ConstraintLayout) rootView,
          expandableLayoutTicketResult, recyclerViewTicketCombinations, recyclerViewTicketResult,
          tvTicketResultExpandableToggle, tvTicketSystemGame, viewCombinationBottomDelimiter);
    }
    // Resource name in package:type/entry form, e.g. "ua.zenvazo:id/recycler_view_ticket_result".
    final String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a checked exception, so callers are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
