package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import ua.zenvazo.R;

/**
 * Holds the views of fragment_responsible_game_main, in the form the ViewBinding generator writes.
 */
public final class FragmentResponsibleGameMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutResponsibleGameMain;

  @NonNull
  public final AppCompatTextView tvResponsibleGameMainDescription;

  @NonNull
  public final ViewPager viewPagerResponsibleGameMain;

  private FragmentResponsibleGameMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayoutResponsibleGameMain, @NonNull AppCompatTextView tvResponsibleGameMainDescription, @NonNull ViewPager viewPagerResponsibleGameMain) {
    this.rootView = rootView;
    this.tabLayoutResponsibleGameMain = tabLayoutResponsibleGameMain;
    this.tvResponsibleGameMainDescription = tvResponsibleGameMainDescription;
    this.viewPagerResponsibleGameMain = viewPagerResponsibleGameMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponsibleGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponsibleGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_responsible_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponsibleGameMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout_responsible_game_main;
      TabLayout tabLayoutResponsibleGameMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutResponsibleGameMain == null) {
        break missingId;
      }

      id = R.id.tv_responsible_game_main_description;
      AppCompatTextView tvResponsibleGameMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibleGameMainDescription == null) {
        break missingId;
      }

      id = R.id.view_pager_responsible_game_main;
      ViewPager viewPagerResponsibleGameMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerResponsibleGameMain == null) {
        break missingId;
      }

      return new FragmentResponsibleGameMainBinding((LinearLayout) rootView, tabLayoutResponsibleGameMain, tvResponsibleGameMainDescription, viewPagerResponsibleGameMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
