/*
 * Concrete binding for the page layout, driven by bit flags that record which variables changed.
 * executeBindings copies the page's title, body, button texts, button visibility and icon URL into
 * the views when the page variable changed or everything was invalidated. Setters store a
 * variable, raise its flag, announce the change and request a rebind, so view work is deferred to
 * executeBindings. Button clicks reach _internalCallbackOnClick through two CallbackClickListener
 * instances, which read the current view model and page position at click time and forward to the
 * matching view model method.
 */
package org.kp.m.whatsnew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.whatsnew.BR;
import org.kp.m.whatsnew.R;
import org.kp.m.whatsnew.generated.callback.CallbackClickListener;
import org.kp.m.whatsnew.view.WhatsNewBindingAdapters;
import org.kp.m.whatsnew.viewmodel.WhatsNewPage;
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel;

public class WhatsNewFragmentBindingImpl extends WhatsNewFragmentBinding implements CallbackClickListener.InternalCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the progress bar's view id to slot 6, the last of the seven slots mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image_progress_bar,6);
    }
    @NonNull
    public final ScrollView scrollRoot;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;
    /**
     * Bit flags: 0x1 page position, 0x2 view model, 0x4 current page, 0x8 full invalidation.
     * Starting at -1 leaves every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    public WhatsNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: scroll root 0, icon 1, title 2, body 3, primary button 4, secondary button
        // 5 and progress bar 6, as the casts in the next constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public WhatsNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[6],
                (ImageView) bindings[1],(Button) bindings[4],(Button) bindings[5],(TextView) bindings[3],(TextView) bindings[2]);

        scrollRoot = (ScrollView) bindings[0];
        // Clears each mapped view's tag once the view is held in a field.
        scrollRoot.setTag(null);

        iconImage.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        bodyText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);

        // The ids 2 and 1 given here are the callbackId values that _internalCallbackOnClick
        // switches on.
        secondaryClickListener = new CallbackClickListener(this, 2);
        primaryClickListener = new CallbackClickListener(this, 1);
        // Schedules the first pass, which binds page data and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View __) {
        // The variables are read when the click happens, so a view model or position set after
        // binding is still used. A null view model makes the click do nothing, while a null
        // position is passed through unchanged.
        WhatsNewViewModel vm = mVm;
        Integer pagePosition = mThisPagePosition;
        switch (callbackId) {
            case 1: {
               boolean viewModelNotNull = (vm != null);
               if (viewModelNotNull) {
                   vm.onPrimaryButtonClicked(pagePosition);
               }
               break;
            }
            case 2: {
               boolean viewModelNotNull = (vm != null);
               if (viewModelNotNull) {
                   vm.onSecondaryButtonClicked(pagePosition);
               }
               break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending flags under the lock, so a setter running during this pass
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean currentPagePrimaryButtonVisible = false;
        String currentPageTitle = null;
        String currentPagePrimaryButtonTitle = null;
        String currentPageBody = null;
        boolean currentPageSecondaryButtonVisible = false;
        String currentPageSecondaryButtonTitle = null;
        String currentPageIconUrl = null;

        WhatsNewPage mCurrentWhatsNewPage = this.mCurrentWhatsNewPage;

        // 0xc is 0x4 or 0x8, so page fields are read only when the page changed or all was
        // invalidated. A null page keeps the defaults: null texts, and false for both buttons'
        // setVisibleOrGone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (mCurrentWhatsNewPage != null) {
                currentPageTitle = mCurrentWhatsNewPage.getTitle();
                currentPagePrimaryButtonTitle = mCurrentWhatsNewPage.getPrimaryButtonTitle();
                currentPagePrimaryButtonVisible = mCurrentWhatsNewPage.isPrimaryButtonVisible();
                currentPageIconUrl = mCurrentWhatsNewPage.getIconUrl();
                currentPageSecondaryButtonVisible = mCurrentWhatsNewPage.isSecondaryButtonVisible();
                currentPageSecondaryButtonTitle = mCurrentWhatsNewPage.getSecondaryButtonTitle();
                currentPageBody = mCurrentWhatsNewPage.getBody();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The icon load gets the progress bar too, and runs again whenever the page flags are
            // set, even if the URL is unchanged.
            WhatsNewBindingAdapters.loadDrawable(iconImage, currentPageIconUrl, progressBar);

            TextViewBindingAdapter.setText(primaryButton, currentPagePrimaryButtonTitle);
            ViewBindingsKt.setVisibleOrGone(primaryButton, currentPagePrimaryButtonVisible);

            TextViewBindingAdapter.setText(secondaryButton, currentPageSecondaryButtonTitle);
            ViewBindingsKt.setVisibleOrGone(secondaryButton, currentPageSecondaryButtonVisible);

            TextViewBindingAdapter.setText(bodyText, currentPageBody);
            TextViewBindingAdapter.setText(titleText, currentPageTitle);
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass and after full
        // invalidations, never on a page, position or view model change.
        if ((dirtyFlags & 0x8L) != 0) {
            primaryButton.setOnClickListener(primaryClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing 0x8 in; the next pass still rebinds page
            // content because 0xc covers 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int id) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSet = true;
        // Returns false for an unknown variable id so the caller can tell it does not belong to
        // this layout.
        if (BR.thisPagePosition == variableId) {
            setThisPagePosition((Integer) variable);
        } else if (BR.vm == variableId) {
            setVm((WhatsNewViewModel) variable);
        } else if (BR.currentWhatsNewPage == variableId) {
            setCurrentWhatsNewPage((WhatsNewPage) variable);
        } else {
            setVariableSet = false;
        }
        return setVariableSet;
    }

    @Override
    public void setCurrentWhatsNewPage(@Nullable WhatsNewPage currentPageWhatsNewPage) {
        mCurrentWhatsNewPage = currentPageWhatsNewPage;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentWhatsNewPage);
        super.requestRebind();
    }

    @Override
    public void setThisPagePosition(@Nullable Integer pagePosition) {
        mThisPagePosition = pagePosition;
        synchronized (this) {
            // Setting the position (0x1) or the view model (0x2) changes no view in
            // executeBindings; these values matter only to the click callback.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.thisPagePosition);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable WhatsNewViewModel mVm) {
        this.mVm = mVm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

}
