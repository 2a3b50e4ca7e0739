/*
 * Wraps the fragment_scan layout in an object holding its ConstraintLayout root and the scanner
 * views: a BarCodeScannerBackgroundLayout, a description text, an image view, a ConstraintLayout
 * Group, a progress bar and a plain View. bind finds each of these by ID in turn and throws,
 * naming the first one absent. barcodeScannerLayout is not looked up; it is the root itself. The
 * inflate overloads create the tree and pass its root to bind.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.zenvazo.R;
import ua.zenvazo.features.scan.view.BarCodeScannerBackgroundLayout;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarCodeScannerBackgroundLayout backgroundView;

  /**
   * Holds the same object as rootView, so getRoot and this field return one instance.
   */
  @NonNull
  public final ConstraintLayout barcodeScannerLayout;

  @NonNull
  public final MaterialTextView descriptionTV;

  @NonNull
  public final ImageView lightBtn;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references; which
   * views those are is set in the layout.
   */
  @NonNull
  public final Group progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view with this ID satisfies the lookup.
   */
  @NonNull
  public final View progressBg;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarCodeScannerBackgroundLayout backgroundView,
      @NonNull ConstraintLayout barcodeScannerLayout, @NonNull MaterialTextView descriptionTV,
      @NonNull ImageView lightBtn, @NonNull Group progress, @NonNull ProgressBar progressBar,
      @NonNull View progressBg) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.descriptionTV = descriptionTV;
    this.lightBtn = lightBtn;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressBg = progressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // If the view found with this ID is not a BarCodeScannerBackgroundLayout, the assignment
      // fails with ClassCastException rather than with the missing-view report.
      id = R.id.backgroundView;
      BarCodeScannerBackgroundLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root is used directly and id is not changed, so a failure here is a ClassCastException
      // rather than a missing-ID report. The same cast is repeated in the constructor call below.
      ConstraintLayout barcodeScannerLayout = (ConstraintLayout) rootView;

      id = R.id.descriptionTV;
      MaterialTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.lightBtn;
      ImageView lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      // The Group's ID is checked like any other view's, so a layout without it fails here even
      // though a Group draws nothing itself.
      id = R.id.progress;
      Group progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      return new FragmentScanBinding((ConstraintLayout) rootView, backgroundView,
          barcodeScannerLayout, descriptionTV, lightBtn, progress, progressBar, progressBg);
    }
    // id names the first lookup that returned null, since the root cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
