/*
 * Binds the item_spinner_sales_points layout, whose LinearLayout root holds one required text
 * view. inflate produces the tree and defers to bind, which searches the root's descendants for
 * that view and either wraps both or throws naming the missing ID.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemSpinnerSalesPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemSpinnerSalesPoints;

  private ItemSpinnerSalesPointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvItemSpinnerSalesPoints) {
    this.rootView = rootView;
    this.tvItemSpinnerSalesPoints = tvItemSpinnerSalesPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSalesPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSalesPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent gives layout parameters only; addView
    // then attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_spinner_sales_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSalesPointsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_item_spinner_sales_points;
      // findChildViewById searches the views beneath rootView, so the text view may sit at any
      // depth but the root itself never matches.
      AppCompatTextView tvItemSpinnerSalesPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpinnerSalesPoints == null) {
        break missingId;
      }

      return new ItemSpinnerSalesPointsBinding((LinearLayout) rootView, tvItemSpinnerSalesPoints);
    }
    // Only reached after a break, so id holds the single ID that was checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
