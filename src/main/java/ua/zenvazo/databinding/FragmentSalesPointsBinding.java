/*
 * Wraps the fragment_sales_points layout in an object holding its ConstraintLayout root, a button
 * and three text views, each found once by ID. The inflate overloads create the tree and call
 * bind, which checks each child in turn. It either builds the instance or throws, naming the first
 * missing ID.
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

import ua.zenvazo.R;

public final class FragmentSalesPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSalesPointsFind;

  @NonNull
  public final AppCompatTextView tvSalesPointsCity;

  @NonNull
  public final AppCompatTextView tvSalesPointsRegion;

  @NonNull
  public final AppCompatTextView tvSalesPointsTitle;

  /**
   * Only bind calls this. The three text view arguments share a type, so their order must match
   * the call there.
   */
  private FragmentSalesPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSalesPointsFind, @NonNull AppCompatTextView tvSalesPointsCity,
      @NonNull AppCompatTextView tvSalesPointsRegion,
      @NonNull AppCompatTextView tvSalesPointsTitle) {
    this.rootView = rootView;
    this.btnSalesPointsFind = btnSalesPointsFind;
    this.tvSalesPointsCity = tvSalesPointsCity;
    this.tvSalesPointsRegion = tvSalesPointsRegion;
    this.tvSalesPointsTitle = tvSalesPointsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind rather than parent.
    View root = inflater.inflate(R.layout.fragment_sales_points, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, and id then holds the ID that was
    // not found. For example, if the first two lookups succeed and the third fails,
    // tv_sales_points_region is reported.
    missingId: {
      id = R.id.btn_sales_points_find;
      Button btnSalesPointsFind = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesPointsFind == null) {
        break missingId;
      }

      id = R.id.tv_sales_points_city;
      AppCompatTextView tvSalesPointsCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPointsCity == null) {
        break missingId;
      }

      id = R.id.tv_sales_points_region;
      AppCompatTextView tvSalesPointsRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPointsRegion == null) {
        break missingId;
      }

      id = R.id.tv_sales_points_title;
      AppCompatTextView tvSalesPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPointsTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentSalesPointsBinding((ConstraintLayout) rootView, btnSalesPointsFind,
          tvSalesPointsCity, tvSalesPointsRegion, tvSalesPointsTitle);
    }
    // Converts the failing numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
