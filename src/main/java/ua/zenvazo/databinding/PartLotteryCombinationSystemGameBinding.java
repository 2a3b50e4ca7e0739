/*
 * Wraps the part_lottery_combination_system_game layout: a LinearLayout root plus a RecyclerView
 * and a game label TextView, held in final fields after one lookup each. Inflation and binding
 * share the same path through bind, which throws on the first child id it cannot find.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class PartLotteryCombinationSystemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLotteryCombSystemGame;

  @NonNull
  public final TextView tvLotteryCombSystemGameGameLabel;

  private PartLotteryCombinationSystemGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLotteryCombSystemGame,
      @NonNull TextView tvLotteryCombSystemGameGameLabel) {
    this.rootView = rootView;
    this.rvLotteryCombSystemGame = rvLotteryCombSystemGame;
    this.tvLotteryCombSystemGameGameLabel = tvLotteryCombSystemGameGameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLotteryCombinationSystemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLotteryCombinationSystemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.part_lottery_combination_system_game, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLotteryCombinationSystemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_lottery_comb_system_game;
      // Lookup order is RecyclerView then label; the first null stops the search.
      RecyclerView rvLotteryCombSystemGame = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryCombSystemGame == null) {
        break missingId;
      }

      id = R.id.tv_lottery_comb_system_game_game_label;
      TextView tvLotteryCombSystemGameGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCombSystemGameGameLabel == null) {
        break missingId;
      }

      // Both children exist here; the root must be a LinearLayout for the cast to hold.
      return new PartLotteryCombinationSystemGameBinding((LinearLayout) rootView,
          rvLotteryCombSystemGame, tvLotteryCombSystemGameGameLabel);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
