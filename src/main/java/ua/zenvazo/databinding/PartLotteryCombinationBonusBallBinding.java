/*
 * Binds the part_lottery_combination_bonus_ball layout, a LinearLayout root holding a RecyclerView
 * and a label text view. Both inflate overloads pass the inflated root to bind. bind checks the
 * RecyclerView first, then the label, and throws naming the first one not found.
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

public final class PartLotteryCombinationBonusBallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A reference only: no adapter or layout manager is set anywhere in this holder.
     */
    @NonNull
    public final RecyclerView rvLotteryCombBonusBall;

    @NonNull
    public final TextView tvLotteryCombBonusBallLabel;

    private PartLotteryCombinationBonusBallBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvLotteryCombBonusBall,
            @NonNull TextView tvLotteryCombBonusBallLabel) {
        this.rootView = rootView;
        this.rvLotteryCombBonusBall = rvLotteryCombBonusBall;
        this.tvLotteryCombBonusBallLabel = tvLotteryCombBonusBallLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartLotteryCombinationBonusBallBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with a null parent, so the result is detached and lacks layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartLotteryCombinationBonusBallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's LinearLayout root. The manual
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.part_lottery_combination_bonus_ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartLotteryCombinationBonusBallBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // The RecyclerView is checked first, so if it and the label are both missing, the
            // error names rv_lottery_comb_bonus_ball.
            id = R.id.rv_lottery_comb_bonus_ball;
            RecyclerView rvLotteryCombBonusBall = ViewBindings.findChildViewById(rootView, id);
            if (rvLotteryCombBonusBall == null) {
                break missingId;
            }

            id = R.id.tv_lottery_comb_bonus_ball_label;
            TextView tvLotteryCombBonusBallLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryCombBonusBallLabel == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a missing child is reported
            // ahead of a wrong root type.
            return new PartLotteryCombinationBonusBallBinding((LinearLayout) rootView,
                    rvLotteryCombBonusBall, tvLotteryCombBonusBallLabel);
        }
        // On failure, id is the last ID tried, and its resource name becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
