/*
 * Binds the item_pay_system layout to typed references: inflate builds the view tree and hands its
 * root to bind, which finds three child views by ID and wraps them with the root in a holder of
 * final fields. The root must be a ConstraintLayout and is stored twice, privately and as
 * clPaySystemContainer. bind can also be called on a tree already inflated from this layout.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ItemPaySystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, since bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clPaySystemContainer;

  @NonNull
  public final AppCompatImageView ivPaySystemLogo;

  @NonNull
  public final AppCompatTextView tvPaySystemDescription;

  @NonNull
  public final AppCompatTextView tvPaySystemTitle;

  private ItemPaySystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaySystemContainer, @NonNull AppCompatImageView ivPaySystemLogo,
      @NonNull AppCompatTextView tvPaySystemDescription,
      @NonNull AppCompatTextView tvPaySystemTitle) {
    this.rootView = rootView;
    this.clPaySystemContainer = clPaySystemContainer;
    this.ivPaySystemLogo = ivPaySystemLogo;
    this.tvPaySystemDescription = tvPaySystemDescription;
    this.tvPaySystemTitle = tvPaySystemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters; the explicit addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaySystemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      ConstraintLayout clPaySystemContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the ID that failed; e.g.
      // logo found but description missing leaves id at tv_pay_system_description.
      id = R.id.iv_pay_system_logo;
      AppCompatImageView ivPaySystemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySystemLogo == null) {
        break missingId;
      }

      id = R.id.tv_pay_system_description;
      AppCompatTextView tvPaySystemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySystemDescription == null) {
        break missingId;
      }

      id = R.id.tv_pay_system_title;
      AppCompatTextView tvPaySystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySystemTitle == null) {
        break missingId;
      }

      return new ItemPaySystemBinding((ConstraintLayout) rootView, clPaySystemContainer,
          ivPaySystemLogo, tvPaySystemDescription, tvPaySystemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
