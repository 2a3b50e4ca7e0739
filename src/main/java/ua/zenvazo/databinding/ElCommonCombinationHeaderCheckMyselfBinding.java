package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.zenvazo.R;

/**
 * Holds the views of el_common_combination_header_check_myself, in the form the ViewBinding generator writes.
 */
public final class ElCommonCombinationHeaderCheckMyselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommonCombinationHeaderCheckMyselfChooseNumbers;

  private ElCommonCombinationHeaderCheckMyselfBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCommonCombinationHeaderCheckMyselfChooseNumbers) {
    this.rootView = rootView;
    this.tvCommonCombinationHeaderCheckMyselfChooseNumbers = tvCommonCombinationHeaderCheckMyselfChooseNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElCommonCombinationHeaderCheckMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElCommonCombinationHeaderCheckMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_common_combination_header_check_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElCommonCombinationHeaderCheckMyselfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_common_combination_header_check_myself_choose_numbers;
      AppCompatTextView tvCommonCombinationHeaderCheckMyselfChooseNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCombinationHeaderCheckMyselfChooseNumbers == null) {
        break missingId;
      }

      return new ElCommonCombinationHeaderCheckMyselfBinding((LinearLayout) rootView, tvCommonCombinationHeaderCheckMyselfChooseNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
