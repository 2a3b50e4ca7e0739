/*
 * Holds the one required string argument of the results screen, stored under the key "lottery",
 * and converts it between a Bundle, a SavedStateHandle and this object. Instances come only from
 * fromBundle, fromSavedStateHandle or Builder.build. Each of these either stores a non-null
 * lottery or throws IllegalArgumentException, so a finished instance always carries the key.
 * toBundle and toSavedStateHandle write the value back under the same key, which is what lets
 * fromBundle read what toBundle wrote. equals and hashCode depend only on that value.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResultsFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values. The keys must match those used in the Bundle and the
   * SavedStateHandle, and here the only key is "lottery".
   */
  private final HashMap arguments = new HashMap();

  private ResultsFragmentArgs() {
  }

  private ResultsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later changes to a builder's map
    // do not reach an args object that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResultsFragmentArgs __result = new ResultsFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(ResultsFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are both rejected, each with its own
    // message.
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
  public static ResultsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ResultsFragmentArgs __result = new ResultsFragmentArgs();
    // Applies the same two checks as fromBundle but reads from the SavedStateHandle, and no class
    // loader step is taken.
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
    return (String) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every built instance holds the key, so this check passes. The string is written with
    // putString under the same key that fromBundle reads.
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
    ResultsFragmentArgs that = (ResultsFragmentArgs) object;
    if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
      return false;
    }
    // The comparison tolerates null, but since the stored value is never null it comes down to
    // String.equals.
    if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For lottery "a", whose String hash is 97, the result is 31 * 1 + 97 = 128. Equal args give
    // equal hashes because both methods use only this value.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResultsFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so calling setLottery on this builder
     * leaves the original unchanged.
     */
    public Builder(ResultsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public ResultsFragmentArgs build() {
      ResultsFragmentArgs result = new ResultsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLottery(@NonNull String lottery) {
      // Rejects null just as the constructor does, so build never produces an instance without a
      // lottery.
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
