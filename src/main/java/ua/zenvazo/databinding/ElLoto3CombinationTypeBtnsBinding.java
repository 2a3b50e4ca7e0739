/*
 * Binds the Loto3 combination-type button row: a ConstraintLayout root with three buttons and two
 * guidelines. inflate creates the tree from R.layout.el_loto3_combination_type_btns and passes its
 * root to bind. bind finds the five children by id in order. It either returns a binding holding
 * all of them or throws, naming the first id it cannot find. Fields are final and set only by the
 * private constructor, so a returned binding never holds a null view.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * A view binding class for the layout file el_loto3_combination_type_btns.xml.
 */
public final class ElLoto3CombinationTypeBtnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoto3CombTypeBtnsAccuracy;

  @NonNull
  public final Button btnLoto3CombTypeBtnsArbitrary;

  @NonNull
  public final Button btnLoto3CombTypeBtnsSystem;

  /**
   * Guidelines are required views too: removing either id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline loto3CombTypeBtnsGiudeline33;

  @NonNull
  public final Guideline loto3CombTypeBtnsGiudeline66;

  private ElLoto3CombinationTypeBtnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLoto3CombTypeBtnsAccuracy, @NonNull Button btnLoto3CombTypeBtnsArbitrary,
      @NonNull Button btnLoto3CombTypeBtnsSystem, @NonNull Guideline loto3CombTypeBtnsGiudeline33,
      @NonNull Guideline loto3CombTypeBtnsGiudeline66) {
    this.rootView = rootView;
    this.btnLoto3CombTypeBtnsAccuracy = btnLoto3CombTypeBtnsAccuracy;
    this.btnLoto3CombTypeBtnsArbitrary = btnLoto3CombTypeBtnsArbitrary;
    this.btnLoto3CombTypeBtnsSystem = btnLoto3CombTypeBtnsSystem;
    this.loto3CombTypeBtnsGiudeline33 = loto3CombTypeBtnsGiudeline33;
    this.loto3CombTypeBtnsGiudeline66 = loto3CombTypeBtnsGiudeline66;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElLoto3CombinationTypeBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElLoto3CombinationTypeBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.el_loto3_combination_type_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElLoto3CombinationTypeBtnsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Buttons are checked before guidelines, so a layout missing both a button and a guideline
      // reports the button's id.
      id = R.id.btn_loto3_comb_type_btns_accuracy;
      Button btnLoto3CombTypeBtnsAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (btnLoto3CombTypeBtnsAccuracy == null) {
        break missingId;
      }

      id = R.id.btn_loto3_comb_type_btns_arbitrary;
      Button btnLoto3CombTypeBtnsArbitrary = ViewBindings.findChildViewById(rootView, id);
      if (btnLoto3CombTypeBtnsArbitrary == null) {
        break missingId;
      }

      id = R.id.btn_loto3_comb_type_btns_system;
      Button btnLoto3CombTypeBtnsSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnLoto3CombTypeBtnsSystem == null) {
        break missingId;
      }

      // Guideline ids are looked up the same way as the buttons, so a missing guideline also ends
      // in the NullPointerException below.
      id = R.id.loto3_comb_type_btns_giudeline_33;
      Guideline loto3CombTypeBtnsGiudeline33 = ViewBindings.findChildViewById(rootView, id);
      if (loto3CombTypeBtnsGiudeline33 == null) {
        break missingId;
      }

      id = R.id.loto3_comb_type_btns_giudeline_66;
      Guideline loto3CombTypeBtnsGiudeline66 = ViewBindings.findChildViewById(rootView, id);
      if (loto3CombTypeBtnsGiudeline66 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups pass.
      return new ElLoto3CombinationTypeBtnsBinding((ConstraintLayout) rootView,
          btnLoto3CombTypeBtnsAccuracy, btnLoto3CombTypeBtnsArbitrary, btnLoto3CombTypeBtnsSystem,
          loto3CombTypeBtnsGiudeline33, loto3CombTypeBtnsGiudeline66);
    }
    // The message uses the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
