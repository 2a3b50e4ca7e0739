/*
 * Binds the item_news_list layout to its ConstraintLayout root and three required text views,
 * using the tv_item_news_home_ ids for date, name and title, so the list layout must declare those
 * same ids. inflate loads item_news_list and hands the root to bind, which checks each text view
 * and throws a NullPointerException with the first missing id's name. The container field is the
 * root itself, not a child.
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

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts rootView once and passes that one reference for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout costrLayItemNewsHomeContainer;

  @NonNull
  public final AppCompatTextView tvItemNewsHomeDate;

  @NonNull
  public final AppCompatTextView tvItemNewsHomeName;

  @NonNull
  public final AppCompatTextView tvItemNewsHomeTitle;

  private ItemNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout costrLayItemNewsHomeContainer,
      @NonNull AppCompatTextView tvItemNewsHomeDate, @NonNull AppCompatTextView tvItemNewsHomeName,
      @NonNull AppCompatTextView tvItemNewsHomeTitle) {
    this.rootView = rootView;
    this.costrLayItemNewsHomeContainer = costrLayItemNewsHomeContainer;
    this.tvItemNewsHomeDate = tvItemNewsHomeDate;
    this.tvItemNewsHomeName = tvItemNewsHomeName;
    this.tvItemNewsHomeTitle = tvItemNewsHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it;
   * inflating with false first keeps the returned view the item root.
   */
  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException before
      // any id is checked.
      ConstraintLayout costrLayItemNewsHomeContainer = (ConstraintLayout) rootView;

      // These ids are resolved inside item_news_list even though they carry the home wording; if
      // all three were absent, the message would name tv_item_news_home_date, the first one
      // checked.
      id = R.id.tv_item_news_home_date;
      AppCompatTextView tvItemNewsHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewsHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_news_home_name;
      AppCompatTextView tvItemNewsHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewsHomeName == null) {
        break missingId;
      }

      id = R.id.tv_item_news_home_title;
      AppCompatTextView tvItemNewsHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewsHomeTitle == null) {
        break missingId;
      }

      return new ItemNewsListBinding((ConstraintLayout) rootView, costrLayItemNewsHomeContainer,
          tvItemNewsHomeDate, tvItemNewsHomeName, tvItemNewsHomeTitle);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
