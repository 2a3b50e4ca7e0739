/*
 * Binds the fragment_check_myself layout, giving typed access to a button, a card, a frame
 * container and a progress bar under a NestedScrollView root. inflate creates the tree and
 * forwards it to bind. bind finds the four children in a fixed order and either builds the holder
 * or throws a NullPointerException carrying the resource name of the first missing id.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentCheckMyselfBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCheckMyself;

  @NonNull
  public final CardView cvCheckMyself;

  /**
   * This class only stores the FrameLayout and adds no children to it.
   */
  @NonNull
  public final FrameLayout flCheckMyselfFragmentContainer;

  @NonNull
  public final ProgressBar progressBarCheckMyself;

  private FragmentCheckMyselfBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCheckMyself, @NonNull CardView cvCheckMyself,
      @NonNull FrameLayout flCheckMyselfFragmentContainer,
      @NonNull ProgressBar progressBarCheckMyself) {
    this.rootView = rootView;
    this.btnCheckMyself = btnCheckMyself;
    this.cvCheckMyself = cvCheckMyself;
    this.flCheckMyselfFragmentContainer = flCheckMyselfFragmentContainer;
    this.progressBarCheckMyself = progressBarCheckMyself;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so the method returns
    // the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_check_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckMyselfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each search, so a break leaves it at the failing id. For example, if
    // btn_check_myself is found but cv_check_myself is not, the message names cv_check_myself and
    // the last two views are never searched.
    missingId: {
      id = R.id.btn_check_myself;
      Button btnCheckMyself = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckMyself == null) {
        break missingId;
      }

      id = R.id.cv_check_myself;
      CardView cvCheckMyself = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckMyself == null) {
        break missingId;
      }

      id = R.id.fl_check_myself_fragment_container;
      FrameLayout flCheckMyselfFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCheckMyselfFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_check_myself;
      ProgressBar progressBarCheckMyself = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckMyself == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentCheckMyselfBinding((NestedScrollView) rootView, btnCheckMyself,
          cvCheckMyself, flCheckMyselfFragmentContainer, progressBarCheckMyself);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
