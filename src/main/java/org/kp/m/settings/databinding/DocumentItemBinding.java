/*
 * Binds one document row. It writes a feature's title and description, plus their accessibility
 * texts, into two text views, and it routes a click on the inner layout to the documents view
 * model with that feature's id. setFeature raises flag 0x1 and setViewModel raises 0x2;
 * invalidateAll, run by the constructor, sets 0x4 for a full pass. executeBindings snapshots and
 * clears the flags, refreshes the texts when 0x1 or 0x4 is set, and attaches the click listener
 * only on 0x4. The click handler reads both fields when the click happens, so a new view model
 * takes effect without any view update.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature;
import org.kp.m.settings.documents.viewmodel.DocumentsViewModel;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class DocumentItemBinding extends DocumentRowBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the arrow image is found by id (slot 4). Slots 0 to 3 (the card, the inner layout and
     * the two text views) are found by their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.kp.m.settings.R.id.forward_arrow_imageview, 4);
    }
    // Dirty flags: 0x1 feature, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    public final View.OnClickListener mCallback11;

    public DocumentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one per bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[4]);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Wraps this handler with source id 1. The handler ignores the id because the inner layout
        // is the only click target.
        mCallback11 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // feature
        MyChartDocumentFeature feature = mFeature;
        // viewModel
        DocumentsViewModel viewModel = mViewModel;

        // Both must be present; a click on a row whose feature or view model is null is dropped.
        if (((viewModel != null) && (feature != null))) {
            // read feature.id
            viewModel.onDocumentItemClick(feature.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null, so when the block below runs with a null feature, null is written
        // to both texts and both content descriptions and the old values are not kept.
        String featureTitleADA = null;
        String featureDescriptionADA = null;
        String featureDescription = null;
        String featureTitle = null;
        MyChartDocumentFeature feature = mFeature;

        // 0x5 covers feature (0x1) and full rebind (0x4). A pass carrying only 0x2 gives 0x2 & 0x5
        // = 0, so the texts are not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (feature != null) {
                    // read feature.titleADA
                    featureTitleADA = feature.getTitleADA();
                    // read feature.descriptionADA
                    featureDescriptionADA = feature.getDescriptionADA();
                    // read feature.description
                    featureDescription = feature.getDescription();
                    // read feature.title
                    featureTitle = feature.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are written only when the reported build SDK level is at least
            // 4. The texts below are written on every such pass.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(featureDescriptionADA);
                this.titleText.setContentDescription(featureTitleADA);
            }
            TextViewBindingAdapter.setText(this.subtitleText, featureDescription);
            TextViewBindingAdapter.setText(this.titleText, featureTitle);
        }
        // The listener is attached on each full rebind. A setFeature call alone leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback11);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFeature(@Nullable MyChartDocumentFeature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.feature);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.feature == variableId) {
            setFeature((MyChartDocumentFeature) variable);
        }
        else if (SettingsBR.viewModel == variableId) {
            setViewModel((DocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // True only for the feature and viewModel ids; any other id is left for the caller to
        // handle.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }
}
