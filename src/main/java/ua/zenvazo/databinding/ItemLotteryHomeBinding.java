package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.zenvazo.R;

/**
 * Holds the views of item_lottery_home, in the form the ViewBinding generator writes.
 */
public final class ItemLotteryHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnItemLotteryHomePlay;

  @NonNull
  public final ConstraintLayout constrLayoutItemLotteryHomeContainer;

  @NonNull
  public final AppCompatImageView ivItemLotteryHomeIcon;

  @NonNull
  public final AppCompatTextView tvItemLotteryHomeJpPrize;

  private ItemLotteryHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnItemLotteryHomePlay, @NonNull ConstraintLayout constrLayoutItemLotteryHomeContainer, @NonNull AppCompatImageView ivItemLotteryHomeIcon, @NonNull AppCompatTextView tvItemLotteryHomeJpPrize) {
    this.rootView = rootView;
    this.btnItemLotteryHomePlay = btnItemLotteryHomePlay;
    this.constrLayoutItemLotteryHomeContainer = constrLayoutItemLotteryHomeContainer;
    this.ivItemLotteryHomeIcon = ivItemLotteryHomeIcon;
    this.tvItemLotteryHomeJpPrize = tvItemLotteryHomeJpPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_item_lottery_home_play;
      AppCompatButton btnItemLotteryHomePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnItemLotteryHomePlay == null) {
        break missingId;
      }

      ConstraintLayout constrLayoutItemLotteryHomeContainer = (ConstraintLayout) rootView;

      id = R.id.iv_item_lottery_home_icon;
      AppCompatImageView ivItemLotteryHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLotteryHomeIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_lottery_home_jp_prize;
      AppCompatTextView tvItemLotteryHomeJpPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLotteryHomeJpPrize == null) {
        break missingId;
      }

      return new ItemLotteryHomeBinding((ConstraintLayout) rootView, btnItemLotteryHomePlay, constrLayoutItemLotteryHomeContainer, ivItemLotteryHomeIcon, tvItemLotteryHomeJpPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
