/*
 * Wraps the views of the item_loto3_result_home layout, rooted in a CardView, in typed public
 * fields so a caller can fill one result card without repeated lookups. It follows the same path
 * as the keno binding: either inflate overload ends in bind, which resolves fifteen children by id
 * in a fixed order and only then calls the private constructor. Unlike the keno card, this layout
 * shows its balls as three separately bound text views inside a LinearLayout. The number of balls
 * is therefore fixed by the layout rather than by a list adapter. A missing child stops bind with
 * an exception naming the first id not found.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ua.zenvazo.R;

public final class ItemLoto3ResultHomeBinding implements ViewBinding {
  /**
   * Root CardView of the item, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up with the same id name as the matching field of the keno binding,
   * expandable_layout_item_superloto_result_home, and resolved here within this layout's subtree.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutItemSuperlotoResultHome;

  @NonNull
  public final AppCompatImageView ivItemLoto3ResultHomeImage;

  /**
   * Parent of the three ball text views below; it is bound as its own field as well as through its
   * three children, so callers can reach the row and each ball independently.
   */
  @NonNull
  public final LinearLayout linItemLoto3ResultHomeBallContainer;

  /**
   * Ball1 to Ball3 are three fixed slots. A caller filling them from a list of numbers must itself
   * handle lists whose size is not three.
   */
  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeBall1;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeBall2;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeBall3;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeCategory;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeDate;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeDayOfWeek;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeDrawTitle;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeExpandableToggle;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomeLototronAndBalls;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomePeopleWin;

  @NonNull
  public final AppCompatTextView tvItemLoto3ResultHomePrize;

  /**
   * Private, so every instance comes from bind, where each of the sixteen references has been
   * null-checked or cast; the body only stores them.
   */
  private ItemLoto3ResultHomeBinding(@NonNull CardView rootView,
      @NonNull ExpandableLayout expandableLayoutItemSuperlotoResultHome,
      @NonNull AppCompatImageView ivItemLoto3ResultHomeImage,
      @NonNull LinearLayout linItemLoto3ResultHomeBallContainer,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeBall1,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeBall2,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeBall3,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeCategory,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeDate,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeDayOfWeek,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeDrawNumber,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeDrawTitle,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeExpandableToggle,
      @NonNull AppCompatTextView tvItemLoto3ResultHomeLototronAndBalls,
      @NonNull AppCompatTextView tvItemLoto3ResultHomePeopleWin,
      @NonNull AppCompatTextView tvItemLoto3ResultHomePrize) {
    this.rootView = rootView;
    this.expandableLayoutItemSuperlotoResultHome = expandableLayoutItemSuperlotoResultHome;
    this.ivItemLoto3ResultHomeImage = ivItemLoto3ResultHomeImage;
    this.linItemLoto3ResultHomeBallContainer = linItemLoto3ResultHomeBallContainer;
    this.tvItemLoto3ResultHomeBall1 = tvItemLoto3ResultHomeBall1;
    this.tvItemLoto3ResultHomeBall2 = tvItemLoto3ResultHomeBall2;
    this.tvItemLoto3ResultHomeBall3 = tvItemLoto3ResultHomeBall3;
    this.tvItemLoto3ResultHomeCategory = tvItemLoto3ResultHomeCategory;
    this.tvItemLoto3ResultHomeDate = tvItemLoto3ResultHomeDate;
    this.tvItemLoto3ResultHomeDayOfWeek = tvItemLoto3ResultHomeDayOfWeek;
    this.tvItemLoto3ResultHomeDrawNumber = tvItemLoto3ResultHomeDrawNumber;
    this.tvItemLoto3ResultHomeDrawTitle = tvItemLoto3ResultHomeDrawTitle;
    this.tvItemLoto3ResultHomeExpandableToggle = tvItemLoto3ResultHomeExpandableToggle;
    this.tvItemLoto3ResultHomeLototronAndBalls = tvItemLoto3ResultHomeLototronAndBalls;
    this.tvItemLoto3ResultHomePeopleWin = tvItemLoto3ResultHomePeopleWin;
    this.tvItemLoto3ResultHomePrize = tvItemLoto3ResultHomePrize;
  }

  /**
   * Satisfies ViewBinding with the concrete CardView type, so callers get the card without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params generated from a parent and is left
   * unattached.
   */
  @NonNull
  public static ItemLoto3ResultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoto3ResultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the inflated CardView itself. If it
    // attached, LayoutInflater would return the parent instead, and the CardView cast in bind
    // would fail for any other parent type.
    View root = inflater.inflate(R.layout.item_loto3_result_home, parent, false);
    // parent is annotated nullable, but attaching needs a non-null parent because addView is
    // invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated by other means, as long as its subtree holds all fifteen ids and the
   * view itself is a CardView.
   */
  @NonNull
  public static ItemLoto3ResultHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // The block ends either in the return below or in a break from the first failed lookup; only
    // the break path reaches the exception after the block.
    missingId: {
      id = R.id.expandable_layout_item_superloto_result_home;
      ExpandableLayout expandableLayoutItemSuperlotoResultHome = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItemSuperlotoResultHome == null) {
        break missingId;
      }

      id = R.id.iv_item_loto3_result_home_image;
      AppCompatImageView ivItemLoto3ResultHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoto3ResultHomeImage == null) {
        break missingId;
      }

      id = R.id.lin_item_loto3_result_home_ball_container;
      LinearLayout linItemLoto3ResultHomeBallContainer = ViewBindings.findChildViewById(rootView, id);
      if (linItemLoto3ResultHomeBallContainer == null) {
        break missingId;
      }

      // The balls are looked up by their own ids anywhere under rootView, not by position inside
      // the container. Moving them within the layout therefore does not affect binding as long as
      // the ids stay.
      id = R.id.tv_item_loto3_result_home_ball_1;
      AppCompatTextView tvItemLoto3ResultHomeBall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeBall1 == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_ball_2;
      AppCompatTextView tvItemLoto3ResultHomeBall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeBall2 == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_ball_3;
      AppCompatTextView tvItemLoto3ResultHomeBall3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeBall3 == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_category;
      AppCompatTextView tvItemLoto3ResultHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_date;
      AppCompatTextView tvItemLoto3ResultHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_day_of_week;
      AppCompatTextView tvItemLoto3ResultHomeDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_draw_number;
      AppCompatTextView tvItemLoto3ResultHomeDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_draw_title;
      AppCompatTextView tvItemLoto3ResultHomeDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_expandable_toggle;
      AppCompatTextView tvItemLoto3ResultHomeExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_lototron_and_balls;
      AppCompatTextView tvItemLoto3ResultHomeLototronAndBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomeLototronAndBalls == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_people_win;
      AppCompatTextView tvItemLoto3ResultHomePeopleWin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomePeopleWin == null) {
        break missingId;
      }

      id = R.id.tv_item_loto3_result_home_prize;
      AppCompatTextView tvItemLoto3ResultHomePrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoto3ResultHomePrize == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned views; the cast is the one remaining check
      // and fails with ClassCastException when the root is not a CardView.
      return new ItemLoto3ResultHomeBinding((CardView) rootView,
          expandableLayoutItemSuperlotoResultHome, ivItemLoto3ResultHomeImage,
          linItemLoto3ResultHomeBallContainer, tvItemLoto3ResultHomeBall1, tvItemLoto3ResultHomeBall2,
          tvItemLoto3ResultHomeBall3, tvItemLoto3ResultHomeCategory, tvItemLoto3ResultHomeDate,
          tvItemLoto3ResultHomeDayOfWeek, tvItemLoto3ResultHomeDrawNumber,
          tvItemLoto3ResultHomeDrawTitle, tvItemLoto3ResultHomeExpandableToggle,
          tvItemLoto3ResultHomeLototronAndBalls, tvItemLoto3ResultHomePeopleWin,
          tvItemLoto3ResultHomePrize);
    }
    // Turns the last id tried into its resource name; for example, a missing third ball gives a
    // message ending in id/tv_item_loto3_result_home_ball_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the non-null contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
