/*
 * Abstract base for the request row binding. It holds the nine views of
 * item_mychart_medical_record_details and two protected slots for the row state and the list view
 * model. The constructor only stores the views it is handed, so finding those views is left to
 * whoever calls it. The static inflate returns this base type, while the object built for the
 * layout is a concrete binding.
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
import org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel;
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2;

/**
 * Base binding of a chart-side request row (item_mychart_medical_record_details): its group title,
 * description and info with their images, the request's title, description and link, the separator, and
 * the bound row state and list view model.
 */
public abstract class MyChartItemsInfoBinding extends ViewDataBinding {
    /**
     * The nine view fields are final and set once in the constructor, in the order of its
     * parameters.
     */
    @NonNull
    public final ImageView featureImageView;
    @NonNull
    public final TextView groupDescriptionText;
    @NonNull
    public final TextView groupTitleText;
    @NonNull
    public final ImageView infoImageView;
    @NonNull
    public final TextView groupInfoText;
    /**
     * Declared as a plain View rather than a TextView, so callers have to cast it to use text
     * methods.
     */
    @NonNull
    public final View linkText;
    @NonNull
    public final TextView remoteTitleText;
    @NonNull
    public final TextView remoteDescriptionText;
    @NonNull
    public final View separatorView;

    /**
     * Protected so that a concrete binding can read the row state while it binds.
     */
    @Nullable
    protected RomiItemState2 mRomiInfoItemState;
    /**
     * Also protected, so a concrete binding can route the row's actions to the list view model.
     */
    @Nullable
    protected RomiItemsListViewModel mRomiItemsListViewModel;

    /**
     * Takes the views already found by the caller, plus a count of observable fields for
     * ViewDataBinding. Passing them in the wrong order would swap fields of the same type without
     * any error.
     */
    protected MyChartItemsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView featureImageView, TextView groupDescriptionText, TextView groupTitleText, ImageView infoImageView,
            TextView groupInfoText, View linkText, TextView remoteTitleText, TextView remoteDescriptionText, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureImageView = featureImageView;
        this.groupDescriptionText = groupDescriptionText;
        this.groupTitleText = groupTitleText;
        this.infoImageView = infoImageView;
        this.groupInfoText = groupInfoText;
        this.linkText = linkText;
        this.remoteTitleText = remoteTitleText;
        this.remoteDescriptionText = remoteDescriptionText;
        this.separatorView = separatorView;
    }

    @NonNull
    public static MyChartItemsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_mychart_medical_record_details, and the default component decides which
        // concrete binding is built. The result is typed as this abstract class.
        return ViewDataBinding.<MyChartItemsInfoBinding>inflateInternal(inflater, R.layout.item_mychart_medical_record_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
