/*
 * Binds a best-practices screen for a pending claim to a PendingClaimsViewModel. The title text
 * shows a formatted claim number read from the view model's LiveData view state, and the OK button
 * sends its clicks back to the view model. dirtyFlags holds three bits: 0x1 for a view-state
 * emission, 0x2 for a new view model and 0x4 for a full invalidation. onViewStateChanged,
 * setViewModel and invalidateAll set these bits under a lock, and executeBindings reads and clears
 * them before writing the views. The title is rewritten on any of the three bits, but the click
 * listener is attached only on a full invalidation.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.BestPracticesViewState;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class BestPracticesBinding extends BestPracticesInfoBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Views with no bound values take slots 3 to 13 of the bindings array. Slots 0 to 2 are
        // left for the root scroll view, the title and the OK button, whose tags the constructor
        // clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainContainer, 3);
        viewsWithIds.put(R.id.cameraImageview, 4);
        viewsWithIds.put(R.id.bestPracticesDescriptionTextview, 5);
        viewsWithIds.put(R.id.bulletOneTextView, 6);
        viewsWithIds.put(R.id.bestPracticesPointOneTextView, 7);
        viewsWithIds.put(R.id.bulletTwoTextView, 8);
        viewsWithIds.put(R.id.bestPracticesPointTwoTextView, 9);
        viewsWithIds.put(R.id.bulletThreeTextView, 10);
        viewsWithIds.put(R.id.bestPracticesPointThreeTextView, 11);
        viewsWithIds.put(R.id.bulletFourTextView, 12);
        viewsWithIds.put(R.id.bestPracticesPointFourTextView, 13);
    }

    //View references
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Bit set of pending updates. The -1 start value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    //Click handler 1
    @NonNull
    public final View.OnClickListener okClickListener;

    public BestPracticesBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 that the
        // other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public BestPracticesBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 1 tells the base class there is one observed local field: the view-state LiveData,
        // registered as id 0 in executeBindings. Each cast must match the view type found at that
        // slot number.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (AppCompatButton) bindings[2]
        );
        this.claimTitleTextView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // listeners
        this.okClickListener = new ViewClickListener(this, 1);
        // Sets the flags to 0x4 and asks for the first pass, so the title and the click listener
        // are bound once even before a view model is set.
        invalidateAll();
    }


    /**
     * Checks if any bindings have been changed and updating the UI accordingly
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being written then sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringFormatClaimTitleTextViewClaimTitle = null;
        org.kp.m.coverageandcosts.pendingclaims.viewmodel.BestPracticesViewState bestPracticesViewStateValue = null;
        BaseViewModel2 viewModelViewStateGetValue = this.viewModel;
        String claimNumber = null;
        androidx.lifecycle.LiveData<org.kp.m.coverageandcosts.pendingclaims.viewmodel.BestPracticesViewState> viewModelViewState = null;

        // 0x7 covers all three triggers. Example: after setViewModel alone the flags are 0x2, so
        // this block runs but the 0x4 block below does not.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState
                viewModelViewState = viewModelViewStateGetValue.getViewState();
            }
            // Keeps local field 0 pointed at the current view model's view state, which is how
            // later emissions reach onFieldChange with id 0.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                bestPracticesViewStateValue = viewModelViewState.getValue();
            }

            // Each read stops at the first null link and leaves claimNumber null. String.format
            // still runs on the claim_title resource, so a %s placeholder in it would print the
            // word null.
            if (bestPracticesViewStateValue != null) {
                // read viewModel.viewState.getValue().claimNumber
                claimNumber = bestPracticesViewStateValue.getClaimNumber();
            }


            // read @string/claim_title
            stringFormatClaimTitleTextViewClaimTitle = claimTitleTextView.getResources().getString(R.string.claim_title);
            // read String.format(@string/claim_title, viewModel.viewState.getValue().claimNumber)
            stringFormatClaimTitleTextViewClaimTitle = String.format(stringFormatClaimTitleTextViewClaimTitle, claimNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // setContentDescription exists from API level 4, so the spoken title matches the
            // visible title on every device that has the method.
            if (getBuildSdkInt() >= 4) {
                claimTitleTextView.setContentDescription(stringFormatClaimTitleTextViewClaimTitle);
            }
            TextViewBindingAdapter.setText(this.claimTitleTextView, stringFormatClaimTitleTextViewClaimTitle);
        }
        // The listener object never changes after construction, so view-model or state changes
        // (0x1, 0x2) do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.okButton.setOnClickListener(okClickListener);
        }
    }

    /**
     * Detects if any expected bindings have been missed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including 0x1 from a LiveData emission, counts as pending until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * invalidates all bindings
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of adding it is enough, because 0x4 alone makes
            // executeBindings rebind every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Detects if any additional live data needs registration
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the view-state LiveData, exists here. Any other id returns
                // false, so no rebind is requested.
                return onViewStateChanged((androidx.lifecycle.LiveData<BestPracticesViewState>) object, fieldId);
        }
        return false;
    }

    /**
     * view state changed notification and listener manager
     */
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.coverageandcosts.pendingclaims.viewmodel.BestPracticesViewState> ViewState, int fieldId) {
        switch (fieldId) {
            // A LiveData reports its change as _all. Setting 0x1 makes the next executeBindings
            // reread the state and format the title again, and returning true tells the caller
            // that a rebind is needed.
            case BindingVariables._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // A value of another type passed under the viewModel id fails this cast with a
            // ClassCastException.
            setViewModel((PendingClaimsViewModel) variable);
        } else {
            // Unknown ids return false so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards the OK button click to the view model.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if setViewModel runs in between. With no view model the click is dropped, and
        // viewId is ignored because only listener 1 exists.
        PendingClaimsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onOkButtonClicked();
        }
    }

    /**
     * Sets the pending claims view model.
     */
    @Override
    public void setViewModel(@Nullable PendingClaimsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 makes executeBindings register the new view model's LiveData and rewrite the
            // title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // Asks for the new bits to be applied in a later executeBindings pass.
        super.requestRebind();
    }

}
