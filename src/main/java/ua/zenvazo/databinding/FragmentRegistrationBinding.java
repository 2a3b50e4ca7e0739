/*
 * Wraps an inflated registration layout and hands its views to callers as typed final fields, so
 * nothing needs to look them up by id again. Control runs from either inflate overload into bind,
 * and bind into the private constructor. bind searches the root for nineteen views in a fixed
 * order and stops at the first one that is absent. A missing view ends in an exception that names
 * its resource, so a binding object exists only when every field refers to a real view. The root
 * must be a NestedScrollView, and each call creates a fresh binding with no state shared between
 * instances.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Holds the root together with nineteen child views taken from the fragment_registration layout,
 * and implements ViewBinding so it can be passed wherever a binding's root view is needed.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    /**
     * This is the scroll container at the top of the layout. getRoot returns it, and unlike the
     * child views it is not exposed as a public field.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field is final and is assigned once in the constructor. It keeps pointing at the
     * same view for as long as this binding lives, and a new inflate call produces separate views
     * in a new binding.
     */
    @NonNull
    public final Button btnRegistrationStartWin;

    @NonNull
    public final CardView cardViewRegistrationInputs;

    @NonNull
    public final CheckBox cbPersonalData;

    @NonNull
    public final CheckBox cbPublicOffer;

    @NonNull
    public final EditText etRegistrationBirthDate;

    @NonNull
    public final EditText etRegistrationMail;

    @NonNull
    public final EditText etRegistrationName;

    @NonNull
    public final EditText etRegistrationPassword;

    @NonNull
    public final EditText etRegistrationPasswordRepeat;

    @NonNull
    public final EditText etRegistrationPhone;

    @NonNull
    public final EditText etRegistrationSurname;

    @NonNull
    public final AppCompatImageView ivShowPassword;

    @NonNull
    public final AppCompatImageView ivShowPasswordRepeat;

    @NonNull
    public final ProgressBar progressBarRegistration;

    @NonNull
    public final TextView tvRegistrationAreURegisteredLabel;

    @NonNull
    public final TextView tvRegistrationAuthorize;

    @NonNull
    public final TextView tvRegistrationEnterLoginPasswLabel;

    @NonNull
    public final TextView tvRegistrationStartLabel;

    @NonNull
    public final TextView tvRegistrationUserNot18;

    /**
     * Private, so bind is the only way to build an instance. Every argument has already passed a
     * null check there, which is what backs the NonNull annotations on the fields.
     */
    private FragmentRegistrationBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnRegistrationStartWin, @NonNull CardView cardViewRegistrationInputs,
            @NonNull CheckBox cbPersonalData, @NonNull CheckBox cbPublicOffer,
            @NonNull EditText etRegistrationBirthDate, @NonNull EditText etRegistrationMail,
            @NonNull EditText etRegistrationName, @NonNull EditText etRegistrationPassword,
            @NonNull EditText etRegistrationPasswordRepeat, @NonNull EditText etRegistrationPhone,
            @NonNull EditText etRegistrationSurname, @NonNull AppCompatImageView ivShowPassword,
            @NonNull AppCompatImageView ivShowPasswordRepeat,
            @NonNull ProgressBar progressBarRegistration,
            @NonNull TextView tvRegistrationAreURegisteredLabel,
            @NonNull TextView tvRegistrationAuthorize,
            @NonNull TextView tvRegistrationEnterLoginPasswLabel,
            @NonNull TextView tvRegistrationStartLabel, @NonNull TextView tvRegistrationUserNot18) {
        this.rootView = rootView;
        this.btnRegistrationStartWin = btnRegistrationStartWin;
        this.cardViewRegistrationInputs = cardViewRegistrationInputs;
        this.cbPersonalData = cbPersonalData;
        this.cbPublicOffer = cbPublicOffer;
        this.etRegistrationBirthDate = etRegistrationBirthDate;
        this.etRegistrationMail = etRegistrationMail;
        this.etRegistrationName = etRegistrationName;
        this.etRegistrationPassword = etRegistrationPassword;
        this.etRegistrationPasswordRepeat = etRegistrationPasswordRepeat;
        this.etRegistrationPhone = etRegistrationPhone;
        this.etRegistrationSurname = etRegistrationSurname;
        this.ivShowPassword = ivShowPassword;
        this.ivShowPasswordRepeat = ivShowPasswordRepeat;
        this.progressBarRegistration = progressBarRegistration;
        this.tvRegistrationAreURegisteredLabel = tvRegistrationAreURegisteredLabel;
        this.tvRegistrationAuthorize = tvRegistrationAuthorize;
        this.tvRegistrationEnterLoginPasswLabel = tvRegistrationEnterLoginPasswLabel;
        this.tvRegistrationStartLabel = tvRegistrationStartLabel;
        this.tvRegistrationUserNot18 = tvRegistrationUserNot18;
    }

    /**
     * Declares NestedScrollView as the return type in place of the plain View from ViewBinding, so
     * callers can use scroll-specific methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated without a parent to resolve the
     * root's layout parameters against. The returned root is not attached to anything, and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, and attaching is done by hand below. With
        // true, LayoutInflater returns the parent rather than the inflated root, and bind needs
        // the root. The parent, when given, still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_registration, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding. If a required view is missing, the root has already
        // been added to parent by the time bind throws.
        return bind(root);
    }

    /**
     * Takes a view that has already been inflated, such as one produced elsewhere by a
     * LayoutInflater, and finds each required child inside it. It returns a complete binding or
     * throws, and never returns a partly filled one.
     */
    @NonNull
    public static FragmentRegistrationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw after it. The only way
        // to leave the block normally is the return at its end, which runs only after all nineteen
        // lookups have succeeded.
        missingId: {
            id = R.id.btn_registration_start_win;
            // Lookups run in declaration order and stop at the first null. For example, if both
            // cb_personal_data and tv_registration_user_not_18 are missing, only cb_personal_data
            // is reported, because the later ids are never checked.
            Button btnRegistrationStartWin = ViewBindings.findChildViewById(rootView, id);
            if (btnRegistrationStartWin == null) {
                break missingId;
            }

            id = R.id.card_view_registration_inputs;
            CardView cardViewRegistrationInputs = ViewBindings.findChildViewById(rootView, id);
            if (cardViewRegistrationInputs == null) {
                break missingId;
            }

            id = R.id.cb_personal_data;
            CheckBox cbPersonalData = ViewBindings.findChildViewById(rootView, id);
            if (cbPersonalData == null) {
                break missingId;
            }

            id = R.id.cb_public_offer;
            CheckBox cbPublicOffer = ViewBindings.findChildViewById(rootView, id);
            if (cbPublicOffer == null) {
                break missingId;
            }

            id = R.id.et_registration_birth_date;
            EditText etRegistrationBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationBirthDate == null) {
                break missingId;
            }

            id = R.id.et_registration_mail;
            EditText etRegistrationMail = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationMail == null) {
                break missingId;
            }

            id = R.id.et_registration_name;
            EditText etRegistrationName = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationName == null) {
                break missingId;
            }

            id = R.id.et_registration_password;
            EditText etRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationPassword == null) {
                break missingId;
            }

            id = R.id.et_registration_password_repeat;
            EditText etRegistrationPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationPasswordRepeat == null) {
                break missingId;
            }

            id = R.id.et_registration_phone;
            EditText etRegistrationPhone = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationPhone == null) {
                break missingId;
            }

            id = R.id.et_registration_surname;
            EditText etRegistrationSurname = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationSurname == null) {
                break missingId;
            }

            id = R.id.iv_show_password;
            AppCompatImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPassword == null) {
                break missingId;
            }

            id = R.id.iv_show_password_repeat;
            AppCompatImageView ivShowPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPasswordRepeat == null) {
                break missingId;
            }

            id = R.id.progress_bar_registration;
            ProgressBar progressBarRegistration = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRegistration == null) {
                break missingId;
            }

            id = R.id.tv_registration_are_u_registered_label;
            TextView tvRegistrationAreURegisteredLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationAreURegisteredLabel == null) {
                break missingId;
            }

            id = R.id.tv_registration_authorize;
            TextView tvRegistrationAuthorize = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationAuthorize == null) {
                break missingId;
            }

            id = R.id.tv_registration_enter_login_passw_label;
            TextView tvRegistrationEnterLoginPasswLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationEnterLoginPasswLabel == null) {
                break missingId;
            }

            id = R.id.tv_registration_start_label;
            TextView tvRegistrationStartLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationStartLabel == null) {
                break missingId;
            }

            id = R.id.tv_registration_user_not_18;
            TextView tvRegistrationUserNot18 = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationUserNot18 == null) {
                break missingId;
            }

            // The cast comes last, after every lookup has succeeded. It requires the root passed
            // in to be a NestedScrollView, and any other root type fails here with a
            // ClassCastException rather than with the missing-view message.
            return new FragmentRegistrationBinding((NestedScrollView) rootView,
                    btnRegistrationStartWin, cardViewRegistrationInputs, cbPersonalData,
                    cbPublicOffer, etRegistrationBirthDate, etRegistrationMail, etRegistrationName,
                    etRegistrationPassword, etRegistrationPasswordRepeat, etRegistrationPhone,
                    etRegistrationSurname, ivShowPassword, ivShowPasswordRepeat,
                    progressBarRegistration, tvRegistrationAreURegisteredLabel,
                    tvRegistrationAuthorize, tvRegistrationEnterLoginPasswLabel,
                    tvRegistrationStartLabel, tvRegistrationUserNot18);
        }
        // At this point id still holds the value from the lookup that failed, because each step
        // assigns id before searching. getResourceName turns that number into the full name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name. Callers
        // that catch a specific exception type for a layout mismatch must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
