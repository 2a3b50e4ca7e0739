/*
 * Binds the loading layout, a LinearLayout root holding a single Lottie animation view. inflate
 * builds the tree and calls bind. bind resolves that one child by id and returns the binding, or
 * throws naming the id if the layout lacks it.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.zenvazo.R;

/**
 * A view binding class for the layout file el_loading.xml.
 */
public final class ElLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes; its type is LottieAnimationView, so animation control
   * goes through the Lottie API.
   */
  @NonNull
  public final LottieAnimationView progressBarTicketList;

  private ElLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progressBarTicketList) {
    this.rootView = rootView;
    this.progressBarTicketList = progressBarTicketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.el_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.progress_bar_ticket_list;
      LottieAnimationView progressBarTicketList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTicketList == null) {
        break missingId;
      }

      // With one lookup, this is reached whenever that view exists; the LinearLayout cast still
      // throws for any other root type.
      return new ElLoadingBinding((LinearLayout) rootView, progressBarTicketList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
