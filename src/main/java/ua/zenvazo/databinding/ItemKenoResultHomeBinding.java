/*
 * Wraps the views of the item_keno_result_home layout, whose root is a CardView, in typed public
 * fields so callers can reach each child without their own lookups. Both inflate overloads end in
 * bind, and a caller can also pass an already inflated view straight to bind. bind resolves all
 * twelve children by id in a fixed order. It builds the instance through the private constructor
 * only when every one is present, and otherwise throws before any instance exists. The fields are
 * final, so a holder can keep one binding per inflated item view.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ua.zenvazo.R;

public final class ItemKenoResultHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found under the id expandable_layout_item_superloto_result_home in this keno layout; the field
   * name follows that id as it stands.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutItemSuperlotoResultHome;

  @NonNull
  public final AppCompatImageView ivItemKenoResultHomeImage;

  /**
   * Holds the ball views of a result as a list rather than as fixed text views; no adapter or
   * layout manager is set here, so the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewItemKenoResultHomeBallContainer;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeCategory;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeDate;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeDayOfWeek;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeDrawTitle;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeExpandableToggle;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomeLototronAndBalls;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomePeopleWin;

  @NonNull
  public final AppCompatTextView tvItemKenoResultHomePrize;

  /**
   * Private so that every instance comes through bind, where each argument has already been found
   * non-null; the body only stores the references.
   */
  private ItemKenoResultHomeBinding(@NonNull CardView rootView,
      @NonNull ExpandableLayout expandableLayoutItemSuperlotoResultHome,
      @NonNull AppCompatImageView ivItemKenoResultHomeImage,
      @NonNull RecyclerView recyclerViewItemKenoResultHomeBallContainer,
      @NonNull AppCompatTextView tvItemKenoResultHomeCategory,
      @NonNull AppCompatTextView tvItemKenoResultHomeDate,
      @NonNull AppCompatTextView tvItemKenoResultHomeDayOfWeek,
      @NonNull AppCompatTextView tvItemKenoResultHomeDrawNumber,
      @NonNull AppCompatTextView tvItemKenoResultHomeDrawTitle,
      @NonNull AppCompatTextView tvItemKenoResultHomeExpandableToggle,
      @NonNull AppCompatTextView tvItemKenoResultHomeLototronAndBalls,
      @NonNull AppCompatTextView tvItemKenoResultHomePeopleWin,
      @NonNull AppCompatTextView tvItemKenoResultHomePrize) {
    this.rootView = rootView;
    this.expandableLayoutItemSuperlotoResultHome = expandableLayoutItemSuperlotoResultHome;
    this.ivItemKenoResultHomeImage = ivItemKenoResultHomeImage;
    this.recyclerViewItemKenoResultHomeBallContainer = recyclerViewItemKenoResultHomeBallContainer;
    this.tvItemKenoResultHomeCategory = tvItemKenoResultHomeCategory;
    this.tvItemKenoResultHomeDate = tvItemKenoResultHomeDate;
    this.tvItemKenoResultHomeDayOfWeek = tvItemKenoResultHomeDayOfWeek;
    this.tvItemKenoResultHomeDrawNumber = tvItemKenoResultHomeDrawNumber;
    this.tvItemKenoResultHomeDrawTitle = tvItemKenoResultHomeDrawTitle;
    this.tvItemKenoResultHomeExpandableToggle = tvItemKenoResultHomeExpandableToggle;
    this.tvItemKenoResultHomeLototronAndBalls = tvItemKenoResultHomeLototronAndBalls;
    this.tvItemKenoResultHomePeopleWin = tvItemKenoResultHomePeopleWin;
    this.tvItemKenoResultHomePrize = tvItemKenoResultHomePrize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent layout params to
   * resolve against, and the caller attaches the view itself.
   */
  @NonNull
  public static ItemKenoResultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKenoResultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed here as false, so the parent only supplies layout params for the
    // root. Attaching happens separately on the next lines, which keeps the value returned by
    // inflate the CardView rather than the parent.
    View root = inflater.inflate(R.layout.item_keno_result_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the twelve ids, such as a view inflated elsewhere from
   * the same layout; the given view itself must be a CardView for the cast below.
   */
  @NonNull
  public static ItemKenoResultHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // A lookup that returns null leaves the block through break and skips the constructor call, so
    // the first missing id in this order is the one reported and later ids are not checked.
    missingId: {
      id = R.id.expandable_layout_item_superloto_result_home;
      ExpandableLayout expandableLayoutItemSuperlotoResultHome = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItemSuperlotoResultHome == null) {
        break missingId;
      }

      id = R.id.iv_item_keno_result_home_image;
      AppCompatImageView ivItemKenoResultHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemKenoResultHomeImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_item_keno_result_home_ball_container;
      RecyclerView recyclerViewItemKenoResultHomeBallContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemKenoResultHomeBallContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_category;
      AppCompatTextView tvItemKenoResultHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_date;
      AppCompatTextView tvItemKenoResultHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_day_of_week;
      AppCompatTextView tvItemKenoResultHomeDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_draw_number;
      AppCompatTextView tvItemKenoResultHomeDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_draw_title;
      AppCompatTextView tvItemKenoResultHomeDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_expandable_toggle;
      AppCompatTextView tvItemKenoResultHomeExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_lototron_and_balls;
      AppCompatTextView tvItemKenoResultHomeLototronAndBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomeLototronAndBalls == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_people_win;
      AppCompatTextView tvItemKenoResultHomePeopleWin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomePeopleWin == null) {
        break missingId;
      }

      id = R.id.tv_item_keno_result_home_prize;
      AppCompatTextView tvItemKenoResultHomePrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKenoResultHomePrize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a CardView, even though all children were found.
      return new ItemKenoResultHomeBinding((CardView) rootView,
          expandableLayoutItemSuperlotoResultHome, ivItemKenoResultHomeImage,
          recyclerViewItemKenoResultHomeBallContainer, tvItemKenoResultHomeCategory,
          tvItemKenoResultHomeDate, tvItemKenoResultHomeDayOfWeek, tvItemKenoResultHomeDrawNumber,
          tvItemKenoResultHomeDrawTitle, tvItemKenoResultHomeExpandableToggle,
          tvItemKenoResultHomeLototronAndBalls, tvItemKenoResultHomePeopleWin,
          tvItemKenoResultHomePrize);
    }
    // getResourceName gives the full name in the form package:id/entry, so a layout missing
    // tv_item_keno_result_home_date yields a message ending in id/tv_item_keno_result_home_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
