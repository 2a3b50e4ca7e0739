/*
 * Carries four navigation arguments (gameId, isDemo, gameName and initType) in one untyped map
 * keyed by argument name, and converts them to and from a Bundle and a SavedStateHandle.
 * fromBundle and fromSavedStateHandle check that every key is present and fill a fresh instance.
 * The typed getters cast map entries back, and toBundle and toSavedStateHandle write them out
 * under the same keys. The nested Builder keeps its own map and copies it into each instance it
 * builds. equals, hashCode and toString all read through the getters.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BlitzFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are String or boxed Boolean. Because the map is raw, each
   * getter must cast, and a wrongly typed value only shows up as a ClassCastException when it is
   * read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill the map themselves after construction.
   */
  private BlitzFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the Builder's map, so later Builder setters leave an
   * already built instance unchanged.
   */
  @SuppressWarnings("unchecked")
  private BlitzFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks the keys in order gameId, isDemo, gameName, initType, and throws
   * IllegalArgumentException at the first one that is absent. If both gameId and isDemo are
   * missing, the message names gameId. A gameId that is present but null also throws. gameName and
   * initType are only tested for presence, so a key holding null is stored as null.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static BlitzFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BlitzFragmentArgs __result = new BlitzFragmentArgs();
    // Set before the first read, because reading a Bundle unparcels its contents with whatever
    // class loader it holds at that moment.
    bundle.setClassLoader(BlitzFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gameId")) {
      String gameId;
      gameId = bundle.getString("gameId");
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gameId", gameId);
    } else {
      throw new IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isDemo")) {
      boolean isDemo;
      // getBoolean returns false when the stored value is not a boolean, so a wrongly typed isDemo
      // is read as false instead of failing.
      isDemo = bundle.getBoolean("isDemo");
      __result.arguments.put("isDemo", isDemo);
    } else {
      throw new IllegalArgumentException("Required argument \"isDemo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gameName")) {
      String gameName;
      gameName = bundle.getString("gameName");
      __result.arguments.put("gameName", gameName);
    } else {
      throw new IllegalArgumentException("Required argument \"gameName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("initType")) {
      String initType;
      initType = bundle.getString("initType");
      __result.arguments.put("initType", initType);
    } else {
      throw new IllegalArgumentException("Required argument \"initType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same presence checks in the same order as fromBundle, reading from a
   * SavedStateHandle instead.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static BlitzFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BlitzFragmentArgs __result = new BlitzFragmentArgs();
    if (savedStateHandle.contains("gameId")) {
      String gameId;
      gameId = savedStateHandle.get("gameId");
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gameId", gameId);
    } else {
      throw new IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isDemo")) {
      boolean isDemo;
      // The value is cast to Boolean and unboxed, so it must be a non-null Boolean here. A null
      // value throws NullPointerException, and another type throws ClassCastException.
      isDemo = savedStateHandle.get("isDemo");
      __result.arguments.put("isDemo", isDemo);
    } else {
      throw new IllegalArgumentException("Required argument \"isDemo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gameName")) {
      String gameName;
      gameName = savedStateHandle.get("gameName");
      __result.arguments.put("gameName", gameName);
    } else {
      throw new IllegalArgumentException("Required argument \"gameName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("initType")) {
      String initType;
      initType = savedStateHandle.get("initType");
      __result.arguments.put("initType", initType);
    } else {
      throw new IllegalArgumentException("Required argument \"initType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGameId() {
    return (String) arguments.get("gameId");
  }

  /**
   * Every way of creating an instance (both factories and both Builder constructors) stores a
   * non-null Boolean under this key, so the unboxing never meets null.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsDemo() {
    return (boolean) arguments.get("isDemo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGameName() {
    return (String) arguments.get("gameName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getInitType() {
    return (String) arguments.get("initType");
  }

  /**
   * Writes each present entry under the key fromBundle reads, so fromBundle(args.toBundle())
   * yields an equal instance. A null gameName or initType is written as a null String, and
   * fromBundle accepts it because it only tests containsKey.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gameId")) {
      String gameId = (String) arguments.get("gameId");
      __result.putString("gameId", gameId);
    }
    if (arguments.containsKey("isDemo")) {
      boolean isDemo = (boolean) arguments.get("isDemo");
      __result.putBoolean("isDemo", isDemo);
    }
    if (arguments.containsKey("gameName")) {
      String gameName = (String) arguments.get("gameName");
      __result.putString("gameName", gameName);
    }
    if (arguments.containsKey("initType")) {
      String initType = (String) arguments.get("initType");
      __result.putString("initType", initType);
    }
    return __result;
  }

  /**
   * Mirrors toBundle, using the keys fromSavedStateHandle expects, so the two round-trip to an
   * equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("gameId")) {
      String gameId = (String) arguments.get("gameId");
      __result.set("gameId", gameId);
    }
    if (arguments.containsKey("isDemo")) {
      boolean isDemo = (boolean) arguments.get("isDemo");
      __result.set("isDemo", isDemo);
    }
    if (arguments.containsKey("gameName")) {
      String gameName = (String) arguments.get("gameName");
      __result.set("gameName", gameName);
    }
    if (arguments.containsKey("initType")) {
      String initType = (String) arguments.get("initType");
      __result.set("initType", initType);
    }
    return __result;
  }

  /**
   * For each argument it first compares key presence and then compares the value. Strings are
   * compared with equals, with null equal only to null, and isDemo is compared with ==.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BlitzFragmentArgs that = (BlitzFragmentArgs) object;
    if (arguments.containsKey("gameId") != that.arguments.containsKey("gameId")) {
      return false;
    }
    if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
      return false;
    }
    if (arguments.containsKey("isDemo") != that.arguments.containsKey("isDemo")) {
      return false;
    }
    if (getIsDemo() != that.getIsDemo()) {
      return false;
    }
    if (arguments.containsKey("gameName") != that.arguments.containsKey("gameName")) {
      return false;
    }
    if (getGameName() != null ? !getGameName().equals(that.getGameName()) : that.getGameName() != null) {
      return false;
    }
    if (arguments.containsKey("initType") != that.arguments.containsKey("initType")) {
      return false;
    }
    if (getInitType() != null ? !getInitType().equals(that.getInitType()) : that.getInitType() != null) {
      return false;
    }
    return true;
  }

  /**
   * Expands to 31^4 + 31^3·h(gameId) + 31^2·(isDemo ? 1 : 0) + 31·h(gameName) + h(initType), with
   * null Strings counting as 0 and int overflow wrapping. Instances that are equal therefore hash
   * alike.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
    result = 31 * result + (getIsDemo() ? 1 : 0);
    result = 31 * result + (getGameName() != null ? getGameName().hashCode() : 0);
    result = 31 * result + (getInitType() != null ? getInitType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlitzFragmentArgs{"
        + "gameId=" + getGameId()
        + ", isDemo=" + getIsDemo()
        + ", gameName=" + getGameName()
        + ", initType=" + getInitType()
        + "}";
  }

  /**
   * Gathers arguments in its own map. Each build copies that map, so one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Needs all four values up front. A null gameId is rejected with IllegalArgumentException,
     * while gameName and initType are stored exactly as passed.
     */
    public Builder(@NonNull String gameId, boolean isDemo, @NonNull String gameName,
        @NonNull String initType) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      this.arguments.put("isDemo", isDemo);
      this.arguments.put("gameName", gameName);
      this.arguments.put("initType", initType);
    }

    /**
     * Starts from a copy of an existing instance's entries, so setters can change some arguments
     * without touching the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull BlitzFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BlitzFragmentArgs build() {
      BlitzFragmentArgs result = new BlitzFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null just as the constructor does, so gameId stays non-null in every instance the
     * Builder produces.
     */
    @NonNull
    public Builder setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      return this;
    }

    @NonNull
    public Builder setIsDemo(boolean isDemo) {
      this.arguments.put("isDemo", isDemo);
      return this;
    }

    @NonNull
    public Builder setGameName(@NonNull String gameName) {
      this.arguments.put("gameName", gameName);
      return this;
    }

    @NonNull
    public Builder setInitType(@NonNull String initType) {
      this.arguments.put("initType", initType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("gameId");
    }

    /**
     * Both constructors put isDemo into the map, so this unboxing always finds a Boolean.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsDemo() {
      return (boolean) arguments.get("isDemo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameName() {
      return (String) arguments.get("gameName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInitType() {
      return (String) arguments.get("initType");
    }
  }
}
