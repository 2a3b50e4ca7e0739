package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.zenvazo.R;

/**
 * Holds the views of layout_quick_bet, in the form the ViewBinding generator writes.
 */
public final class LayoutQuickBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnQuickBetKenoAdd;

  @NonNull
  public final AppCompatButton btnQuickBetKenoMinus;

  @NonNull
  public final AppCompatButton btnQuickBetLoto6x36Add;

  @NonNull
  public final AppCompatButton btnQuickBetLoto6x36Minus;

  @NonNull
  public final AppCompatButton btnQuickBetMaximaAdd;

  @NonNull
  public final AppCompatButton btnQuickBetMaximaMinus;

  @NonNull
  public final AppCompatButton btnQuickBetPay;

  @NonNull
  public final AppCompatButton btnQuickBetSuperlotoAdd;

  @NonNull
  public final AppCompatButton btnQuickBetSuperlotoMinus;

  @NonNull
  public final AppCompatTextView tvQuickBetKenoCount;

  @NonNull
  public final AppCompatTextView tvQuickBetLoto6x36Count;

  @NonNull
  public final AppCompatTextView tvQuickBetMaximaCount;

  @NonNull
  public final AppCompatTextView tvQuickBetPrice;

  @NonNull
  public final AppCompatTextView tvQuickBetSuperlotoCount;

  @NonNull
  public final AppCompatTextView tvQuickBetTitle;

  private LayoutQuickBetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnQuickBetKenoAdd, @NonNull AppCompatButton btnQuickBetKenoMinus, @NonNull AppCompatButton btnQuickBetLoto6x36Add, @NonNull AppCompatButton btnQuickBetLoto6x36Minus, @NonNull AppCompatButton btnQuickBetMaximaAdd, @NonNull AppCompatButton btnQuickBetMaximaMinus, @NonNull AppCompatButton btnQuickBetPay, @NonNull AppCompatButton btnQuickBetSuperlotoAdd, @NonNull AppCompatButton btnQuickBetSuperlotoMinus, @NonNull AppCompatTextView tvQuickBetKenoCount, @NonNull AppCompatTextView tvQuickBetLoto6x36Count, @NonNull AppCompatTextView tvQuickBetMaximaCount, @NonNull AppCompatTextView tvQuickBetPrice, @NonNull AppCompatTextView tvQuickBetSuperlotoCount, @NonNull AppCompatTextView tvQuickBetTitle) {
    this.rootView = rootView;
    this.btnQuickBetKenoAdd = btnQuickBetKenoAdd;
    this.btnQuickBetKenoMinus = btnQuickBetKenoMinus;
    this.btnQuickBetLoto6x36Add = btnQuickBetLoto6x36Add;
    this.btnQuickBetLoto6x36Minus = btnQuickBetLoto6x36Minus;
    this.btnQuickBetMaximaAdd = btnQuickBetMaximaAdd;
    this.btnQuickBetMaximaMinus = btnQuickBetMaximaMinus;
    this.btnQuickBetPay = btnQuickBetPay;
    this.btnQuickBetSuperlotoAdd = btnQuickBetSuperlotoAdd;
    this.btnQuickBetSuperlotoMinus = btnQuickBetSuperlotoMinus;
    this.tvQuickBetKenoCount = tvQuickBetKenoCount;
    this.tvQuickBetLoto6x36Count = tvQuickBetLoto6x36Count;
    this.tvQuickBetMaximaCount = tvQuickBetMaximaCount;
    this.tvQuickBetPrice = tvQuickBetPrice;
    this.tvQuickBetSuperlotoCount = tvQuickBetSuperlotoCount;
    this.tvQuickBetTitle = tvQuickBetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quick_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickBetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_quick_bet_keno_add;
      AppCompatButton btnQuickBetKenoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetKenoAdd == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_keno_minus;
      AppCompatButton btnQuickBetKenoMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetKenoMinus == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_loto6x36_add;
      AppCompatButton btnQuickBetLoto6x36Add = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetLoto6x36Add == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_loto6x36_minus;
      AppCompatButton btnQuickBetLoto6x36Minus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetLoto6x36Minus == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_maxima_add;
      AppCompatButton btnQuickBetMaximaAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetMaximaAdd == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_maxima_minus;
      AppCompatButton btnQuickBetMaximaMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetMaximaMinus == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_pay;
      AppCompatButton btnQuickBetPay = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetPay == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_superloto_add;
      AppCompatButton btnQuickBetSuperlotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetSuperlotoAdd == null) {
        break missingId;
      }

      id = R.id.btn_quick_bet_superloto_minus;
      AppCompatButton btnQuickBetSuperlotoMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickBetSuperlotoMinus == null) {
        break missingId;
      }

      id = R.id.tv_quick_bet_keno_count;
      AppCompatTextView tvQuickBetKenoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBetKenoCount == null) {
        break missingId;
      }

      id = R.id.tv_quick_bet_loto6x36_count;
      AppCompatTextView tvQuickBetLoto6x36Count = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBetLoto6x36Count == null) {
        break missingId;
      }

      id = R.id.tv_quick_bet_maxima_count;
      AppCompatTextView tvQuickBetMaximaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBetMaximaCount == null) {
        break missingId;
      }

      id = R.id.tv_quick_bet_price;
      AppCompatTextView tvQuickBetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBetPrice == null) {
        break missingId;
      }

      id = R.id.tv_quick_bet_superloto_count;
      AppCompatTextView tvQuickBetSuperlotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBetSuperlotoCount == null) {
        break missingId;
      }

      id = R.id.tv_quick_bet_title;
      AppCompatTextView tvQuickBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBetTitle == null) {
        break missingId;
      }

      return new LayoutQuickBetBinding((LinearLayout) rootView, btnQuickBetKenoAdd, btnQuickBetKenoMinus, btnQuickBetLoto6x36Add, btnQuickBetLoto6x36Minus, btnQuickBetMaximaAdd, btnQuickBetMaximaMinus, btnQuickBetPay, btnQuickBetSuperlotoAdd, btnQuickBetSuperlotoMinus, tvQuickBetKenoCount, tvQuickBetLoto6x36Count, tvQuickBetMaximaCount, tvQuickBetPrice, tvQuickBetSuperlotoCount, tvQuickBetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
