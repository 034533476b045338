/*
 * Turns the view model's LiveData of MemberAccessBlockerViewState into what the blocker screen
 * shows. When the state says an error screen is to be displayed, title and description come from
 * string resources in the error UI model and the icon is ic_error; otherwise they come from the
 * FormerMemberAccess content and the icon is ic_membership_id. While loading, title, description,
 * icon and button are hidden. Tapping the go-to button passes its target to the view model. Bits
 * in mDirtyFlags decide which parts executeBindings recomputes, and the LiveData is observed
 * through local field 0, so each new value triggers a rebind.
 */
package org.kp.m.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.R;
import org.kp.m.login.generated.callback.ClickCallback;
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.FormerMemberAccess;
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.GoToButton;
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerErrorUiModel;
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewModel;
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewState;

/**
 * Implements ClickCallback.Listener so the single ClickCallback created in the constructor routes
 * button taps to _internalCallbackOnClick.
 */
public class MemberAccessBlockerBindingImpl extends MemberAccessBlockerBinding implements ClickCallback.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the scroll view and sub-root need ids; mapBindings places the other five views at slots
    // 0 to 4 without an id entry.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 5);
    sViewsWithIds.put(R.id.member_access_blocker_subroot, 6);
  }
  @Nullable
  public final android.view.View.OnClickListener mClickListener2;

  public MemberAccessBlockerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: root at 0, icon 1, title 2, description 3, button 4, scroll view 5, sub-root 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MemberAccessBlockerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 passed as local field count reserves slot 0 for observing the view-state LiveData.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ScrollView) bindings[5]
        );
    this.goToButton.setTag(null);
    this.memberAccessBlockerDescription.setTag(null);
    this.memberAccessBlockerErrorIcon.setTag(null);
    this.memberAccessBlockerRootlayout.setTag(null);
    this.memberAccessBlockerTitle.setTag(null);
    setRootTag(root);
    mClickListener2 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside mask 0x7, so a full invalidate recomputes everything and also reattaches
        // the click listener.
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
        // Only BR.viewModel is accepted; other ids return false and are ignored.
        if (BR.viewModel == variableId) {
            setViewModel((MemberAccessBlockerViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the view-state LiveData registered in executeBindings; no other slot
        // exists.
        return onChangeViewModelMemberAccessBlockerViewState((androidx.lifecycle.LiveData<org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewState>) object, fieldId);
      default:
        return false;
    }
  }
  public final boolean onChangeViewModelMemberAccessBlockerViewState(LiveData<MemberAccessBlockerViewState> ViewModelMemberAccessBlockerViewState, int fieldId) {
    // Only a whole-value change (BR._all) of the LiveData marks flag 0x1; returning true tells the
    // base class a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MemberAccessBlockerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x2 also falls in mask 0x7, so the next pass reads the new model's LiveData and moves the
      // observation to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock; flags set by setters during the pass start a new
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MemberAccessBlockerViewModel viewModel = mViewModel;
    MemberAccessBlockerViewState viewModelGetMemberAccessBlockerViewStateValue = null;
    FormerMemberAccess memberAccessBlockerContentDataModel = null;
    boolean memberAccessBlockerViewStateIsErrorScreenToBeDisplayed = false;
    boolean memberAccessBlockerViewStateIsNotLoading = false;
    Drawable memberAccessBlockerErrorIconDrawable = null;
    java.lang.String goToButtonButtonTitle = null;
    java.lang.String goToButtonButtonAccessLabel = null;
    java.lang.String memberAccessBlockerContentDataModelDescriptionAccessLabel = null;
    java.lang.String memberAccessBlockerContentDataModelDescription = null;
    java.lang.String memberAccessBlockerContentDataModelTitle = null;
    java.lang.String errorHeaderText = null;
    java.lang.String errorSubHeaderText = null;
    boolean errorScreenNotDisplayed = false;
    java.lang.String titleText = null;
    java.lang.String descriptionText = null;
    boolean goToButtonVisible = false;

    // A change to the view state (0x1), the view model (0x2) or a full invalidate (0x4) triggers a
    // full read of the state.
    if ((dirtyFlags & 0x7L) != 0) {
        LiveData<MemberAccessBlockerViewState> viewModelMemberAccessBlockerViewState = null;
        boolean memberAccessBlockerViewStateIsLoading = false;
        GoToButton memberAccessBlockerContentDataModelGoToButton = null;

        if (viewModel != null) {
            // read viewModel.getMemberAccessBlockerViewState()
            viewModelMemberAccessBlockerViewState = viewModel.getMemberAccessBlockerViewState();
        }
        // Moves the observer in slot 0 to the current LiveData, or clears it when the model or
        // LiveData is null, so a replaced view model stops driving this binding.
        updateLiveDataRegistration(0, viewModelMemberAccessBlockerViewState);

        if (viewModelMemberAccessBlockerViewState != null) {
            // read viewModel.getMemberAccessBlockerViewState().getValue()
            viewModelGetMemberAccessBlockerViewStateValue = viewModelMemberAccessBlockerViewState.getValue();
        }

        // With no state value, loading and error stay false and the content model stays null, so
        // title, description, icon and button are all shown with null texts.
        if (viewModelGetMemberAccessBlockerViewStateValue != null) {
            memberAccessBlockerContentDataModel = viewModelGetMemberAccessBlockerViewStateValue.getMemberAccessBlockerContentDataModel();
            memberAccessBlockerViewStateIsLoading = viewModelGetMemberAccessBlockerViewStateValue.isLoading();
            memberAccessBlockerViewStateIsErrorScreenToBeDisplayed = viewModelGetMemberAccessBlockerViewStateValue.isErrorScreenToBeDisplayed();
        }
        // Sets derived bits on the local copy only: an error screen selects 0x10, 0x40 and 0x400
        // for the error texts, otherwise 0x8, 0x20 and 0x200 for the content texts, so only the
        // chosen pair of strings is fetched below.
        if((dirtyFlags & 0x7L) != 0) {
            if(memberAccessBlockerViewStateIsErrorScreenToBeDisplayed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
        }

        // The access label and go-to button are read from the content whatever the error flag, so
        // the button's title and label are set even on the error screen.
        if (memberAccessBlockerContentDataModel != null) {
            memberAccessBlockerContentDataModelGoToButton = memberAccessBlockerContentDataModel.getGoToButton();
            memberAccessBlockerContentDataModelDescriptionAccessLabel = memberAccessBlockerContentDataModel.getDescriptionAccessLabel();
        }
        memberAccessBlockerViewStateIsNotLoading = !memberAccessBlockerViewStateIsLoading;
        // The drawable is loaded from the error icon's own context on every pass that enters this
        // block.
        memberAccessBlockerErrorIconDrawable = AppCompatResources.getDrawable(this.memberAccessBlockerErrorIcon.getContext(),
                memberAccessBlockerViewStateIsErrorScreenToBeDisplayed ? R.drawable.ic_error : R.drawable.ic_membership_id);
        // Not loading adds 0x100 so errorScreenNotDisplayed is computed; loading adds 0x80 and
        // leaves errorScreenNotDisplayed false.
        if((dirtyFlags & 0x7L) != 0) {
            if(memberAccessBlockerViewStateIsNotLoading) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        if (memberAccessBlockerContentDataModelGoToButton != null) {
            goToButtonButtonTitle = memberAccessBlockerContentDataModelGoToButton.getButtonTitle();
            goToButtonButtonAccessLabel = memberAccessBlockerContentDataModelGoToButton.getButtonAccessLabel();
        }
    }
    // The content description is read only when no error screen is shown (0x8).
    if ((dirtyFlags & 0x8L) != 0) {
        if (memberAccessBlockerContentDataModel != null) {
            memberAccessBlockerContentDataModelDescription = memberAccessBlockerContentDataModel.getDescription();
        }
    }
    // Mask 0x50 is the union of the two error-text bits, so the error UI model is read once for
    // both strings.
    if ((dirtyFlags & 0x50L) != 0) {
        MemberAccessBlockerErrorUiModel viewModelErrorUiDataModel = null;
        if (viewModelGetMemberAccessBlockerViewStateValue != null) {
            viewModelErrorUiDataModel = viewModelGetMemberAccessBlockerViewStateValue.getErrorUiDataModel();
        }
        if ((dirtyFlags & 0x40L) != 0) {
            int errorHeaderRes = viewModelErrorUiDataModel != null ? viewModelErrorUiDataModel.getErrorHeaderText() : 0;
            // Header and sub-header are resolved from resource ids through the root view's
            // context.
            errorHeaderText = getRoot().getContext().getString(errorHeaderRes);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            int errorSubHeaderRes = viewModelErrorUiDataModel != null ? viewModelErrorUiDataModel.getErrorSubHeaderText() : 0;
            errorSubHeaderText = getRoot().getContext().getString(errorSubHeaderRes);
        }
    }
    // The content title is read only under 0x20, which is set when no error screen is shown.
    if ((dirtyFlags & 0x20L) != 0) {
        if (memberAccessBlockerContentDataModel != null) {
            memberAccessBlockerContentDataModelTitle = memberAccessBlockerContentDataModel.getTitle();
        }
    }
    // Computed only when not loading; otherwise it keeps false.
    if ((dirtyFlags & 0x100L) != 0) {
        errorScreenNotDisplayed = !memberAccessBlockerViewStateIsErrorScreenToBeDisplayed;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // For example, with error true and not loading, the title is the error header and the
        // description the error sub-header; with error false they are the content title and
        // description.
        titleText = memberAccessBlockerViewStateIsErrorScreenToBeDisplayed ? errorHeaderText : memberAccessBlockerContentDataModelTitle;
        descriptionText = !memberAccessBlockerViewStateIsErrorScreenToBeDisplayed ? memberAccessBlockerContentDataModelDescription : errorSubHeaderText;
        // The button shows only when not loading and no error screen is shown: loading false with
        // error false gives true, and any other combination gives false.
        goToButtonVisible = memberAccessBlockerViewStateIsNotLoading ? errorScreenNotDisplayed : false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Content descriptions come from the content model even on the error screen, since they
        // are read outside the error switch, and they are applied only when getBuildSdkInt returns
        // at least 4.
        if (getBuildSdkInt() >= 4) {
            this.goToButton.setContentDescription(goToButtonButtonAccessLabel);
            this.memberAccessBlockerDescription.setContentDescription(memberAccessBlockerContentDataModelDescriptionAccessLabel);
        }
        // Visibility is set before text; the title, description and icon all follow the
        // not-loading flag.
        ViewBindingsKt.setVisibleOrGone(this.goToButton, goToButtonVisible);
        TextViewBindingAdapter.setText(this.goToButton, goToButtonButtonTitle);
        ViewBindingsKt.setVisibleOrGone(this.memberAccessBlockerDescription, memberAccessBlockerViewStateIsNotLoading);
        ViewBindingsKt.setTextOrEmpty(this.memberAccessBlockerDescription, descriptionText);
        ViewBindingsKt.setVisibleOrGone(this.memberAccessBlockerErrorIcon, memberAccessBlockerViewStateIsNotLoading);
        ImageViewBindingAdapter.setImageDrawable(this.memberAccessBlockerErrorIcon, memberAccessBlockerErrorIconDrawable);
        ViewBindingsKt.setVisibleOrGone(this.memberAccessBlockerTitle, memberAccessBlockerViewStateIsNotLoading);
        ViewBindingsKt.setTextOrEmpty(this.memberAccessBlockerTitle, titleText);
    }
    // The listener is attached only on a full invalidate; it reads the model at click time, so
    // model changes need no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
        this.goToButton.setOnClickListener(mClickListener2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel.getMemberAccessBlockerViewState().getValue() != null
    boolean viewModelGetMemberAccessBlockerViewStateValueJavaLangObjectNull = false;
    // viewModel.getMemberAccessBlockerViewState().getValue().getMemberAccessBlockerContentDataModel() != null
    boolean viewModelGetMemberAccessBlockerViewStateValueGetMemberAccessBlockerContentDataModelJavaLangObjectNull = false;
    // viewModel.getMemberAccessBlockerViewState() != null
    boolean viewModelMemberAccessBlockerViewStateJavaLangObjectNull = false;
    // viewModel.getMemberAccessBlockerViewState().getValue()
    MemberAccessBlockerViewState viewModelGetMemberAccessBlockerViewStateValue = null;
    // viewModel.getMemberAccessBlockerViewState().getValue().getMemberAccessBlockerContentDataModel().goToButton != null
    boolean memberAccessBlockerContentDataModelGoToButtonJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getMemberAccessBlockerViewState()
    LiveData<MemberAccessBlockerViewState> viewModelMemberAccessBlockerViewState = null;
    // viewModel
    MemberAccessBlockerViewModel viewModel = mViewModel;
    // viewModel.getMemberAccessBlockerViewState().getValue().getMemberAccessBlockerContentDataModel().goToButton
    GoToButton goToButton = null;
    // viewModel.getMemberAccessBlockerViewState().getValue().getMemberAccessBlockerContentDataModel()
    FormerMemberAccess memberAccessBlockerContentDataModel = null;

    // Each step of the chain is null-checked; a null at any level, such as no content model yet,
    // makes the tap do nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        // read viewModel.getMemberAccessBlockerViewState()
        viewModelMemberAccessBlockerViewState = viewModel.getMemberAccessBlockerViewState();

        viewModelMemberAccessBlockerViewStateJavaLangObjectNull = (viewModelMemberAccessBlockerViewState) != (null);
        if (viewModelMemberAccessBlockerViewStateJavaLangObjectNull) {
            // read viewModel.getMemberAccessBlockerViewState().getValue()
            viewModelGetMemberAccessBlockerViewStateValue = viewModelMemberAccessBlockerViewState.getValue();

            viewModelGetMemberAccessBlockerViewStateValueJavaLangObjectNull = (viewModelGetMemberAccessBlockerViewStateValue) != (null);
            if (viewModelGetMemberAccessBlockerViewStateValueJavaLangObjectNull) {
                // read viewModel.getMemberAccessBlockerViewState().getValue().getMemberAccessBlockerContentDataModel()
                memberAccessBlockerContentDataModel = viewModelGetMemberAccessBlockerViewStateValue.getMemberAccessBlockerContentDataModel();

                viewModelGetMemberAccessBlockerViewStateValueGetMemberAccessBlockerContentDataModelJavaLangObjectNull = (memberAccessBlockerContentDataModel) != (null);
                if (viewModelGetMemberAccessBlockerViewStateValueGetMemberAccessBlockerContentDataModelJavaLangObjectNull) {
                    // read viewModel.getMemberAccessBlockerViewState().getValue().getMemberAccessBlockerContentDataModel().goToButton
                    goToButton = memberAccessBlockerContentDataModel.getGoToButton();

                    memberAccessBlockerContentDataModelGoToButtonJavaLangObjectNull = (goToButton) != (null);
                    if (memberAccessBlockerContentDataModelGoToButtonJavaLangObjectNull) {
                        // Only the button's target is passed, read from the state value current at
                        // tap time, not the one last bound.
                        viewModel.onGoToButtonClicked(goToButton.getButtonTarget());
                    }
                }
            }
        }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.memberAccessBlockerViewState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): description, when no error screen is shown
      flag 4 (0x10L): error sub header, when the error screen is shown
      flag 5 (0x20L): title, when no error screen is shown
      flag 6 (0x40L): error header, when the error screen is shown
      flag 7 (0x80L): loading
      flag 8 (0x100L): not loading
      flag 9 (0x200L): no error screen
      flag 10 (0x400L): error screen
    flag mapping end*/
}
