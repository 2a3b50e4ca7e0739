/*
 * Holds direct references to the views of the item_maxima_result_home layout: a CardView root
 * holding an expandable section, an image, a ball container, five ball text views and nine other
 * text views. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up every required
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a built object has every field set. Once built, the object changes nothing and only
 * hands out the views it found.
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

/**
 * Instances can only come from bind, because the constructor is private, and every field is final
 * and non-null, so a binding never refers to a partly found layout.
 */
public final class ItemMaximaResultHomeBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; it is taken from the argument to bind rather
   * than looked up like the fields below.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ExpandableLayout expandableLayoutItemSuperlotoResultHome;

  @NonNull
  public final AppCompatImageView ivItemMaximaResultHomeImage;

  /**
   * Container meant for the ball views; bind only checks that it and the ball views exist
   * somewhere under the root, not that the balls sit inside this container.
   */
  @NonNull
  public final LinearLayout linItemMaximaResultHomeBallContainer;

  /**
   * The five ball views are separate fields rather than a list, each matched to its own id from
   * ball_1 to ball_5, so code that fills them must address each one by name.
   */
  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeBall1;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeBall2;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeBall3;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeBall4;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeBall5;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeCategory;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeDate;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeDayOfWeek;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeDrawTitle;

  /**
   * This toggle and the expandable layout are stored side by side; nothing in this class links a
   * tap on the toggle to expanding or collapsing the layout.
   */
  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeExpandableToggle;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomeLototronAndBalls;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomePeopleWin;

  @NonNull
  public final AppCompatTextView tvItemMaximaResultHomePrize;

  /**
   * Only stores views that bind has already checked for null, in the same order as the parameter
   * list.
   */
  private ItemMaximaResultHomeBinding(@NonNull CardView rootView,
      @NonNull ExpandableLayout expandableLayoutItemSuperlotoResultHome,
      @NonNull AppCompatImageView ivItemMaximaResultHomeImage,
      @NonNull LinearLayout linItemMaximaResultHomeBallContainer,
      @NonNull AppCompatTextView tvItemMaximaResultHomeBall1,
      @NonNull AppCompatTextView tvItemMaximaResultHomeBall2,
      @NonNull AppCompatTextView tvItemMaximaResultHomeBall3,
      @NonNull AppCompatTextView tvItemMaximaResultHomeBall4,
      @NonNull AppCompatTextView tvItemMaximaResultHomeBall5,
      @NonNull AppCompatTextView tvItemMaximaResultHomeCategory,
      @NonNull AppCompatTextView tvItemMaximaResultHomeDate,
      @NonNull AppCompatTextView tvItemMaximaResultHomeDayOfWeek,
      @NonNull AppCompatTextView tvItemMaximaResultHomeDrawNumber,
      @NonNull AppCompatTextView tvItemMaximaResultHomeDrawTitle,
      @NonNull AppCompatTextView tvItemMaximaResultHomeExpandableToggle,
      @NonNull AppCompatTextView tvItemMaximaResultHomeLototronAndBalls,
      @NonNull AppCompatTextView tvItemMaximaResultHomePeopleWin,
      @NonNull AppCompatTextView tvItemMaximaResultHomePrize) {
    this.rootView = rootView;
    this.expandableLayoutItemSuperlotoResultHome = expandableLayoutItemSuperlotoResultHome;
    this.ivItemMaximaResultHomeImage = ivItemMaximaResultHomeImage;
    this.linItemMaximaResultHomeBallContainer = linItemMaximaResultHomeBallContainer;
    this.tvItemMaximaResultHomeBall1 = tvItemMaximaResultHomeBall1;
    this.tvItemMaximaResultHomeBall2 = tvItemMaximaResultHomeBall2;
    this.tvItemMaximaResultHomeBall3 = tvItemMaximaResultHomeBall3;
    this.tvItemMaximaResultHomeBall4 = tvItemMaximaResultHomeBall4;
    this.tvItemMaximaResultHomeBall5 = tvItemMaximaResultHomeBall5;
    this.tvItemMaximaResultHomeCategory = tvItemMaximaResultHomeCategory;
    this.tvItemMaximaResultHomeDate = tvItemMaximaResultHomeDate;
    this.tvItemMaximaResultHomeDayOfWeek = tvItemMaximaResultHomeDayOfWeek;
    this.tvItemMaximaResultHomeDrawNumber = tvItemMaximaResultHomeDrawNumber;
    this.tvItemMaximaResultHomeDrawTitle = tvItemMaximaResultHomeDrawTitle;
    this.tvItemMaximaResultHomeExpandableToggle = tvItemMaximaResultHomeExpandableToggle;
    this.tvItemMaximaResultHomeLototronAndBalls = tvItemMaximaResultHomeLototronAndBalls;
    this.tvItemMaximaResultHomePeopleWin = tvItemMaximaResultHomePeopleWin;
    this.tvItemMaximaResultHomePrize = tvItemMaximaResultHomePrize;
  }

  /**
   * Returns the CardView typed as CardView rather than View, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent; the root's layout_ attributes then get no parent to produce layout
   * params from, and the item is not attached anywhere.
   */
  @NonNull
  public static ItemMaximaResultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ItemMaximaResultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout params while still
    // returning the item root; passing true to inflate would instead return parent, and bind would
    // then be handed the wrong view.
    View root = inflater.inflate(R.layout.item_maxima_result_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required view fails at inflation time
    // rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * rootView must be the CardView at the top of item_maxima_result_home; any other type fails only
   * at the cast on the return line, after all children have been found.
   */
  @NonNull
  public static ItemMaximaResultHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the id that was not found; the compiler accepts it as assigned because the first break
    // follows the first assignment.
    int id;
    // Labelled block used as a single failure exit: any missing view breaks out to the error code
    // below, while full success returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first in the
      // sequence is reported; with both the image and the prize views missing, the message names
      // iv_item_maxima_result_home_image.
      id = R.id.expandable_layout_item_superloto_result_home;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // this id, which is the case each following null check handles.
      ExpandableLayout expandableLayoutItemSuperlotoResultHome = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItemSuperlotoResultHome == null) {
        break missingId;
      }

      id = R.id.iv_item_maxima_result_home_image;
      AppCompatImageView ivItemMaximaResultHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMaximaResultHomeImage == null) {
        break missingId;
      }

      id = R.id.lin_item_maxima_result_home_ball_container;
      LinearLayout linItemMaximaResultHomeBallContainer = ViewBindings.findChildViewById(rootView, id);
      if (linItemMaximaResultHomeBallContainer == null) {
        break missingId;
      }

      // Balls are looked up from 1 to 5, so a layout missing ball 2 and ball 4 reports ball 2.
      id = R.id.tv_item_maxima_result_home_ball_1;
      AppCompatTextView tvItemMaximaResultHomeBall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeBall1 == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_ball_2;
      AppCompatTextView tvItemMaximaResultHomeBall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeBall2 == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_ball_3;
      AppCompatTextView tvItemMaximaResultHomeBall3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeBall3 == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_ball_4;
      AppCompatTextView tvItemMaximaResultHomeBall4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeBall4 == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_ball_5;
      AppCompatTextView tvItemMaximaResultHomeBall5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeBall5 == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_category;
      AppCompatTextView tvItemMaximaResultHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_date;
      AppCompatTextView tvItemMaximaResultHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_day_of_week;
      AppCompatTextView tvItemMaximaResultHomeDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_draw_number;
      AppCompatTextView tvItemMaximaResultHomeDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_draw_title;
      AppCompatTextView tvItemMaximaResultHomeDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_expandable_toggle;
      AppCompatTextView tvItemMaximaResultHomeExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_lototron_and_balls;
      AppCompatTextView tvItemMaximaResultHomeLototronAndBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomeLototronAndBalls == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_people_win;
      AppCompatTextView tvItemMaximaResultHomePeopleWin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomePeopleWin == null) {
        break missingId;
      }

      id = R.id.tv_item_maxima_result_home_prize;
      AppCompatTextView tvItemMaximaResultHomePrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMaximaResultHomePrize == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView is cast rather than looked up,
      // so a root of the wrong type surfaces as a ClassCastException, not as a missing id.
      return new ItemMaximaResultHomeBinding((CardView) rootView,
          expandableLayoutItemSuperlotoResultHome, ivItemMaximaResultHomeImage,
          linItemMaximaResultHomeBallContainer, tvItemMaximaResultHomeBall1,
          tvItemMaximaResultHomeBall2, tvItemMaximaResultHomeBall3, tvItemMaximaResultHomeBall4,
          tvItemMaximaResultHomeBall5, tvItemMaximaResultHomeCategory, tvItemMaximaResultHomeDate,
          tvItemMaximaResultHomeDayOfWeek, tvItemMaximaResultHomeDrawNumber,
          tvItemMaximaResultHomeDrawTitle, tvItemMaximaResultHomeExpandableToggle,
          tvItemMaximaResultHomeLototronAndBalls, tvItemMaximaResultHomePeopleWin,
          tvItemMaximaResultHomePrize);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, e.g.
    // "ua.zenvazo:id/tv_item_maxima_result_home_prize", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout missing a required id, not a null argument,
    // and its message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
