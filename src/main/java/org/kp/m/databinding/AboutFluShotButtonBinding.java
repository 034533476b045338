/*
 * Binds a flu-shot header text and button, inside a constraint layout, to an AboutFluShot content
 * model, and sends button clicks to an InfluenzaDetailViewModel. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The view model is never
 * read while binding views; it is read only when the button is clicked, together with the content
 * model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AboutFluShotButtonBinding extends AboutFluShotBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback226;

    public AboutFluShotButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the root layout
        // and slots 1 and 2 are the text and the button, matched by their binding tags because no
        // id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AboutFluShotButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the tags after mapping removes the binding markers, so the views keep no
        // leftover tag.
        this.fluShotButton.setTag(null);
        this.fluShotText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One listener instance serves every pass. Source id 1 is passed back on click, but the
        // handler ignores it.
        mCallback226 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so all pending bits become just the
                // invalidate-all bit. When called from the constructor, it replaces the all-ones
                // initial value with 0x4.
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
        if (1 == variableId) {
            setAboutFluShot((org.kp.mobile.core.aem.AboutFluShot) variable);
        }
        else if (287 == variableId) {
            setViewmodel((org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutFluShot(@Nullable org.kp.mobile.core.aem.AboutFluShot AboutFluShot) {
        this.mAboutFluShot = AboutFluShot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel Viewmodel) {
        this.mCareGapsViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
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
            // Snapshot and clear in one locked step, so a setter that runs during the pass adds
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.mobile.core.aem.AboutFluShot aboutFluShot = this.mAboutFluShot;
        // The listener is attached only on a full invalidation because the same listener object is
        // used for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fluShotButton.setOnClickListener(mCallback226);
        }
        // 0x5 is the aboutFluShot bit plus the invalidate-all bit. For example, setViewmodel alone
        // leaves 0x2, and 0x5 & 0x2 is 0, so no text is touched. A null model clears the text and
        // the content description.
        if ((dirtyFlags & 0x5L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.fluShotButton.setContentDescription(aboutFluShot != null ? aboutFluShot.getAboutFluShotButtonAccessLabel() : null);
            }
            this.fluShotButton.setText(aboutFluShot != null ? aboutFluShot.getAboutFluShotButton() : null);
            this.fluShotText.setText(aboutFluShot != null ? aboutFluShot.getHeader() : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.mobile.core.aem.AboutFluShot aboutFluShot = this.mAboutFluShot;
        org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel viewmodel = this.mCareGapsViewModel;
        // Nothing happens unless both values are set. The URL is read at click time, so the model
        // current at the click is used.
        if (viewmodel != null && aboutFluShot != null) {
            viewmodel.onFluShotLearnMoreClick(aboutFluShot.getUrl());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutFluShot
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
