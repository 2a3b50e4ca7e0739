package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.zenvazo.R;

/**
 * Holds the views of fragment_withdraw_money, in the form the ViewBinding generator writes.
 */
public final class FragmentWithdrawMoneyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnWithdrawMoney;

  @NonNull
  public final AppCompatButton btnWithdrawMoneyRequestCode;

  @NonNull
  public final CheckBox cbApproveData;

  @NonNull
  public final AppCompatEditText etWithdrawAmount;

  @NonNull
  public final AppCompatEditText etWithdrawCardNumber;

  @NonNull
  public final AppCompatEditText etWithdrawIpn;

  @NonNull
  public final AppCompatEditText etWithdrawKey;

  @NonNull
  public final AppCompatEditText etWithdrawPhone;

  @NonNull
  public final LinearLayout linLayWithdrawMoneyCardPhoneContainer;

  @NonNull
  public final LinearLayout linLayWithdrawMoneyEnterAmountContainer;

  @NonNull
  public final ProgressBar progressBarWithdrawMoney;

  @NonNull
  public final AppCompatTextView tvWithdrawBonus;

  @NonNull
  public final AppCompatTextView tvWithdrawBonusTitle;

  @NonNull
  public final AppCompatTextView tvWithdrawCardNumber;

  @NonNull
  public final AppCompatTextView tvWithdrawIncome;

  @NonNull
  public final AppCompatTextView tvWithdrawIncomeTitle;

  @NonNull
  public final AppCompatTextView tvWithdrawInfo;

  @NonNull
  public final AppCompatTextView tvWithdrawIpn;

  @NonNull
  public final AppCompatTextView tvWithdrawIpnDescription;

  @NonNull
  public final AppCompatTextView tvWithdrawKey;

  @NonNull
  public final AppCompatTextView tvWithdrawOr;

  @NonNull
  public final AppCompatTextView tvWithdrawPhone;

  @NonNull
  public final AppCompatTextView tvWithdrawWin;

  @NonNull
  public final AppCompatTextView tvWithdrawWinTitle;

  @NonNull
  public final AppCompatTextView tvWithdrawYourAmount;

  private FragmentWithdrawMoneyBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnWithdrawMoney, @NonNull AppCompatButton btnWithdrawMoneyRequestCode, @NonNull CheckBox cbApproveData, @NonNull AppCompatEditText etWithdrawAmount, @NonNull AppCompatEditText etWithdrawCardNumber, @NonNull AppCompatEditText etWithdrawIpn, @NonNull AppCompatEditText etWithdrawKey, @NonNull AppCompatEditText etWithdrawPhone, @NonNull LinearLayout linLayWithdrawMoneyCardPhoneContainer, @NonNull LinearLayout linLayWithdrawMoneyEnterAmountContainer, @NonNull ProgressBar progressBarWithdrawMoney, @NonNull AppCompatTextView tvWithdrawBonus, @NonNull AppCompatTextView tvWithdrawBonusTitle, @NonNull AppCompatTextView tvWithdrawCardNumber, @NonNull AppCompatTextView tvWithdrawIncome, @NonNull AppCompatTextView tvWithdrawIncomeTitle, @NonNull AppCompatTextView tvWithdrawInfo, @NonNull AppCompatTextView tvWithdrawIpn, @NonNull AppCompatTextView tvWithdrawIpnDescription, @NonNull AppCompatTextView tvWithdrawKey, @NonNull AppCompatTextView tvWithdrawOr, @NonNull AppCompatTextView tvWithdrawPhone, @NonNull AppCompatTextView tvWithdrawWin, @NonNull AppCompatTextView tvWithdrawWinTitle, @NonNull AppCompatTextView tvWithdrawYourAmount) {
    this.rootView = rootView;
    this.btnWithdrawMoney = btnWithdrawMoney;
    this.btnWithdrawMoneyRequestCode = btnWithdrawMoneyRequestCode;
    this.cbApproveData = cbApproveData;
    this.etWithdrawAmount = etWithdrawAmount;
    this.etWithdrawCardNumber = etWithdrawCardNumber;
    this.etWithdrawIpn = etWithdrawIpn;
    this.etWithdrawKey = etWithdrawKey;
    this.etWithdrawPhone = etWithdrawPhone;
    this.linLayWithdrawMoneyCardPhoneContainer = linLayWithdrawMoneyCardPhoneContainer;
    this.linLayWithdrawMoneyEnterAmountContainer = linLayWithdrawMoneyEnterAmountContainer;
    this.progressBarWithdrawMoney = progressBarWithdrawMoney;
    this.tvWithdrawBonus = tvWithdrawBonus;
    this.tvWithdrawBonusTitle = tvWithdrawBonusTitle;
    this.tvWithdrawCardNumber = tvWithdrawCardNumber;
    this.tvWithdrawIncome = tvWithdrawIncome;
    this.tvWithdrawIncomeTitle = tvWithdrawIncomeTitle;
    this.tvWithdrawInfo = tvWithdrawInfo;
    this.tvWithdrawIpn = tvWithdrawIpn;
    this.tvWithdrawIpnDescription = tvWithdrawIpnDescription;
    this.tvWithdrawKey = tvWithdrawKey;
    this.tvWithdrawOr = tvWithdrawOr;
    this.tvWithdrawPhone = tvWithdrawPhone;
    this.tvWithdrawWin = tvWithdrawWin;
    this.tvWithdrawWinTitle = tvWithdrawWinTitle;
    this.tvWithdrawYourAmount = tvWithdrawYourAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_withdraw_money;
      AppCompatButton btnWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_money_request_code;
      AppCompatButton btnWithdrawMoneyRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawMoneyRequestCode == null) {
        break missingId;
      }

      id = R.id.cb_approve_data;
      CheckBox cbApproveData = ViewBindings.findChildViewById(rootView, id);
      if (cbApproveData == null) {
        break missingId;
      }

      id = R.id.et_withdraw_amount;
      AppCompatEditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.et_withdraw_card_number;
      AppCompatEditText etWithdrawCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawCardNumber == null) {
        break missingId;
      }

      id = R.id.et_withdraw_ipn;
      AppCompatEditText etWithdrawIpn = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawIpn == null) {
        break missingId;
      }

      id = R.id.et_withdraw_key;
      AppCompatEditText etWithdrawKey = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawKey == null) {
        break missingId;
      }

      id = R.id.et_withdraw_phone;
      AppCompatEditText etWithdrawPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawPhone == null) {
        break missingId;
      }

      id = R.id.lin_lay_withdraw_money_card_phone_container;
      LinearLayout linLayWithdrawMoneyCardPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (linLayWithdrawMoneyCardPhoneContainer == null) {
        break missingId;
      }

      id = R.id.lin_lay_withdraw_money_enter_amount_container;
      LinearLayout linLayWithdrawMoneyEnterAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (linLayWithdrawMoneyEnterAmountContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_withdraw_money;
      ProgressBar progressBarWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bonus;
      AppCompatTextView tvWithdrawBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBonus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bonus_title;
      AppCompatTextView tvWithdrawBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_card_number;
      AppCompatTextView tvWithdrawCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_income;
      AppCompatTextView tvWithdrawIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawIncome == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_income_title;
      AppCompatTextView tvWithdrawIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_info;
      AppCompatTextView tvWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ipn;
      AppCompatTextView tvWithdrawIpn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawIpn == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ipn_description;
      AppCompatTextView tvWithdrawIpnDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawIpnDescription == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_key;
      AppCompatTextView tvWithdrawKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawKey == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_or;
      AppCompatTextView tvWithdrawOr = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawOr == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_phone;
      AppCompatTextView tvWithdrawPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawPhone == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_win;
      AppCompatTextView tvWithdrawWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawWin == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_win_title;
      AppCompatTextView tvWithdrawWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawWinTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_your_amount;
      AppCompatTextView tvWithdrawYourAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawYourAmount == null) {
        break missingId;
      }

      return new FragmentWithdrawMoneyBinding((NestedScrollView) rootView, btnWithdrawMoney, btnWithdrawMoneyRequestCode, cbApproveData, etWithdrawAmount, etWithdrawCardNumber, etWithdrawIpn, etWithdrawKey, etWithdrawPhone, linLayWithdrawMoneyCardPhoneContainer, linLayWithdrawMoneyEnterAmountContainer, progressBarWithdrawMoney, tvWithdrawBonus, tvWithdrawBonusTitle, tvWithdrawCardNumber, tvWithdrawIncome, tvWithdrawIncomeTitle, tvWithdrawInfo, tvWithdrawIpn, tvWithdrawIpnDescription, tvWithdrawKey, tvWithdrawOr, tvWithdrawPhone, tvWithdrawWin, tvWithdrawWinTitle, tvWithdrawYourAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
