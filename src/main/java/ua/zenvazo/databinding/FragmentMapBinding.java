/*
 * Wraps the fragment_map layout, whose root is itself a Google Maps MapView, so the only view it
 * exposes is that root. bind does no child lookup; it rejects null and casts the given view.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import ua.zenvazo.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView fragmentMap;

  private FragmentMapBinding(@NonNull MapView rootView, @NonNull MapView fragmentMap) {
    this.rootView = rootView;
    this.fragmentMap = fragmentMap;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and fragmentMap are the same object. A root of any other type fails this cast with
    // ClassCastException.
    MapView fragmentMap = (MapView) rootView;

    return new FragmentMapBinding((MapView) rootView, fragmentMap);
  }
}
