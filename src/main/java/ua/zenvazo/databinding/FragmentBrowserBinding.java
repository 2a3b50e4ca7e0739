/*
 * Holds typed references to the progress bar and web view of the fragment_browser layout. The
 * inflate overloads build the tree and delegate to bind. bind checks both children in a fixed
 * order and either returns the holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarBrowser;

  @NonNull
  public final WebView webView;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarBrowser, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarBrowser = progressBarBrowser;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent give the root its layout params.
    // The addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path,
    // with id left at the failing lookup.
    missingId: {
      id = R.id.progress_bar_browser;
      ProgressBar progressBarBrowser = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBrowser == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBrowserBinding((ConstraintLayout) rootView, progressBarBrowser, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
