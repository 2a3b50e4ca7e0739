package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.zenvazo.R;

/**
 * Holds the views of el_common_combination_header, in the form the ViewBinding generator writes.
 */
public final class ElCommonCombinationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommonCombinationHeaderBin;

  @NonNull
  public final AppCompatImageView ivCommonCombinationHeaderFavourite;

  @NonNull
  public final AppCompatTextView tvCommonCombinationHeaderCombination;

  private ElCommonCombinationHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCommonCombinationHeaderBin, @NonNull AppCompatImageView ivCommonCombinationHeaderFavourite, @NonNull AppCompatTextView tvCommonCombinationHeaderCombination) {
    this.rootView = rootView;
    this.ivCommonCombinationHeaderBin = ivCommonCombinationHeaderBin;
    this.ivCommonCombinationHeaderFavourite = ivCommonCombinationHeaderFavourite;
    this.tvCommonCombinationHeaderCombination = tvCommonCombinationHeaderCombination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElCommonCombinationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElCommonCombinationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_common_combination_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElCommonCombinationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_common_combination_header_bin;
      AppCompatImageView ivCommonCombinationHeaderBin = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonCombinationHeaderBin == null) {
        break missingId;
      }

      id = R.id.iv_common_combination_header_favourite;
      AppCompatImageView ivCommonCombinationHeaderFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonCombinationHeaderFavourite == null) {
        break missingId;
      }

      id = R.id.tv_common_combination_header_combination;
      AppCompatTextView tvCommonCombinationHeaderCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCombinationHeaderCombination == null) {
        break missingId;
      }

      return new ElCommonCombinationHeaderBinding((LinearLayout) rootView, ivCommonCombinationHeaderBin, ivCommonCombinationHeaderFavourite, tvCommonCombinationHeaderCombination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
