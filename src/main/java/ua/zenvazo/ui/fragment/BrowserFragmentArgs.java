/*
 * Holds the three arguments of the browser screen (a URL string, a boolean flag and a Form) in one
 * untyped map, and converts them to and from an Android Bundle or a SavedStateHandle. fromBundle
 * and fromSavedStateHandle read every key and throw when any one is absent. The nested Builder
 * fills the same map from three values or by copying an existing instance. toBundle and
 * toSavedStateHandle write back only the keys present, and equals, hashCode and toString read
 * through the typed getters, so all paths share the same key strings.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.mvp.model.entity.api.response.Form;

public class BrowserFragmentArgs implements NavArgs {
  /**
   * Keys are the literal names "url", "closeOnRedirectToUnl" and "form". Values are stored boxed,
   * so each getter casts on every read and the boolean getter unboxes.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill the map right after creating the instance.
   */
  private BrowserFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BrowserFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so later setter calls on that
    // Builder do not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BrowserFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BrowserFragmentArgs __result = new BrowserFragmentArgs();
    // Set before any read so that a Form stored as a Parcelable or Serializable is rebuilt with
    // this class's class loader.
    bundle.setClassLoader(BrowserFragmentArgs.class.getClassLoader());
    // Only a missing key is rejected: a key that is present with a null string is stored as null.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("closeOnRedirectToUnl")) {
      boolean closeOnRedirectToUnl;
      closeOnRedirectToUnl = bundle.getBoolean("closeOnRedirectToUnl");
      __result.arguments.put("closeOnRedirectToUnl", closeOnRedirectToUnl);
    } else {
      throw new IllegalArgumentException("Required argument \"closeOnRedirectToUnl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("form")) {
      Form form;
      // Checks at run time which of the two interfaces Form implements. bundle.get returns the
      // value either way, so a plain cast is enough once the check passes.
      if (Parcelable.class.isAssignableFrom(Form.class) || Serializable.class.isAssignableFrom(Form.class)) {
        form = (Form) bundle.get("form");
      } else {
        throw new UnsupportedOperationException(Form.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("form", form);
    } else {
      throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Requires the same three keys as fromBundle, read from a SavedStateHandle. No class loader step
   * or interface check is made here, and a null stored under "form" passes through.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static BrowserFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BrowserFragmentArgs __result = new BrowserFragmentArgs();
    if (savedStateHandle.contains("url")) {
      String url;
      url = savedStateHandle.get("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("closeOnRedirectToUnl")) {
      boolean closeOnRedirectToUnl;
      closeOnRedirectToUnl = savedStateHandle.get("closeOnRedirectToUnl");
      __result.arguments.put("closeOnRedirectToUnl", closeOnRedirectToUnl);
    } else {
      throw new IllegalArgumentException("Required argument \"closeOnRedirectToUnl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("form")) {
      Form form;
      form = savedStateHandle.get("form");
      __result.arguments.put("form", form);
    } else {
      throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public boolean getCloseOnRedirectToUnl() {
    return (boolean) arguments.get("closeOnRedirectToUnl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Form getForm() {
    return (Form) arguments.get("form");
  }

  /**
   * Writes each key only if the map holds it. Every construction path fills all three keys, so all
   * three normally appear in the result.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("closeOnRedirectToUnl")) {
      boolean closeOnRedirectToUnl = (boolean) arguments.get("closeOnRedirectToUnl");
      __result.putBoolean("closeOnRedirectToUnl", closeOnRedirectToUnl);
    }
    if (arguments.containsKey("form")) {
      Form form = (Form) arguments.get("form");
      // A null form always takes the Parcelable branch, because Class.cast(null) returns null and
      // putParcelable then stores a null entry. A non-null form goes to putSerializable only when
      // Form is not Parcelable.
      if (Parcelable.class.isAssignableFrom(Form.class) || form == null) {
        __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
      } else if (Serializable.class.isAssignableFrom(Form.class)) {
        __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
      } else {
        throw new UnsupportedOperationException(Form.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Follows the same steps as toBundle but stores into a new SavedStateHandle through set, with
   * the same branch rules for form.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.set("url", url);
    }
    if (arguments.containsKey("closeOnRedirectToUnl")) {
      boolean closeOnRedirectToUnl = (boolean) arguments.get("closeOnRedirectToUnl");
      __result.set("closeOnRedirectToUnl", closeOnRedirectToUnl);
    }
    if (arguments.containsKey("form")) {
      Form form = (Form) arguments.get("form");
      if (Parcelable.class.isAssignableFrom(Form.class) || form == null) {
        __result.set("form", (Parcelable) Parcelable.class.cast(form));
      } else if (Serializable.class.isAssignableFrom(Form.class)) {
        __result.set("form", (Serializable) Serializable.class.cast(form));
      } else {
        throw new UnsupportedOperationException(Form.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    BrowserFragmentArgs that = (BrowserFragmentArgs) object;
    // Two instances differ if one holds a key the other lacks, before any values are compared. A
    // null url on both sides counts as equal.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("closeOnRedirectToUnl") != that.arguments.containsKey("closeOnRedirectToUnl")) {
      return false;
    }
    if (getCloseOnRedirectToUnl() != that.getCloseOnRedirectToUnl()) {
      return false;
    }
    if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
      return false;
    }
    if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: url "a" (hashCode 97), flag true and form null give 31*1+97=128, then
    // 31*128+1=3969, then 31*3969+0=123039.
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getCloseOnRedirectToUnl() ? 1 : 0);
    result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrowserFragmentArgs{"
        + "url=" + getUrl()
        + ", closeOnRedirectToUnl=" + getCloseOnRedirectToUnl()
        + ", form=" + getForm()
        + "}";
  }

  /**
   * Gathers values in its own map. build copies that map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
      this.arguments.put("url", url);
      this.arguments.put("closeOnRedirectToUnl", closeOnRedirectToUnl);
      this.arguments.put("form", form);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BrowserFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BrowserFragmentArgs build() {
      BrowserFragmentArgs result = new BrowserFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUrl(@NonNull String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCloseOnRedirectToUnl(boolean closeOnRedirectToUnl) {
      this.arguments.put("closeOnRedirectToUnl", closeOnRedirectToUnl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setForm(@NonNull Form form) {
      this.arguments.put("form", form);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getCloseOnRedirectToUnl() {
      return (boolean) arguments.get("closeOnRedirectToUnl");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public Form getForm() {
      return (Form) arguments.get("form");
    }
  }
}
