/*
 * Binds the item_news_home layout, whose root is a ConstraintLayout, to three required text views
 * for date, name and title. inflate loads the layout and passes its root to bind, which checks
 * each text view by id and throws a NullPointerException naming the first missing one. The
 * container field is not looked up at all: bind casts the root itself and stores it in both
 * rootView and that field.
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

public final class ItemNewsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both; it is public,
   * while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout costrLayItemNewsHomeContainer;

  @NonNull
  public final AppCompatTextView tvItemNewsHomeDate;

  @NonNull
  public final AppCompatTextView tvItemNewsHomeName;

  @NonNull
  public final AppCompatTextView tvItemNewsHomeTitle;

  private ItemNewsHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it.
   */
  @NonNull
  public static ItemNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and id is never read.
      ConstraintLayout costrLayItemNewsHomeContainer = (ConstraintLayout) rootView;

      // The order date, name, title decides which id the error names when more than one view is
      // missing.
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

      return new ItemNewsHomeBinding((ConstraintLayout) rootView, costrLayItemNewsHomeContainer,
          tvItemNewsHomeDate, tvItemNewsHomeName, tvItemNewsHomeTitle);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
