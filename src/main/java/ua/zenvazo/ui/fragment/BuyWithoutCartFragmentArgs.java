/*
 * Carries one required, non-null string argument under the key "lottery", stored in an untyped
 * map. fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is absent
 * or its value is null. The Builder constructor and setter apply the same null check, so every
 * instance built through these paths holds a non-null value. toBundle and toSavedStateHandle write
 * the value back under the same key, and equals and hashCode compare it by string content.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BuyWithoutCartFragmentArgs implements NavArgs {
  /**
   * Holds at most the single entry "lottery", which the getter casts back to String.
   */
  private final HashMap arguments = new HashMap();

  private BuyWithoutCartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BuyWithoutCartFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BuyWithoutCartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BuyWithoutCartFragmentArgs __result = new BuyWithoutCartFragmentArgs();
    // Sets the class loader before reading, as the other argument classes do, even though the one
    // value here is a plain string.
    bundle.setClassLoader(BuyWithoutCartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lottery")) {
      String lottery;
      lottery = bundle.getString("lottery");
      // A present but null value is rejected separately from a missing key, so the two cases give
      // different messages.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lottery", lottery);
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BuyWithoutCartFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BuyWithoutCartFragmentArgs __result = new BuyWithoutCartFragmentArgs();
    // Applies the same two checks as fromBundle, in the same order, to the handle's stored value.
    if (savedStateHandle.contains("lottery")) {
      String lottery;
      lottery = savedStateHandle.get("lottery");
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lottery", lottery);
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLottery() {
    return (String) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance from the factories or the Builder has this key, so in practice the bundle
    // always gets the entry.
    if (arguments.containsKey("lottery")) {
      String lottery = (String) arguments.get("lottery");
      __result.putString("lottery", lottery);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lottery")) {
      String lottery = (String) arguments.get("lottery");
      __result.set("lottery", lottery);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BuyWithoutCartFragmentArgs that = (BuyWithoutCartFragmentArgs) object;
    if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
      return false;
    }
    // Compares with String.equals, so two instances with equal text held in different String
    // objects are equal.
    if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: for lottery "x", whose hashCode is 120, the result is 31*1+120=151.
    int result = 1;
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BuyWithoutCartFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  /**
   * Collects the single value in its own map. build copies that map, so changes made after build
   * do not reach earlier results.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String lottery) {
      // Checked at run time because the @NonNull annotation alone does not stop a Java caller from
      // passing null.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BuyWithoutCartFragmentArgs original) {
      // Copies the entry of an existing instance. That value already passed a null check, so none
      // is repeated here.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BuyWithoutCartFragmentArgs build() {
      BuyWithoutCartFragmentArgs result = new BuyWithoutCartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLottery(@NonNull String lottery) {
      if (lottery == null) {
        // Same rule as the constructor, so a Builder can never hold a null lottery.
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getLottery() {
      return (String) arguments.get("lottery");
    }
  }
}
