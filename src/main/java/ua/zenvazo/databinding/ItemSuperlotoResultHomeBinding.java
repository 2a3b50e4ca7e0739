/*
 * Binds the item_superloto_result_home layout, a CardView card, to eighteen typed child
 * references: an ExpandableLayout, an image, a LinearLayout and fifteen text views, six of them
 * numbered ball fields. inflate builds the tree and delegates to bind, which looks up every child
 * by ID in field order and constructs the holder only when all are found. A single missing view
 * aborts the whole binding with a NullPointerException naming that view, so a caller never gets a
 * partly filled binding. The fields are final and set once in the constructor, so a binding always
 * reflects the tree it was built from.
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

public final class ItemSuperlotoResultHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the ExpandableLayout library class; bind checks it first, so a tree lacking it
   * reports this ID even if later views are also missing.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutItemSuperlotoResultHome;

  @NonNull
  public final AppCompatImageView ivItemSuplotoResultHomeImage;

  /**
   * Found by its own ID search from the root; it is not used to locate the ball views, which bind
   * also looks up directly from the root.
   */
  @NonNull
  public final LinearLayout linItemSuplotoResultHomeBallContainer;

  /**
   * Ball1 to Ball6 are separate fields, each checked in ascending order, so with Ball3 and Ball5
   * both absent the error names ball_3.
   */
  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeBall1;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeBall2;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeBall3;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeBall4;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeBall5;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeBall6;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeCategory;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeDate;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeDayOfWeek;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeDrawNumber;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeDrawTitle;

  /**
   * The toggle text view and the expandable layout are independent references; bind only stores
   * both and sets no listener between them.
   */
  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeExpandableToggle;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomeLototronAndBalls;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomePeopleWin;

  @NonNull
  public final AppCompatTextView tvItemSuplotoResultHomePrize;

  /**
   * Private: the only way to build an instance is through bind, which passes only views it has
   * found, never null.
   */
  private ItemSuperlotoResultHomeBinding(@NonNull CardView rootView,
      @NonNull ExpandableLayout expandableLayoutItemSuperlotoResultHome,
      @NonNull AppCompatImageView ivItemSuplotoResultHomeImage,
      @NonNull LinearLayout linItemSuplotoResultHomeBallContainer,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeBall1,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeBall2,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeBall3,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeBall4,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeBall5,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeBall6,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeCategory,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeDate,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeDayOfWeek,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeDrawNumber,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeDrawTitle,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeExpandableToggle,
      @NonNull AppCompatTextView tvItemSuplotoResultHomeLototronAndBalls,
      @NonNull AppCompatTextView tvItemSuplotoResultHomePeopleWin,
      @NonNull AppCompatTextView tvItemSuplotoResultHomePrize) {
    this.rootView = rootView;
    this.expandableLayoutItemSuperlotoResultHome = expandableLayoutItemSuperlotoResultHome;
    this.ivItemSuplotoResultHomeImage = ivItemSuplotoResultHomeImage;
    this.linItemSuplotoResultHomeBallContainer = linItemSuplotoResultHomeBallContainer;
    this.tvItemSuplotoResultHomeBall1 = tvItemSuplotoResultHomeBall1;
    this.tvItemSuplotoResultHomeBall2 = tvItemSuplotoResultHomeBall2;
    this.tvItemSuplotoResultHomeBall3 = tvItemSuplotoResultHomeBall3;
    this.tvItemSuplotoResultHomeBall4 = tvItemSuplotoResultHomeBall4;
    this.tvItemSuplotoResultHomeBall5 = tvItemSuplotoResultHomeBall5;
    this.tvItemSuplotoResultHomeBall6 = tvItemSuplotoResultHomeBall6;
    this.tvItemSuplotoResultHomeCategory = tvItemSuplotoResultHomeCategory;
    this.tvItemSuplotoResultHomeDate = tvItemSuplotoResultHomeDate;
    this.tvItemSuplotoResultHomeDayOfWeek = tvItemSuplotoResultHomeDayOfWeek;
    this.tvItemSuplotoResultHomeDrawNumber = tvItemSuplotoResultHomeDrawNumber;
    this.tvItemSuplotoResultHomeDrawTitle = tvItemSuplotoResultHomeDrawTitle;
    this.tvItemSuplotoResultHomeExpandableToggle = tvItemSuplotoResultHomeExpandableToggle;
    this.tvItemSuplotoResultHomeLototronAndBalls = tvItemSuplotoResultHomeLototronAndBalls;
    this.tvItemSuplotoResultHomePeopleWin = tvItemSuplotoResultHomePeopleWin;
    this.tvItemSuplotoResultHomePrize = tvItemSuplotoResultHomePrize;
  }

  /**
   * Satisfies ViewBinding with the narrower CardView return type, the same object passed to the
   * constructor.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperlotoResultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no parent to generate LayoutParams
    // from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperlotoResultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; when a parent is given its layout parameters are
    // applied, and the attach is done below by addView, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_superloto_result_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind so inflated and externally supplied trees are validated by the same
    // eighteen lookups.
    return bind(root);
  }

  @NonNull
  public static ItemSuperlotoResultHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below;
    // the block has no other exit because it ends in a return.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the ID whose
      // search returned null.
      id = R.id.expandable_layout_item_superloto_result_home;
      ExpandableLayout expandableLayoutItemSuperlotoResultHome = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItemSuperlotoResultHome == null) {
        break missingId;
      }

      id = R.id.iv_item_suploto_result_home_image;
      AppCompatImageView ivItemSuplotoResultHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSuplotoResultHomeImage == null) {
        break missingId;
      }

      id = R.id.lin_item_suploto_result_home_ball_container;
      LinearLayout linItemSuplotoResultHomeBallContainer = ViewBindings.findChildViewById(rootView, id);
      if (linItemSuplotoResultHomeBallContainer == null) {
        break missingId;
      }

      // Each lookup casts the generic result of findChildViewById to the field type on assignment;
      // a view with this ID but another type throws ClassCastException rather than breaking.
      id = R.id.tv_item_suploto_result_home_ball_1;
      AppCompatTextView tvItemSuplotoResultHomeBall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeBall1 == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_ball_2;
      AppCompatTextView tvItemSuplotoResultHomeBall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeBall2 == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_ball_3;
      AppCompatTextView tvItemSuplotoResultHomeBall3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeBall3 == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_ball_4;
      AppCompatTextView tvItemSuplotoResultHomeBall4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeBall4 == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_ball_5;
      AppCompatTextView tvItemSuplotoResultHomeBall5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeBall5 == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_ball_6;
      AppCompatTextView tvItemSuplotoResultHomeBall6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeBall6 == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_category;
      AppCompatTextView tvItemSuplotoResultHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_date;
      AppCompatTextView tvItemSuplotoResultHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_day_of_week;
      AppCompatTextView tvItemSuplotoResultHomeDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_draw_number;
      AppCompatTextView tvItemSuplotoResultHomeDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeDrawNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_draw_title;
      AppCompatTextView tvItemSuplotoResultHomeDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeDrawTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_expandable_toggle;
      AppCompatTextView tvItemSuplotoResultHomeExpandableToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeExpandableToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_lototron_and_balls;
      AppCompatTextView tvItemSuplotoResultHomeLototronAndBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomeLototronAndBalls == null) {
        break missingId;
      }

      // People-win and prize are the last two checks; a tree missing only these still fails after
      // sixteen successful lookups.
      id = R.id.tv_item_suploto_result_home_people_win;
      AppCompatTextView tvItemSuplotoResultHomePeopleWin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomePeopleWin == null) {
        break missingId;
      }

      id = R.id.tv_item_suploto_result_home_prize;
      AppCompatTextView tvItemSuplotoResultHomePrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuplotoResultHomePrize == null) {
        break missingId;
      }

      // The root cast happens only after all eighteen children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemSuperlotoResultHomeBinding((CardView) rootView,
          expandableLayoutItemSuperlotoResultHome, ivItemSuplotoResultHomeImage,
          linItemSuplotoResultHomeBallContainer, tvItemSuplotoResultHomeBall1,
          tvItemSuplotoResultHomeBall2, tvItemSuplotoResultHomeBall3, tvItemSuplotoResultHomeBall4,
          tvItemSuplotoResultHomeBall5, tvItemSuplotoResultHomeBall6,
          tvItemSuplotoResultHomeCategory, tvItemSuplotoResultHomeDate,
          tvItemSuplotoResultHomeDayOfWeek, tvItemSuplotoResultHomeDrawNumber,
          tvItemSuplotoResultHomeDrawTitle, tvItemSuplotoResultHomeExpandableToggle,
          tvItemSuplotoResultHomeLototronAndBalls, tvItemSuplotoResultHomePeopleWin,
          tvItemSuplotoResultHomePrize);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, e.g. a name
    // ending in id/tv_item_suploto_result_home_prize when only the prize view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name by concat; nothing is returned
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
