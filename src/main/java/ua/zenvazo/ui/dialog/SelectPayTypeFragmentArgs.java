/*
 * Holds the two navigation arguments of a payment-type screen in one untyped HashMap keyed by
 * argument name: a boolean isRechargeAccount and a string amountToPay. Instances come only from
 * fromBundle, fromSavedStateHandle or Builder.build. Each of those paths either stores both keys
 * or throws, so the getters, equals, hashCode and toString read both keys without checking for
 * them. toBundle and toSavedStateHandle write the same keys back, so converting out and reading
 * the result back in gives an equal object.
 */
package ua.zenvazo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectPayTypeFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names. The flag is stored boxed, and the amount can be null when the
   * source bundle or handle maps its key to null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill the map straight after.
   */
  @SuppressWarnings("unchecked")
  private SelectPayTypeFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later builder calls do not change this instance; the values
   * themselves are shared, not copied.
   */
  @SuppressWarnings("unchecked")
  private SelectPayTypeFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs __result = new ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents, which must happen before any
    // value is read.
    bundle.setClassLoader(ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs.class.getClassLoader());
    // Both arguments are required and a missing key throws IllegalArgumentException. The flag is
    // checked first, so a bundle lacking both keys reports isRechargeAccount.
    if (bundle.containsKey("isRechargeAccount")) {
      boolean isRechargeAccount;
      // getBoolean yields false when the key maps to a value that is not a boolean, so only the
      // key's presence is enforced here, not its type.
      isRechargeAccount = bundle.getBoolean("isRechargeAccount");
      __result.arguments.put("isRechargeAccount", isRechargeAccount);
    } else {
      throw new IllegalArgumentException("Required argument \"isRechargeAccount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("amountToPay")) {
      String amountToPay;
      // A key that maps to null passes the presence check and stores null.
      amountToPay = bundle.getString("amountToPay");
      __result.arguments.put("amountToPay", amountToPay);
    } else {
      throw new IllegalArgumentException("Required argument \"amountToPay\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs __result = new ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs();
    if (savedStateHandle.contains("isRechargeAccount")) {
      boolean isRechargeAccount;
      // The Boolean read from the handle is unboxed into a primitive, so the stored value must be
      // non-null or a NullPointerException is thrown.
      isRechargeAccount = savedStateHandle.<Boolean>get("isRechargeAccount");
      __result.arguments.put("isRechargeAccount", isRechargeAccount);
    } else {
      throw new IllegalArgumentException("Required argument \"isRechargeAccount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("amountToPay")) {
      String amountToPay;
      amountToPay = savedStateHandle.<String>get("amountToPay");
      __result.arguments.put("amountToPay", amountToPay);
    } else {
      throw new IllegalArgumentException("Required argument \"amountToPay\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("VisibleForTests")
  public boolean getIsRechargeAccount() {
    // The cast unboxes the stored Boolean. This works on every instance because every construction
    // path stores this key.
    return (boolean) arguments.get("isRechargeAccount");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("VisibleForTests")
  @Nullable
  public String getAmountToPay() {
    // Returns null when the source held null under this key.
    return (String) arguments.get("amountToPay");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint("VisibleForTests")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances built by this class both presence checks pass, so both keys are written; a
    // null amount becomes a key mapped to a null string.
    if (arguments.containsKey("isRechargeAccount")) {
      boolean isRechargeAccount = (boolean) arguments.get("isRechargeAccount");
      __result.putBoolean("isRechargeAccount", isRechargeAccount);
    }
    if (arguments.containsKey("amountToPay")) {
      String amountToPay = (String) arguments.get("amountToPay");
      __result.putString("amountToPay", amountToPay);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint("VisibleForTests")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Writes the same keys and values as toBundle, into a fresh handle.
    if (arguments.containsKey("isRechargeAccount")) {
      boolean isRechargeAccount = (boolean) arguments.get("isRechargeAccount");
      __result.set("isRechargeAccount", isRechargeAccount);
    }
    if (arguments.containsKey("amountToPay")) {
      String amountToPay = (String) arguments.get("amountToPay");
      __result.set("amountToPay", amountToPay);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs that = (ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs) object;
    // Presence is compared before the values, so a key held by only one side decides the result
    // before any getter runs.
    if (arguments.containsKey("isRechargeAccount") != that.arguments.containsKey("isRechargeAccount")) {
      return false;
    }
    if (getIsRechargeAccount() != that.getIsRechargeAccount()) {
      return false;
    }
    if (arguments.containsKey("amountToPay") != that.arguments.containsKey("amountToPay")) {
      return false;
    }
    // Null-aware comparison: two null amounts are equal, while null against non-null is not.
    if (getAmountToPay() != null ? !getAmountToPay().equals(that.getAmountToPay()) : that.getAmountToPay() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds in the flag as 1 or 0, then the amount's hash or 0 for null, multiplying by 31 at each
    // step. For true and a null amount: 31*1+1 = 32, then 31*32+0 = 992.
    result = 31 * result + (getIsRechargeAccount() ? 1 : 0);
    result = 31 * result + (getAmountToPay() != null ? getAmountToPay().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null amount prints as the text "null".
    return "SelectPayTypeFragmentArgs{"
        + "isRechargeAccount=" + getIsRechargeAccount()
        + ", amountToPay=" + getAmountToPay()
        + "}";
  }

  /**
   * Mutable staging map for a new instance. The setters return this for chaining, and build hands
   * the map to the private constructor, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so the setters here leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isRechargeAccount, @NonNull String amountToPay) {
      // Fills both keys, which is what lets build produce an instance whose getters never meet a
      // missing key.
      this.arguments.put("isRechargeAccount", isRechargeAccount);
      this.arguments.put("amountToPay", amountToPay);
    }

    @NonNull
    public ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs build() {
      // The builder can be changed and reused afterwards without altering instances it has already
      // built.
      ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs result = new ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs.Builder setIsRechargeAccount(
        boolean isRechargeAccount) {
      this.arguments.put("isRechargeAccount", isRechargeAccount);
      return this;
    }

    @NonNull
    public ua.zenvazo.ui.dialog.SelectPayTypeFragmentArgs.Builder setAmountToPay(
        @NonNull String amountToPay) {
      // Replaces whatever amount was stored under the same key.
      this.arguments.put("amountToPay", amountToPay);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsRechargeAccount() {
      // Reflects the latest setter call, or the value given at construction if none was made.
      return (boolean) arguments.get("isRechargeAccount");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getAmountToPay() {
      return (String) arguments.get("amountToPay");
    }
  }
}
