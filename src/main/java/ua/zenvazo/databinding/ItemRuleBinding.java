/*
 * Binds the item_rule layout: inflate builds the tree and passes its root to bind, which finds the
 * two text views by ID and keeps them with the ConstraintLayout root in a holder of final fields.
 * bind also works on a view already inflated from this layout, and either path yields a binding
 * only when both children exist.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRuleNumber;

  @NonNull
  public final AppCompatTextView tvRuleText;

  private ItemRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRuleNumber, @NonNull AppCompatTextView tvRuleText) {
    this.rootView = rootView;
    this.tvRuleNumber = tvRuleNumber;
    this.tvRuleText = tvRuleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters; the later addView attaches
    // it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing the exception names
      // tv_rule_number, the first one checked.
      id = R.id.tv_rule_number;
      AppCompatTextView tvRuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleNumber == null) {
        break missingId;
      }

      id = R.id.tv_rule_text;
      AppCompatTextView tvRuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleText == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRuleBinding((ConstraintLayout) rootView, tvRuleNumber, tvRuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
