/*
 * Wraps the fragment_results layout in an object whose final fields hold direct references to its
 * scroll root and eleven child views, so callers look them up once instead of by ID each time.
 * Either inflate overload creates the view tree and hands its root to bind. bind finds every child
 * in a fixed order and calls the private constructor only when all of them are present. Otherwise
 * it throws, naming the first absent ID.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ua.zenvazo.R;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnFilterShow;

  @NonNull
  public final ExpandableLayout elResultsFilter;

  @NonNull
  public final AppCompatEditText etResultsGameNumber;

  @NonNull
  public final AppCompatImageView ivResultsFilterArrow;

  @NonNull
  public final RecyclerView recyclerViewResults;

  @NonNull
  public final AppCompatTextView tvResultsGameDate;

  @NonNull
  public final AppCompatTextView tvResultsGameDateDay;

  @NonNull
  public final AppCompatTextView tvResultsGameDateMonth;

  @NonNull
  public final AppCompatTextView tvResultsGameDateYear;

  @NonNull
  public final AppCompatTextView tvResultsGameNumber;

  @NonNull
  public final AppCompatTextView tvResultsGameSelect;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null. Argument order must match the call in bind: several arguments share the type
   * AppCompatTextView, so a swap would still compile.
   */
  private FragmentResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnFilterShow, @NonNull ExpandableLayout elResultsFilter,
      @NonNull AppCompatEditText etResultsGameNumber,
      @NonNull AppCompatImageView ivResultsFilterArrow, @NonNull RecyclerView recyclerViewResults,
      @NonNull AppCompatTextView tvResultsGameDate, @NonNull AppCompatTextView tvResultsGameDateDay,
      @NonNull AppCompatTextView tvResultsGameDateMonth,
      @NonNull AppCompatTextView tvResultsGameDateYear,
      @NonNull AppCompatTextView tvResultsGameNumber,
      @NonNull AppCompatTextView tvResultsGameSelect) {
    this.rootView = rootView;
    this.btnFilterShow = btnFilterShow;
    this.elResultsFilter = elResultsFilter;
    this.etResultsGameNumber = etResultsGameNumber;
    this.ivResultsFilterArrow = ivResultsFilterArrow;
    this.recyclerViewResults = recyclerViewResults;
    this.tvResultsGameDate = tvResultsGameDate;
    this.tvResultsGameDateDay = tvResultsGameDateDay;
    this.tvResultsGameDateMonth = tvResultsGameDateMonth;
    this.tvResultsGameDateYear = tvResultsGameDateYear;
    this.tvResultsGameNumber = tvResultsGameNumber;
    this.tvResultsGameSelect = tvResultsGameSelect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout parameters
    // from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root rather
    // than parent. When parent is given, it still supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup breaks out past the return and falls through to the
    // exception below, with id still holding the ID that failed. Lookups run in the listed order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.btn_filter_show;
      // findChildViewById searches the descendants of rootView and is assigned to the declared
      // widget type. If a view with this ID has another type, the assignment fails with
      // ClassCastException rather than with the missing-view report.
      AppCompatButton btnFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterShow == null) {
        break missingId;
      }

      id = R.id.el_results_filter;
      ExpandableLayout elResultsFilter = ViewBindings.findChildViewById(rootView, id);
      if (elResultsFilter == null) {
        break missingId;
      }

      id = R.id.et_results_game_number;
      AppCompatEditText etResultsGameNumber = ViewBindings.findChildViewById(rootView, id);
      if (etResultsGameNumber == null) {
        break missingId;
      }

      id = R.id.iv_results_filter_arrow;
      AppCompatImageView ivResultsFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivResultsFilterArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view_results;
      RecyclerView recyclerViewResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResults == null) {
        break missingId;
      }

      id = R.id.tv_results_game_date;
      AppCompatTextView tvResultsGameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsGameDate == null) {
        break missingId;
      }

      id = R.id.tv_results_game_date_day;
      AppCompatTextView tvResultsGameDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsGameDateDay == null) {
        break missingId;
      }

      id = R.id.tv_results_game_date_month;
      AppCompatTextView tvResultsGameDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsGameDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_results_game_date_year;
      AppCompatTextView tvResultsGameDateYear = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsGameDateYear == null) {
        break missingId;
      }

      id = R.id.tv_results_game_number;
      AppCompatTextView tvResultsGameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsGameNumber == null) {
        break missingId;
      }

      id = R.id.tv_results_game_select;
      AppCompatTextView tvResultsGameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsGameSelect == null) {
        break missingId;
      }

      // The cast accepts only a NestedScrollView root; any other root throws ClassCastException
      // here, after all eleven lookups have succeeded.
      return new FragmentResultsBinding((NestedScrollView) rootView, btnFilterShow, elResultsFilter,
          etResultsGameNumber, ivResultsFilterArrow, recyclerViewResults, tvResultsGameDate,
          tvResultsGameDateDay, tvResultsGameDateMonth, tvResultsGameDateYear, tvResultsGameNumber,
          tvResultsGameSelect);
    }
    // Turns the numeric ID into its full resource name, for example
    // package:id/et_results_game_number when that lookup failed, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
