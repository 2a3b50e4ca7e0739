/*
 * Holds typed views for the list_item_lottery_combination_list layout: the ConstraintLayout root,
 * a text view and one plain View. Callers get an instance from an inflate overload or from bind on
 * an existing view. bind fails fast, naming the first required child it cannot find.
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

public final class ListItemLotteryCombinationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This refers to the same ConstraintLayout as rootView, because bind assigns it from the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout clListItemLotteryCombListMainLayout;

    @NonNull
    public final TextView tvListItemLotteryCombination;

    /**
     * It is typed as plain View, so a view of any class with this ID satisfies bind.
     */
    @NonNull
    public final View viewListItemLotteryCombination;

    private ListItemLotteryCombinationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clListItemLotteryCombListMainLayout,
            @NonNull TextView tvListItemLotteryCombination,
            @NonNull View viewListItemLotteryCombination) {
        this.rootView = rootView;
        this.clListItemLotteryCombListMainLayout = clListItemLotteryCombListMainLayout;
        this.tvListItemLotteryCombination = tvListItemLotteryCombination;
        this.viewListItemLotteryCombination = viewListItemLotteryCombination;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLotteryCombinationListBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with a null parent and false, yielding a detached view with no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLotteryCombinationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so the return value is the item root, not
        // parent. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_lottery_combination_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLotteryCombinationListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // The root is taken by a cast rather than a lookup, so a non-ConstraintLayout root
            // throws ClassCastException before the text view is searched for.
            ConstraintLayout clListItemLotteryCombListMainLayout = (ConstraintLayout) rootView;

            id = R.id.tv_list_item_lottery_combination;
            TextView tvListItemLotteryCombination = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemLotteryCombination == null) {
                break missingId;
            }

            // This lookup runs only after the text view exists, so when both children are absent
            // the text view's ID is the one reported.
            id = R.id.view_list_item_lottery_combination;
            View viewListItemLotteryCombination = ViewBindings.findChildViewById(rootView, id);
            if (viewListItemLotteryCombination == null) {
                break missingId;
            }

            // The root and clListItemLotteryCombListMainLayout are passed as the same object.
            return new ListItemLotteryCombinationListBinding((ConstraintLayout) rootView,
                    clListItemLotteryCombListMainLayout, tvListItemLotteryCombination,
                    viewListItemLotteryCombination);
        }
        // This line is reached only by breaking out of the labelled block, with id still set to
        // the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
