/*
 * Binds one list row. The page model's title resource becomes the label's text and content
 * description, and a tap on the whole row passes that model to the view model. Each setter stores
 * its variable, ORs in its dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose bits are set. Bit 0x1 is the page
 * model, 0x2 the view model and 0x4 a full rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.app.R;
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels;
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel;

public class AboutKpItemBinding2 extends AboutKpItemBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The chevron is mapped by its id to slot 2. The root (slot 0) and the label (slot 1) fill
        // the other two of the 3 slots given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_chevron_imageview, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mRootClickCallback;

    public AboutKpItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AboutKpItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickCallback = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // The field initializer has already set every bit before this body runs. This narrows the
        // flags to 0x4, so the first pass sets the listener, the text and the description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, telling the caller this layout has no such variable. A wrong
        // type for a known id fails the cast.
        if (277 == variableId) {
            setUimodel((AboutKpPageModels) variable);
        }
        else if (282 == variableId) {
            setViewModel((AboutKpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUimodel(@Nullable AboutKpPageModels Uimodel) {
        this.pageModels = Uimodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        // The model's bit 0x1 lies inside mask 0x5, so the next pass redoes the text and the
        // description.
        super.requestRebind();
    }
    public void setViewModel(@Nullable AboutKpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        // Bit 0x2 is in no mask in executeBindings. The view model is read only when the row is
        // clicked, so replacing it updates no view.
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
            // Copying and clearing under the lock means a setter running meanwhile sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutKpPageModels uimodel = pageModels;
        java.lang.String slabelTextAndroidStringLabelTextTitle = null;
        // Mask 0x5 is the model bit 0x1 plus the full bit 0x4. For example, after setUimodel alone
        // dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the title string is looked up.
        if ((dirtyFlags & 0x5L) != 0) {
            // title is a string resource id; 0 when there is no model
            int titleRes = uimodel != null ? uimodel.getTitle() : 0;
            slabelTextAndroidStringLabelTextTitle = getRoot().getContext().getString(titleRes);
        }
        // Only a full rebind attaches the listener, since the same callback object serves every
        // model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mRootClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, slabelTextAndroidStringLabelTextTitle);
            // The content description mirrors the visible title so accessibility services read the
            // same text. It is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                labelText.setContentDescription(slabelTextAndroidStringLabelTextTitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // (boolean) null != viewModel
        boolean viewModelJavaLangObjectNull = false;
        // uimodel
        AboutKpPageModels uimodel = pageModels;
        // viewModel
        AboutKpViewModel viewModel = this.viewModel;

        // Both fields are read into locals first. With no view model the tap does nothing, while a
        // null page model is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(uimodel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
