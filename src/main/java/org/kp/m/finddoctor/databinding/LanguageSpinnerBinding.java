/*
 * Binds one language row of a dropdown. The row text is built from the item state's language and
 * center values, and a tap passes that state to the view model. Setters set bits in dirtyFlags and
 * request a rebind. executeBindings then applies only the parts whose bits are set, and it
 * attaches the click listener only on a full invalidation.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class LanguageSpinnerBinding extends LanguageDropdownBinding implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener languageClickListener;
    /**
     * Bits: 0x1 view model set, 0x2 state set, 0x4 full invalidation; read and written under this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        // No included layouts and no id-only views: the bindings array has one slot, the root,
        // which is the text view itself.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LanguageSpinnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    public LanguageSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
, (AppCompatTextView) bindings[0]
);
        this.dirtyFlags = -1L;
        this.languageText.setTag(null);
        setRootTag(root);
        // listeners
        this.languageClickListener = new ViewClickListener(this, 1
);
        // Leaves only 0x4 set, and both masks in executeBindings contain 0x4, so the first pass
        // sets the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SlottingPageFilterViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((LanguageItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SlottingPageFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings: the view model is read only when the
            // row is tapped, so setting it changes nothing on screen.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setState(@Nullable LanguageItemState State) {
        this.mState = State;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs during binding
            // leave its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageItemState State = this.mState;
        java.lang.String stateCenter = null;
        java.lang.String stateLanguage = null;

        // Mask 0x6 is state set or full invalidation; a null State passes a null language and
        // center to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {


                if (State != null) {
                    // read State.center
                    stateCenter = (State).getCenter();
                    // read State.language
                    stateLanguage = (State).getLanguage();
                }
        }
        // Example: after setState the flags are 0x2, and 0x2 & 0x4 is 0, so the listener is not
        // attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.languageText.setOnClickListener(this.languageClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.setTextInSpinnerDropDown(this.languageText, stateLanguage, stateCenter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId
, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel viewModel = this.mViewModel;
        // state
        org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.LanguageItemState state = this.mState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only the view model is null-checked; the state is read at tap time and may be passed on
        // as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onLanguageSelected(state);
        }
    }
}
