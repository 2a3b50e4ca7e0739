/*
 * Gives the fragment_tickets layout typed access to a TabLayout and a ViewPager under a
 * LinearLayout root. inflate builds the tree from R.layout.fragment_tickets and passes it to bind.
 * bind requires both views and throws naming the first one it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.zenvazo.R;

public final class FragmentTicketsBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTickets;

  @NonNull
  public final ViewPager viewPagerTickets;

  /**
   * Private, so callers must use bind or inflate.
   */
  private FragmentTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutTickets, @NonNull ViewPager viewPagerTickets) {
    this.rootView = rootView;
    this.tabLayoutTickets = tabLayoutTickets;
    this.viewPagerTickets = viewPagerTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view:
    // tab_layout_tickets is checked first, then view_pager_tickets.
    missingId: {
      id = R.id.tab_layout_tickets;
      TabLayout tabLayoutTickets = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTickets == null) {
        break missingId;
      }

      id = R.id.view_pager_tickets;
      ViewPager viewPagerTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTickets == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTicketsBinding((LinearLayout) rootView, tabLayoutTickets, viewPagerTickets);
    }
    // Runs only after a break and reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
