/*
 * Binds the submit-claim info item to a CoverageAndCostsFeatureItemState. The label shows the
 * item's description as text, and its content description wraps that description in the
 * submit_a_claim_info_label resource. dirtyFlags uses 0x2 for a new infoItem and 0x4 for a full
 * invalidation. setInfoItem and invalidateAll set these bits under a lock, and executeBindings
 * clears them and updates the label. setVariable routes viewModel and infoItem ids to their
 * setters, but only infoItem causes a rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class SubmitClaimInfoItemBinding extends CostCoverageSubmitClaimInfoBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the icon has an id mapping, at slot 2. Slots 0 and 1 hold the root layout and the
        // label, whose tags the constructor clears.
        viewsWithIds.put(R.id.item_icon_imageview, 2);
    }

    //Holds the dirty flag state
    public long dirtyFlags = -1L;

    public SubmitClaimInfoItemBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 is the size of the bindings array, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public SubmitClaimInfoItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // 0 observed fields: infoItem is a plain object, so changes inside it appear only after
        // setInfoItem or invalidateAll.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.infoLabelTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    /**
     * Checks if any bindings have been changed and updating the UI accordingly
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets a setInfoItem call made during this pass
            // leave its 0x2 bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringFormatInfoLabelTextViewSubmitAClaimInfoLabelInfoItemDescription = null;
        CoverageAndCostsFeatureItemState infoItem = this.infoItem;
        String infoItemDescription = null;

        // 0x6 covers 0x2 from setInfoItem and 0x4 from invalidateAll. Example: right after
        // construction the flags are 0x4, so the label is bound once even with infoItem null,
        // leaving it with no text.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null infoItem leaves the description null. String.format still runs on the
            // resource, so a %s placeholder would put the word null into the spoken label.
            if (infoItem != null) {
                // read infoItem.description
                infoItemDescription = infoItem.getDescription();
            }
            // read @string/submit_a_claim_info_label
            stringFormatInfoLabelTextViewSubmitAClaimInfoLabelInfoItemDescription = infoLabelTextView.getResources().getString(R.string.submit_a_claim_info_label);
            // read String.format(@string/submit_a_claim_info_label, infoItem.description)
            stringFormatInfoLabelTextViewSubmitAClaimInfoLabelInfoItemDescription = String.format(stringFormatInfoLabelTextViewSubmitAClaimInfoLabelInfoItemDescription, infoItemDescription);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // setContentDescription exists from API level 4, so the spoken label is set on every
            // device that has the method.
            if (getBuildSdkInt() >= 4) {
                infoLabelTextView.setContentDescription(stringFormatInfoLabelTextViewSubmitAClaimInfoLabelInfoItemDescription);
            }
            // The visible text is the raw description, while the spoken text set above is the
            // formatted resource string.
            TextViewBindingAdapter.setText(this.infoLabelTextView, infoItemDescription);
        }
    }

    /**
     * Detects if any expected bindings have been missed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Detects if any additional live data needs registration
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no id can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A wrong value type under a matching id fails the cast with a ClassCastException, and any
        // other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets CoverageAndCostsViewModel; it is not used by any binding expression
     */
    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /**
     * Sets CoverageAndCostsFeatureItemState
     */
    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem) {
        this.infoItem = infoItem;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next executeBindings rereads the description
            // and rewrites both the text and the content description.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

}
