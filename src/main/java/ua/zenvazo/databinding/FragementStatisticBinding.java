/*
 * Binds the fragement_statistic layout: a ConstraintLayout root holding a BarChart from the
 * MPAndroidChart library, a Button and three AppCompatTextViews. inflate creates the tree and
 * calls bind. bind resolves the five children by id in order and either returns a fully populated
 * holder or throws, naming the first missing id. The holder configures neither the chart nor any
 * listeners; it only exposes the views.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import ua.zenvazo.R;

public final class FragementStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart is held like any other child view; data and styling are left to callers.
   */
  @NonNull
  public final BarChart barChartStatistic;

  @NonNull
  public final Button btnStatisticBuyTicket;

  @NonNull
  public final AppCompatTextView tvStatisticBallNumber;

  @NonNull
  public final AppCompatTextView tvStatisticInCount;

  @NonNull
  public final AppCompatTextView tvStatisticTitle;

  /**
   * Private and called only from bind after every lookup and the root cast have succeeded.
   */
  private FragementStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChartStatistic, @NonNull Button btnStatisticBuyTicket,
      @NonNull AppCompatTextView tvStatisticBallNumber,
      @NonNull AppCompatTextView tvStatisticInCount,
      @NonNull AppCompatTextView tvStatisticTitle) {
    this.rootView = rootView;
    this.barChartStatistic = barChartStatistic;
    this.btnStatisticBuyTicket = btnStatisticBuyTicket;
    this.tvStatisticBallNumber = tvStatisticBallNumber;
    this.tvStatisticInCount = tvStatisticInCount;
    this.tvStatisticTitle = tvStatisticTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with no parent and no attachment, so the root stays
   * detached.
   */
  @NonNull
  public static FragementStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but attaching is done separately by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragementStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragement_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is used whether the root was attached or not.
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout; otherwise the cast at the return throws a
   * ClassCastException after all five children were found.
   */
  @NonNull
  public static FragementStatisticBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: if the chart is absent, the very first lookup breaks with id equal to
    // R.id.bar_chart_statistic, and none of the other four ids is queried.
    missingId: {
      id = R.id.bar_chart_statistic;
      BarChart barChartStatistic = ViewBindings.findChildViewById(rootView, id);
      if (barChartStatistic == null) {
        break missingId;
      }

      id = R.id.btn_statistic_buy_ticket;
      Button btnStatisticBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnStatisticBuyTicket == null) {
        break missingId;
      }

      id = R.id.tv_statistic_ball_number;
      AppCompatTextView tvStatisticBallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticBallNumber == null) {
        break missingId;
      }

      id = R.id.tv_statistic_in_count;
      AppCompatTextView tvStatisticInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticInCount == null) {
        break missingId;
      }

      id = R.id.tv_statistic_title;
      AppCompatTextView tvStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticTitle == null) {
        break missingId;
      }

      // The three text views share a type, so their argument order must keep matching the
      // constructor for the fields to get the right widgets.
      return new FragementStatisticBinding((ConstraintLayout) rootView, barChartStatistic,
          btnStatisticBuyTicket, tvStatisticBallNumber, tvStatisticInCount, tvStatisticTitle);
    }
    // Reached only through a break, and the message names the missing view, e.g.
    // "ua.zenvazo:id/tv_statistic_title".
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix joined with the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
