/*
 * Binds the part_barcode_scanner_center_image layout, a ConstraintLayout root holding four
 * ImageViews and one plain View. The root is also exposed as barcodeCenterImage. bind checks the
 * five children in the order botLeft, botRight, centerImageLine, topLeft, topRight, and stops at
 * the first one missing.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class PartBarcodeScannerCenterImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, assigned in bind by casting the root.
     */
    @NonNull
    public final ConstraintLayout barcodeCenterImage;

    @NonNull
    public final ImageView botLeft;

    @NonNull
    public final ImageView botRight;

    /**
     * Typed as plain View, so any view class with this ID passes the lookup.
     */
    @NonNull
    public final View centerImageLine;

    @NonNull
    public final ImageView topLeft;

    @NonNull
    public final ImageView topRight;

    private PartBarcodeScannerCenterImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout barcodeCenterImage, @NonNull ImageView botLeft,
            @NonNull ImageView botRight, @NonNull View centerImageLine,
            @NonNull ImageView topLeft, @NonNull ImageView topRight) {
        this.rootView = rootView;
        this.barcodeCenterImage = barcodeCenterImage;
        this.botLeft = botLeft;
        this.botRight = botRight;
        this.centerImageLine = centerImageLine;
        this.topLeft = topLeft;
        this.topRight = topRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartBarcodeScannerCenterImageBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses no parent and no attaching, so the root comes back detached without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartBarcodeScannerCenterImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater hands back this layout's root. Attaching then
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.part_barcode_scanner_center_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartBarcodeScannerCenterImageBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-ConstraintLayout root throws
            // ClassCastException before any child is checked.
            ConstraintLayout barcodeCenterImage = (ConstraintLayout) rootView;

            id = R.id.botLeft;
            ImageView botLeft = ViewBindings.findChildViewById(rootView, id);
            if (botLeft == null) {
                break missingId;
            }

            id = R.id.botRight;
            ImageView botRight = ViewBindings.findChildViewById(rootView, id);
            if (botRight == null) {
                break missingId;
            }

            // This check runs only once botLeft and botRight are found. If botRight and topLeft
            // were both missing, the error would name botRight.
            id = R.id.centerImageLine;
            View centerImageLine = ViewBindings.findChildViewById(rootView, id);
            if (centerImageLine == null) {
                break missingId;
            }

            id = R.id.topLeft;
            ImageView topLeft = ViewBindings.findChildViewById(rootView, id);
            if (topLeft == null) {
                break missingId;
            }

            // This is the last lookup, so topRight is reported only when the other four views
            // exist.
            id = R.id.topRight;
            ImageView topRight = ViewBindings.findChildViewById(rootView, id);
            if (topRight == null) {
                break missingId;
            }

            // rootView and barcodeCenterImage are passed as the same ConstraintLayout.
            return new PartBarcodeScannerCenterImageBinding((ConstraintLayout) rootView,
                    barcodeCenterImage, botLeft, botRight, centerImageLine, topLeft, topRight);
        }
        // The resource name of the failed ID goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
