/*
 * Holds the lottery list screen's single required argument, "direction", and converts it to and
 * from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read the key, reject a
 * missing or null value with IllegalArgumentException, and store the value in a private map. The
 * Builder creates or copies the same map. toBundle and toSavedStateHandle write the value back
 * under the same key, preferring Parcelable over Serializable. Equality, hash code and toString
 * depend only on that one value.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class LotteryListFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; "direction" is the only key used. Every public path that
   * fills it checks for null first, so getDirection returns non-null on instances built by this
   * class.
   */
  private final HashMap arguments = new HashMap();

  private LotteryListFragmentArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so calling setDirection on the Builder
   * later does not change an instance that was already built. The direction object itself is
   * shared, not copied.
   */
  private LotteryListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static LotteryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LotteryListFragmentArgs __result = new LotteryListFragmentArgs();
    // Sets the class loader before reading, so Bundle can resolve the app's own
    // LotteryListDirection class during unparcelling; without it, reading a custom Parcelable can
    // fail to find the class.
    bundle.setClassLoader(LotteryListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("direction")) {
      // A runtime check of the declared type. Enums pass because every enum is Serializable. Any
      // other type makes reading fail with UnsupportedOperationException, even when the key is
      // present.
      if (Parcelable.class.isAssignableFrom(LotteryListDirection.class) || Serializable.class.isAssignableFrom(LotteryListDirection.class)) {
        // If the stored value is of another type, this cast throws ClassCastException rather than
        // IllegalArgumentException.
        LotteryListDirection direction = (LotteryListDirection) bundle.get("direction");
        if (direction == null) {
          throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("direction", direction);
      } else {
        throw new UnsupportedOperationException(LotteryListDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default exists, so a Bundle without the key is rejected outright instead of producing
      // an instance with no direction.
      throw new IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LotteryListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LotteryListFragmentArgs __result = new LotteryListFragmentArgs();
    if (savedStateHandle.contains("direction")) {
      // Unlike fromBundle, this path sets no class loader and does no Parcelable or Serializable
      // check; it only checks that the key is present and the value is non-null.
      LotteryListDirection direction = (LotteryListDirection) savedStateHandle.get("direction");
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("direction", direction);
    } else {
      throw new IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public LotteryListDirection getDirection() {
    return (LotteryListDirection) arguments.get("direction");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("direction")) {
      LotteryListDirection direction = (LotteryListDirection) arguments.get("direction");
      // Parcelable is tried first and Serializable second. For example, a type that implements
      // only Serializable skips this branch and is written with putSerializable.
      if (Parcelable.class.isAssignableFrom(LotteryListDirection.class) || direction == null) {
        __result.putParcelable("direction", (Parcelable) Parcelable.class.cast(direction));
      } else if (Serializable.class.isAssignableFrom(LotteryListDirection.class)) {
        __result.putSerializable("direction", (Serializable) Serializable.class.cast(direction));
      } else {
        throw new UnsupportedOperationException(LotteryListDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("direction")) {
      LotteryListDirection direction = (LotteryListDirection) arguments.get("direction");
      // Uses the same order of preference as toBundle, so both forms store the value under the
      // same "direction" key with matching treatment.
      if (Parcelable.class.isAssignableFrom(LotteryListDirection.class) || direction == null) {
        __result.set("direction", (Parcelable) Parcelable.class.cast(direction));
      } else if (Serializable.class.isAssignableFrom(LotteryListDirection.class)) {
        __result.set("direction", (Serializable) Serializable.class.cast(direction));
      } else {
        throw new UnsupportedOperationException(LotteryListDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    LotteryListFragmentArgs that = (LotteryListFragmentArgs) object;
    // Key presence is compared first, then the values are compared with a null-safe equals. Two
    // instances are equal exactly when their directions are equal.
    if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
      return false;
    }
    if (getDirection() != null ? !getDirection().equals(that.getDirection()) : that.getDirection() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the result is 31 + direction.hashCode(), or 31 when the direction is
    // absent. This keeps hashCode consistent with equals.
    result = 31 * result + (getDirection() != null ? getDirection().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "LotteryListFragmentArgs{"
        + "direction=" + getDirection()
        + "}";
  }

  /**
   * Builder for creating an argument set in code, either from a direction or as a copy of an
   * existing instance. The builder can be changed and reused after build, because build copies its
   * map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("direction", direction);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LotteryListFragmentArgs original) {
      // The original was already validated when it was created, so this copy needs no null check
      // of its own.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LotteryListFragmentArgs build() {
      LotteryListFragmentArgs result = new LotteryListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDirection(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value, because the map holds one entry per key.
      this.arguments.put("direction", direction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LotteryListDirection getDirection() {
      return (LotteryListDirection) arguments.get("direction");
    }
  }
}
