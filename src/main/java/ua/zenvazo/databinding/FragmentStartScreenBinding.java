/*
 * Gives the fragment_start_screen layout typed fields for its retry button, error group,
 * guideline, progress bar, logo and error title, with a ConstraintLayout as root. inflate builds
 * the tree from R.layout.fragment_start_screen and passes it to bind. bind checks each id in turn
 * and throws on the first view it cannot find. As a result, an instance exists only when all six
 * views are present.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentStartScreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Guideline guidelineStartScreenHalfVertical;

  @NonNull
  public final ProgressBar ivStartScreenLoading;

  @NonNull
  public final ImageView ivStartScreenLogo;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Private, so callers must go through bind, which proves every argument non-null before
   * construction.
   */
  private FragmentStartScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull Group groupError, @NonNull Guideline guidelineStartScreenHalfVertical,
      @NonNull ProgressBar ivStartScreenLoading, @NonNull ImageView ivStartScreenLogo,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.groupError = groupError;
    this.guidelineStartScreenHalfVertical = guidelineStartScreenHalfVertical;
    this.ivStartScreenLoading = ivStartScreenLoading;
    this.ivStartScreenLogo = ivStartScreenLogo;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_start_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Group and Guideline are ConstraintLayout helper views, looked up by id exactly like the
      // visible widgets and equally required.
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.guideline_start_screen_half_vertical;
      Guideline guidelineStartScreenHalfVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartScreenHalfVertical == null) {
        break missingId;
      }

      id = R.id.iv_start_screen_loading;
      ProgressBar ivStartScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStartScreenLoading == null) {
        break missingId;
      }

      id = R.id.iv_start_screen_logo;
      ImageView ivStartScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartScreenLogo == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentStartScreenBinding((ConstraintLayout) rootView, btnRetry, groupError,
          guidelineStartScreenHalfVertical, ivStartScreenLoading, ivStartScreenLogo, tvErrorTitle);
    }
    // Runs only after a break, turning the stored id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
