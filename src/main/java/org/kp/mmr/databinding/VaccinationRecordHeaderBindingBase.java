/*
 * Abstract base for the vaccination record header binding. It keeps three views and one protected
 * header state. Its constructor only stores what the caller hands it, and the static inflate
 * returns a concrete binding for item_vaccination_user_detail, typed as this base.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordHeaderItemState;

/**
 * Base binding of the vaccination record's header (item_vaccination_user_detail): the member's name,
 * the date-of-birth label and the logo, and the bound header state.
 */
public abstract class VaccinationRecordHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView dateOfBirthLabel;
    @NonNull
    public final ImageView kpLogoImageview;
    @NonNull
    public final TextView userNameText;

    /**
     * Protected, so the concrete binding can read the header state when it binds the name and
     * label.
     */
    @Nullable
    protected VaccinationRecordHeaderItemState mVaccinationRecordHeaderItemState;

    /**
     * The three views arrive already found, and their order must match the parameters: two of them
     * are TextViews, so swapping those would compile.
     */
    protected VaccinationRecordHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateOfBirthLabel, ImageView kpLogoImageview, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.kpLogoImageview = kpLogoImageview;
        this.userNameText = userNameText;
    }

    @NonNull
    public static VaccinationRecordHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_vaccination_user_detail with the default component; the object returned is
        // the concrete subclass.
        return ViewDataBinding.<VaccinationRecordHeaderBindingBase>inflateInternal(inflater, R.layout.item_vaccination_user_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
