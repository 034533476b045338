/*
 * Shows a regional alert drawn from SearchDoctorViewModel's observed viewState. The heading goes
 * into titleText with a plus or minus start icon, and the alert text goes into subtitleText, which
 * is shown only while the message is expanded and gets a clickable-span handler from the view
 * model. Tapping the title passes the message's current expand flag to clickOnAlertMessage. Bits
 * in mDirtyFlags are 0x1 for viewState, 0x2 for the view model and 0x4 for a full refresh. Bits
 * 0x8 and 0x10 record, only in the local copy inside executeBindings, which icon branch was taken.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class RegionalMessageBindingImpl extends SearchDoctorBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The title's click listener; it reports source id 1, which is the only id this binding
     * handles.
     */
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    public RegionalMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: slot 0 is the container, slot 1 the title and slot 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RegionalMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the viewState LiveData, registered in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // Ensures the first pass attaches the title listener and fills in the message views.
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
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so a new view model moves the LiveData observation
            // and reloads the message and span handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the viewState LiveData that executeBindings registers.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState> ViewModelViewState, int fieldId) {
        // LiveData emissions arrive as BR._all. Marking 0x1 and returning true makes the new
        // message show on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so with no message the view shows the collapsed plus icon and a
        // hidden subtitle.
        boolean viewModelViewStateGetValueRegionalMessageExpandView = false;
        org.kp.m.finddoctor.searchDoctor.usecase.RegionalMessageContent viewModelViewStateGetValueRegionalMessage = null;
        androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState> viewModelViewState = null;
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState viewModelViewStateGetValue = null;
        java.lang.String viewModelViewStateGetValueRegionalMessageAlertText = null;
        kotlin.jvm.functions.Function0 viewModelOnClickableSpan = null;
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel viewModel = mViewModel;
        java.lang.String viewModelViewStateGetValueRegionalMessageAlertHeadingText = null;
        android.graphics.drawable.Drawable getDrawableTitleTextGetContextViewModelViewStateGetValueRegionalMessageExpandViewR1drawableIcIconMinusR1drawableIcIconPlus = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The viewState and the span handler are both read from the same view model on
                // every pass that matches 0x7.
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                    // read viewModel.onClickableSpan
                    viewModelOnClickableSpan = viewModel.getOnClickableSpan();
                }
                // The registration is renewed each pass so it follows the current view model's
                // LiveData; null drops it.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                if (viewModelViewStateGetValue != null) {
                    // read viewModel.viewState.getValue().getRegionalMessage
                    viewModelViewStateGetValueRegionalMessage = viewModelViewStateGetValue.getRegionalMessage();
                }


                // A null message leaves the heading and alert text null and the expand flag false.
                if (viewModelViewStateGetValueRegionalMessage != null) {
                    // read viewModel.viewState.getValue().getRegionalMessage().getAlertHeadingText
                    viewModelViewStateGetValueRegionalMessageAlertHeadingText = viewModelViewStateGetValueRegionalMessage.getAlertHeadingText();
                    // read viewModel.viewState.getValue().getRegionalMessage().getExpandView
                    viewModelViewStateGetValueRegionalMessageExpandView = viewModelViewStateGetValueRegionalMessage.getExpandView();
                    // read viewModel.viewState.getValue().getRegionalMessage().getAlertText
                    viewModelViewStateGetValueRegionalMessageAlertText = viewModelViewStateGetValueRegionalMessage.getAlertText();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    // An expanded message sets 0x10 and picks ic_icon_minus; a collapsed one sets
                    // 0x8 and picks ic_icon_plus. No later test in this method reads these two
                    // bits.
                    if(viewModelViewStateGetValueRegionalMessageExpandView) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read AppCompatResources.getDrawable(titleText.getContext(), viewModel.viewState.getValue().getRegionalMessage().getExpandView() ? @drawable/ic_icon_minus : @drawable/ic_icon_plus)
                getDrawableTitleTextGetContextViewModelViewStateGetValueRegionalMessageExpandViewR1drawableIcIconMinusR1drawableIcIconPlus = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(), (viewModelViewStateGetValueRegionalMessageExpandView) ? (R.drawable.ic_icon_minus) : (R.drawable.ic_icon_plus));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The start drawable is set before setAdaIcon runs, and setAdaIcon receives the whole
            // message object, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleText, getDrawableTitleTextGetContextViewModelViewStateGetValueRegionalMessageExpandViewR1drawableIcIconMinusR1drawableIcIconPlus);
            org.kp.m.finddoctor.searchDoctor.view.SearchDoctorBindingAdapters.setAdaIcon(this.titleText, viewModelViewStateGetValueRegionalMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelViewStateGetValueRegionalMessageAlertHeadingText);
            // The subtitle's visibility follows the expand flag. For example, a message with
            // expandView false hides the alert text even if that text is non-empty.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.subtitleText, viewModelViewStateGetValueRegionalMessageExpandView);
            // The alert text and the view model's span handler are passed together with three true
            // flags.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.subtitleText, viewModelViewStateGetValueRegionalMessageAlertText, viewModelOnClickableSpan, java.lang.Boolean.TRUE, true, true);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is attached only on a full refresh, not on every message change.
            this.titleText.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.viewState != null
        boolean viewModelViewStateJavaLangObjectNull = false;
        // viewModel.viewState.getValue() != null
        boolean viewModelViewStateGetValueJavaLangObjectNull = false;
        // viewModel.viewState.getValue().getRegionalMessage() != null
        boolean viewModelViewStateGetValueRegionalMessageJavaLangObjectNull = false;
        org.kp.m.finddoctor.searchDoctor.usecase.RegionalMessageContent viewModelViewStateGetValueRegionalMessage = null;
        androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState> viewModelViewState = null;
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState viewModelViewStateGetValue = null;




        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Each link in the chain (view model, viewState, current value, regional message) is
        // checked for null, and a missing link turns the tap into a no-op.
        if (viewModelJavaLangObjectNull) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }


            viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
            if (viewModelViewStateJavaLangObjectNull) {




                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                viewModelViewStateGetValueJavaLangObjectNull = (viewModelViewStateGetValue) != (null);
                if (viewModelViewStateGetValueJavaLangObjectNull) {




                    if (viewModelViewStateGetValue != null) {
                        // read viewModel.viewState.getValue().getRegionalMessage
                        viewModelViewStateGetValueRegionalMessage = viewModelViewStateGetValue.getRegionalMessage();
                    }


                    viewModelViewStateGetValueRegionalMessageJavaLangObjectNull = (viewModelViewStateGetValueRegionalMessage) != (null);
                    if (viewModelViewStateGetValueRegionalMessageJavaLangObjectNull) {






                        // Sends the expand flag as read at tap time, together with true. If
                        // expandView is true when the title is tapped, true is passed as the first
                        // argument.
                        viewModel.clickOnAlertMessage(viewModelViewStateGetValueRegionalMessage.getExpandView(), true);
                    }
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.viewState.getValue().getRegionalMessage().getExpandView() ? @drawable/ic_icon_minus : @drawable/ic_icon_plus
        flag 4 (0x10L): viewModel.viewState.getValue().getRegionalMessage().getExpandView() ? @drawable/ic_icon_minus : @drawable/ic_icon_plus
    flag mapping end*/
}
