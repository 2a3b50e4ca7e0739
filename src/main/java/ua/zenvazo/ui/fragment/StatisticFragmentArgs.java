/*
 * Holds the single required string argument of the statistic screen, stored under the key
 * "lottery". It moves that value between a Bundle, a SavedStateHandle and this object. fromBundle,
 * fromSavedStateHandle and Builder.build are the only ways to get an instance, and each one stores
 * a non-null value or throws IllegalArgumentException. toBundle and toSavedStateHandle write the
 * value back under the same key, so reading back what was written gives an equal instance.
 * Equality and hashing look only at this value.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StatisticFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values, and "lottery" is the only key used. It must match the key in
   * the Bundle and the SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  private StatisticFragmentArgs() {
  }

  private StatisticFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into a fresh map, so the builder and the built instance do not
    // share state.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static StatisticFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StatisticFragmentArgs __result = new StatisticFragmentArgs();
    // Sets the class loader on the bundle before anything is read from it.
    bundle.setClassLoader(StatisticFragmentArgs.class.getClassLoader());
    // Throws when the key is absent and also when it is present but null, with a different message
    // for each case.
    if (bundle.containsKey("lottery")) {
      String lottery;
      lottery = bundle.getString("lottery");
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
  public static StatisticFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StatisticFragmentArgs __result = new StatisticFragmentArgs();
    // Performs the same two checks as fromBundle, reading from the SavedStateHandle, and no class
    // loader is set.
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

  @NonNull
  public String getLottery() {
    // Only strings are stored under this key, so the cast holds, and the result is non-null for
    // any built instance.
    return (String) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every built instance holds the key, so this branch always runs and the value is written with
    // putString.
    if (arguments.containsKey("lottery")) {
      String lottery = (String) arguments.get("lottery");
      __result.putString("lottery", lottery);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new SavedStateHandle that holds only the lottery key, so passing it to
    // fromSavedStateHandle yields an equal instance.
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
    StatisticFragmentArgs that = (StatisticFragmentArgs) object;
    if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
      return false;
    }
    // The comparison tolerates null, but the value is never null, so in practice this is
    // String.equals.
    if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For lottery "ab", whose String hash is 97 * 31 + 98 = 3105, the result is 31 * 1 + 3105 =
    // 3136.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StatisticFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(StatisticFragmentArgs original) {
      // Copies an existing instance's entries, so changes made through this builder leave the
      // original as it was.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public StatisticFragmentArgs build() {
      // The new instance copies the map, so the builder can be changed and built again without
      // affecting earlier results.
      StatisticFragmentArgs result = new StatisticFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLottery(@NonNull String lottery) {
      // Rejects null like the constructor does, which keeps every built instance holding a
      // non-null lottery.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getLottery() {
      return (String) arguments.get("lottery");
    }
  }
}
