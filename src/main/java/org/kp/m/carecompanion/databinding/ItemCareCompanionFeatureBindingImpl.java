/*
 * Binds a feature row: itemState supplies the title, access label and an icon enum, and viewModel
 * receives clicks. Each setter stores its variable, sets a dirty bit (0x1 for itemState, 0x2 for
 * viewModel) and requests a rebind. executeBindings takes the bits under the lock, reads the
 * feature with null checks at each step, and updates only the views each bit affects. The
 * container's listener is a ClickCallback; _internalCallbackOnClick passes the icon enum's name to
 * onCareCompanionFeatureClick.
 */
package org.kp.m.carecompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.BR;
import org.kp.m.carecompanion.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class ItemCareCompanionFeatureBindingImpl extends ItemCareCompanionFeatureBinding implements ClickCallback.ClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five slots are filled from views the layout marks for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener;

    public ItemCareCompanionFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCareCompanionFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is card 0, container 1, icon 2, title 3 and button 4, which differs from the
        // parent's argument order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.featureIcon.setTag(null);
        this.featureTitle.setTag(null);
        this.featureButton.setTag(null);
        this.featureCard.setTag(null);
        this.featureContainer.setTag(null);
        setRootTag(root);
        // Built once after the views are set, so every pass reuses the same listener instance. The
        // 1 is the source id carried by ClickCallback; _internalCallbackOnClick never reads
        // sourceId.
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit, and it falls inside every mask. For example, 0x4 &
                // 0x5 and 0x4 & 0x7 are both non-zero, so a full invalidation refreshes the texts
                // and icon, the button adapter and the container listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is matched against the BR ids; an unknown id leaves variableSet false, so the
        // caller sees it was not accepted.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.carecompanion.viewmodel.CareCompanionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects the text, description and icon updates (mask 0x5) and the button adapter
     * (mask 0x7), but not the listener, which needs 0x4.
     */
    public void setItemState(@Nullable org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    /**
     * Bit 0x2 alone reruns only the button adapter on the next pass, since 0x2 & 0x5 is zero while
     * 0x2 & 0x7 is not.
     */
    public void setViewModel(@Nullable org.kp.m.carecompanion.viewmodel.CareCompanionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock lets a setter that runs during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState itemState = this.itemState;
        java.lang.String itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureTitle = null;
        org.kp.m.carecompanion.viewmodel.CareCompanionViewModel viewModel = this.viewModel;
        java.lang.String itemStateFeatureFeatureTypeJavaLangString = null;
        int itemStateFeatureGetFeatureIconIconAndroidXAppcompatAppCompatResourcesGetDrawableFeatureIconHandle = 0;
        org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionFeature itemStateFeature = null;
        org.kp.m.carecompanion.view.viewholder.CareCompanionFeatureIcon itemStateFeatureGetFeatureIcon = null;
        java.lang.String itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureAccessLabel = null;

        // Reads run for any of the three bits. With only 0x2 set, the title, label and icon
        // resource stay null or 0 because they are guarded by 0x5, while the enum name is still
        // computed for the button adapter.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read itemState
                    if (itemState != null) {
                        // read itemState.feature
                        itemStateFeature = itemState.getFeature();
                    }


                    // read itemState.feature.featureTitle
                    itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureTitle = ((dirtyFlags & 0x5L) != 0) ? ((itemStateFeature != null) ? itemStateFeature.getFeatureTitle() : null) : null;
                    // read itemState.feature.featureAccessLabel
                    itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureAccessLabel = ((dirtyFlags & 0x5L) != 0) ? ((itemStateFeature != null) ? itemStateFeature.getFeatureAccessLabel() : null) : null;
                    // read itemState.feature.featureIcon
                    itemStateFeatureGetFeatureIcon = ((itemStateFeature) != null) ? itemStateFeature.getFeatureIconFromType() : null;


                    // read itemState.feature.featureIcon.name()
                    itemStateFeatureFeatureTypeJavaLangString = ((itemStateFeatureGetFeatureIcon) != null) ? itemStateFeatureGetFeatureIcon.name() : null;
                    // read itemState.feature.featureIcon.icon
                    itemStateFeatureGetFeatureIconIconAndroidXAppcompatAppCompatResourcesGetDrawableFeatureIconHandle = ((dirtyFlags & 0x5L) != 0) ? ((itemStateFeatureGetFeatureIcon != null) ? itemStateFeatureGetFeatureIcon.getIcon() : 0) : 0;
        }
        // Runs for itemState or the initial bind; a null itemState, feature or icon yields a null
        // title and label and an icon resource of 0.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingsKt.setImageResource(this.featureIcon, itemStateFeatureGetFeatureIconIconAndroidXAppcompatAppCompatResourcesGetDrawableFeatureIconHandle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureTitle, itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureTitle);
            // The title's description reuses its own text, while the button's uses the separate
            // access label.
            if(getBuildSdkInt() >= 4) {
                this.featureTitle.setContentDescription(itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureTitle);
                this.featureButton.setContentDescription(itemStateFeatureFeatureTypeJavaLangStringFeatureFeatureAccessLabel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets the icon enum's name, or null when itemState, its feature or the icon is
            // missing, together with a viewModel that may be null.
            org.kp.m.carecompanion.view.adapter.CareCompanionBindingAdapter.careCompanionFeaturesOnclickBindingAdapter(this.featureButton, viewModel, itemStateFeatureFeatureTypeJavaLangString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the initial bind, since the listener object never changes after
            // construction.
            this.featureContainer.setOnClickListener(mClickListener);
        }
    }
    /**
     * Reads both variables once into locals, then checks viewModel, itemState, the feature and the
     * icon in turn. It calls onCareCompanionFeatureClick with the icon's enum name only when all
     * four are non-null; any null drops the click without effect. Neither sourceId nor the clicked
     * view is used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState itemState = this.itemState;
        // viewModel
        org.kp.m.carecompanion.viewmodel.CareCompanionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState.feature.featureIcon.name()
        java.lang.String isEnumName = null;
        // itemState.feature != null
        boolean itemStateFeatureJavaLangObjectNull = false;
        // itemState.feature
        org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionFeature itemStateFeature = null;
        // itemState.feature.featureIcon != null
        boolean itemStateFeatureFeatureTypeJavaLangObjectNull = false;
        // itemState.feature.featureIcon
        org.kp.m.carecompanion.view.viewholder.CareCompanionFeatureIcon itemStateFeatureGetFeatureIcon = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {


                itemStateFeature = itemState.getFeature();

                itemStateFeatureJavaLangObjectNull = (itemStateFeature) != (null);
                if (itemStateFeatureJavaLangObjectNull) {


                    itemStateFeatureGetFeatureIcon = itemStateFeature.getFeatureIconFromType();

                    itemStateFeatureFeatureTypeJavaLangObjectNull = (itemStateFeatureGetFeatureIcon) != (null);
                    if (itemStateFeatureFeatureTypeJavaLangObjectNull) {



                        isEnumName = itemStateFeatureGetFeatureIcon.name();


                        viewModel.onCareCompanionFeatureClick(isEnumName);
                    }
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
