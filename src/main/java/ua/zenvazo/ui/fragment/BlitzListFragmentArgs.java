/*
 * Carries a single optional boolean navigation argument, isDrawGame, in an untyped map. When the
 * key is absent, the value defaults to false. The fromBundle and fromSavedStateHandle factories
 * never throw on a missing key and store false in its place, and toBundle and toSavedStateHandle
 * write false when the map lacks the key. The nested Builder keeps its own map, and build copies
 * it into a new instance.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BlitzListFragmentArgs implements NavArgs {
  /**
   * Holds at most the one key "isDrawGame", stored as a boxed Boolean.
   */
  private final HashMap arguments = new HashMap();

  private BlitzListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BlitzListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Does not throw when the key is missing; instead it stores false. For example, an empty Bundle
   * gives getIsDrawGame() == false.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static BlitzListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BlitzListFragmentArgs __result = new BlitzListFragmentArgs();
    // Set before reading so the Bundle unparcels its contents with this class's loader.
    bundle.setClassLoader(BlitzListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isDrawGame")) {
      boolean isDrawGame;
      isDrawGame = bundle.getBoolean("isDrawGame");
      __result.arguments.put("isDrawGame", isDrawGame);
    } else {
      __result.arguments.put("isDrawGame", false);
    }
    return __result;
  }

  /**
   * Uses the same default of false as fromBundle when the handle has no isDrawGame entry.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static BlitzListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BlitzListFragmentArgs __result = new BlitzListFragmentArgs();
    if (savedStateHandle.contains("isDrawGame")) {
      boolean isDrawGame;
      isDrawGame = savedStateHandle.get("isDrawGame");
      __result.arguments.put("isDrawGame", isDrawGame);
    } else {
      __result.arguments.put("isDrawGame", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDrawGame() {
    return (boolean) arguments.get("isDrawGame");
  }

  /**
   * The else branch writes false, matching the default the factories apply, so absence and false
   * look the same once written out.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isDrawGame")) {
      boolean isDrawGame = (boolean) arguments.get("isDrawGame");
      __result.putBoolean("isDrawGame", isDrawGame);
    } else {
      __result.putBoolean("isDrawGame", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isDrawGame")) {
      boolean isDrawGame = (boolean) arguments.get("isDrawGame");
      __result.set("isDrawGame", isDrawGame);
    } else {
      __result.set("isDrawGame", false);
    }
    return __result;
  }

  /**
   * Compares key presence first and then the boolean value.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BlitzListFragmentArgs that = (BlitzListFragmentArgs) object;
    if (arguments.containsKey("isDrawGame") != that.arguments.containsKey("isDrawGame")) {
      return false;
    }
    if (getIsDrawGame() != that.getIsDrawGame()) {
      return false;
    }
    return true;
  }

  /**
   * Evaluates to 31·1 + 1 = 32 for true and 31 for false.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsDrawGame() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlitzListFragmentArgs{"
        + "isDrawGame=" + getIsDrawGame()
        + "}";
  }

  /**
   * The no-argument constructor starts with an empty map, and setIsDrawGame is what adds the key.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BlitzListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BlitzListFragmentArgs build() {
      BlitzListFragmentArgs result = new BlitzListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsDrawGame(boolean isDrawGame) {
      this.arguments.put("isDrawGame", isDrawGame);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDrawGame() {
      return (boolean) arguments.get("isDrawGame");
    }
  }
}
