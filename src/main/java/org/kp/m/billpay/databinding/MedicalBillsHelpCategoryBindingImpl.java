/*
 * Binds one help category item. The state's question is shown in the text view, and a click on the
 * root passes the question and answer to the view model. The setters set dirty bits (0x1 for the
 * view model, 0x2 for the state, 0x4 for a full invalidate) and request a rebind. executeBindings
 * takes and clears those bits under the lock, then updates only the views their masks select. The
 * click handler reads the fields when the click happens, not values captured during binding.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryItemState;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel;

public class MedicalBillsHelpCategoryBindingImpl extends MedicalBillsHelpCategoryBinding implements ClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image view needs an id entry; the root and the text view take slots 0 and 1, and
    // three slots are mapped in all.
    sViewsWithIds.put(org.kp.m.billpay.R.id.medical_bills_category_imageview, 2);
  }
  public final android.view.View.OnClickListener mCallback1;

  public MedicalBillsHelpCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MedicalBillsHelpCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.categoryTextView.setTag(null);
    setRootTag(root);
    // Created once, with this binding as handler and id 1. It is attached to the root on the first
    // full pass.
    mCallback1 = new ClickCallback(this, 1);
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
      setViewModel((MedicalBillsHelpCategoryViewModel) variable);
    }
    else if (BR.state == variableId) {
      setState((MedicalBillsHelpCategoryItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MedicalBillsHelpCategoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // The viewModel bit alone matches neither mask in executeBindings, so the pass it requests
    // changes no view; the model is read only on click.
    super.requestRebind();
  }
  public void setState(@Nullable MedicalBillsHelpCategoryItemState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and then clears the flags in one locked step, so a setter that runs during the pass
      // leaves its bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MedicalBillsHelpCategoryItemState state = mState;
    java.lang.String stateQuestion = null;

    // Mask 0x6 covers a new state or a full invalidate. For example, after setState alone the
    // flags are 0x2: 0x2 & 0x6 is nonzero, so the text updates, while 0x2 & 0x4 is zero, so the
    // listener is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {
        if (state != null) {
          // read state.question
          stateQuestion = state.getQuestion();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.categoryTextView, stateQuestion);
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    MedicalBillsHelpCategoryViewModel viewModel = mViewModel;
    // state.question
    java.lang.String stateQuestion = null;
    // state.answer
    java.lang.String stateAnswer = null;
    // state
    MedicalBillsHelpCategoryItemState state = mState;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull1 = false;
    // state != null
    boolean stateJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    viewModelJavaLangObjectNull1 = (viewModelJavaLangObjectNull);
    stateJavaLangObjectNull = (state) != (null);
    // If either the view model or the state is null, the click does nothing.
    if (viewModelJavaLangObjectNull1) {
      if (stateJavaLangObjectNull) {
        if (state != null) {
          // read state.question
          stateQuestion = state.getQuestion();
          // read state.answer
          stateAnswer = state.getAnswer();
        }
        // Passes the question and answer as read now; a state with question q and answer a gives
        // onQuestionDetailClick(q, a).
        viewModel.onQuestionDetailClick(stateQuestion, stateAnswer);
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
