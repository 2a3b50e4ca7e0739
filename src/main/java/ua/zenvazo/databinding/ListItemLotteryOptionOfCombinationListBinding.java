/*
 * Binds the list_item_lottery_option_of_combination_list layout, whose ConstraintLayout root has a
 * text view and a plain View. Both inflate overloads hand the inflated root to bind. bind checks
 * the two children in order and throws with the name of the first one missing.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Unlike some sibling holders, this one has no extra field for the root, which is reachable only
 * through getRoot.
 */
public final class ListItemLotteryOptionOfCombinationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvListItemLotteryCombinationOption;

    /**
     * Declared as View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View viewListItemLotteryCombinationOption;

    private ListItemLotteryOptionOfCombinationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvListItemLotteryCombinationOption,
            @NonNull View viewListItemLotteryCombinationOption) {
        this.rootView = rootView;
        this.tvListItemLotteryCombinationOption = tvListItemLotteryCombinationOption;
        this.viewListItemLotteryCombinationOption = viewListItemLotteryCombinationOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLotteryOptionOfCombinationListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the returned root is detached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLotteryOptionOfCombinationListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root. Any attaching is done by
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_lottery_option_of_combination_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLotteryOptionOfCombinationListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // The text view is checked first, so if both children are missing, the message names
            // tv_list_item_lottery_combination_option.
            id = R.id.tv_list_item_lottery_combination_option;
            TextView tvListItemLotteryCombinationOption = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemLotteryCombinationOption == null) {
                break missingId;
            }

            id = R.id.view_list_item_lottery_combination_option;
            View viewListItemLotteryCombinationOption = ViewBindings.findChildViewById(rootView, id);
            if (viewListItemLotteryCombinationOption == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // before a wrong root type raises ClassCastException.
            return new ListItemLotteryOptionOfCombinationListBinding((ConstraintLayout) rootView,
                    tvListItemLotteryCombinationOption, viewListItemLotteryCombinationOption);
        }
        // The missing ID is converted to its resource name so the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
