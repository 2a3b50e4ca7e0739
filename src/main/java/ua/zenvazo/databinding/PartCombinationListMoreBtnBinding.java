/*
 * Wraps the part_combination_list_more_btn layout, a ConstraintLayout root with a single text
 * view, exposed as tvItemSuplotoResultHomeExpandableToggle. Inflating goes through bind, which
 * throws when that text view is absent.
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

public final class PartCombinationListMoreBtnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view this holder exposes; it is always set, because bind constructs the
     * holder only after finding it.
     */
    @NonNull
    public final TextView tvItemSuplotoResultHomeExpandableToggle;

    private PartCombinationListMoreBtnBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemSuplotoResultHomeExpandableToggle) {
        this.rootView = rootView;
        this.tvItemSuplotoResultHomeExpandableToggle = tvItemSuplotoResultHomeExpandableToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartCombinationListMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with a null parent, so the view is returned detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartCombinationListMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the result is its own root. When attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.part_combination_list_more_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartCombinationListMoreBtnBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // With only one required child, a failure here always names
            // tv_item_suploto_result_home_expandable_toggle.
            id = R.id.tv_item_suploto_result_home_expandable_toggle;
            TextView tvItemSuplotoResultHomeExpandableToggle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSuplotoResultHomeExpandableToggle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new PartCombinationListMoreBtnBinding((ConstraintLayout) rootView,
                    tvItemSuplotoResultHomeExpandableToggle);
        }
        // The message gives the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
