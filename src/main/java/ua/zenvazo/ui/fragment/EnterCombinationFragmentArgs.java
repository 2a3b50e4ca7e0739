/*
 * Holds the one required "lottery" argument for the enter-combination screen and converts it
 * between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read
 * and check the value. toBundle and toSavedStateHandle write it back under the same key. Builder
 * assembles an instance in code. Every reading path enforces one rule: the value must be present
 * and non-null, or an IllegalArgumentException is thrown.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.mvp.model.entity.screen.Lottery;

public class EnterCombinationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever written is "lottery", and every reader casts
   * its value back to Lottery.
   */
  private final HashMap arguments = new HashMap();

  private EnterCombinationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EnterCombinationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EnterCombinationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EnterCombinationFragmentArgs __result = new EnterCombinationFragmentArgs();
    // The class loader is set before reading so that a Lottery object stored in the bundle can be
    // rebuilt when the bundle is unparcelled.
    bundle.setClassLoader(EnterCombinationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lottery")) {
      // The check is made on the class, not on the value: if Lottery cannot be stored in a Bundle,
      // reading fails here before the value is looked at.
      if (!Parcelable.class.isAssignableFrom(Lottery.class) && !Serializable.class.isAssignableFrom(Lottery.class)) {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Lottery lottery;
      // A missing key is handled by the else branch, so a null here means the key exists with an
      // explicit null value, which is rejected just below.
      lottery = (Lottery) bundle.get("lottery");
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
  @SuppressWarnings("unchecked")
  public static EnterCombinationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EnterCombinationFragmentArgs __result = new EnterCombinationFragmentArgs();
    // Unlike fromBundle, no class loader is set and the Parcelable/Serializable check is skipped;
    // presence and a non-null value are still required.
    if (savedStateHandle.contains("lottery")) {
      Lottery lottery;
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
  public Lottery getLottery() {
    return (Lottery) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // The branch is picked by Lottery's class; a null value also goes through putParcelable,
      // where casting null to Parcelable succeeds and stores null.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __result.putParcelable("lottery", (Parcelable) Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        __result.putSerializable("lottery", (Serializable) Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key and branch order as toBundle, so fromSavedStateHandle can read the value
    // back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __result.set("lottery", (Parcelable) Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        __result.set("lottery", (Serializable) Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EnterCombinationFragmentArgs that = (EnterCombinationFragmentArgs) object;
    // Key presence is compared first, so an absent key and a key mapped to null are not treated as
    // equal, even though getLottery returns null for both.
    if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
      return false;
    }
    if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 gives 31 plus the lottery's hash, or 31 when the value is null; equal
    // instances hash alike because equals compares the same value.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnterCombinationFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  /**
   * Builds an instance in code; build hands this map to the private constructor, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    /**
     * Copies the original's entries, so setLottery on this builder leaves the original unchanged.
     */
    public Builder(@NonNull EnterCombinationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnterCombinationFragmentArgs build() {
      EnterCombinationFragmentArgs result = new EnterCombinationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLottery(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Lottery getLottery() {
      return (Lottery) arguments.get("lottery");
    }
  }
}
