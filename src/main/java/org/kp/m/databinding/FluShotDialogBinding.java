/*
 * Binds a flu shot dialog whose title, message and three button labels and descriptions come from
 * a DontWantFluShot content object, and wires three click handlers through
 * DashboardBindingAdapters with the dialog and listener. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock and refreshes only the views whose inputs changed. invalidateAll seeds the full-rebind bit,
 * so the first pass after construction sets every text and handler.
 */
package org.kp.m.databinding;

import android.content.DialogInterface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.DontWantFluShot;
import org.kp.m.dashboard.view.CareGapActionListener;
import org.kp.m.dashboard.view.DashboardBindingAdapters;

public class FluShotDialogBinding extends AlertDialogBinding {


    /**
     * No included layouts and no id-only views, so mapBindings needs neither lookup for the six
     * views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Pending-change bits, read and cleared by executeBindings; every access is synchronized on
     * this binding.
     */
    public long mDirtyFlags = -1L;

    public FluShotDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES,
                VIEWS_WITH_IDS));
    }

    public FluShotDialogBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] array) {
        // Slot order is 0 root layout, 1 title, 2 message, 3 primary, 4 tertiary, 5 secondary; the
        // super call takes them in its own parameter order.
        super(bindingComponent, root, 0, (AppCompatButton) array[3], (TextView) array[2],
                (AppCompatButton) array[5], (AppCompatButton) array[4], (TextView) array[1]);
        // Tags are cleared on every bound view after mapping, and setRootTag links the root back
        // to this binding.
        primaryButton.setTag(null);
        rootLayout = (ConstraintLayout) array[0];
        rootLayout.setTag(null);
        messageText.setTag(null);
        secondaryButton.setTag(null);
        tertiaryButton.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every text and handler.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the bits in one synchronized step, so a setter that runs during this
        // pass leaves fresh bits for the next pass instead of being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Variables are read once into locals so every view updated in this pass sees the same
        // values.
        final DialogInterface dialog = this.dialog;
        final DontWantFluShot aemContent = this.aemContent;
        final CareGapActionListener clickListener = this.alertState;

        String accessibilityLabelOnPrimaryClick = null;
        String textOnPrimaryClick = null;
        String accessibilityLabelForDialogContinue = null;
        String learnMoreUrl = null;
        String confirmationSubheader = null;
        String confirmationHeader = null;
        String accessibilityLabelForDialogStay = null;
        String keepButtonText = null;
        String yesOptionText = null;
        // 0x1: dialog, 0x2: AEM content, 0x4: click listener, 0x8: full rebind
        final long changedFlags = mDirtyFlags & 0xFL;
        if (changedFlags != 0L) {
            // Mask 0xA means content or full rebind; only then are the texts and descriptions
            // recomputed, and with null content they all stay null before being passed to the
            // views.
            if ((mDirtyFlags & 0xAL) != 0L) {
                if (aemContent != null) {

                    accessibilityLabelOnPrimaryClick = aemContent.getLearnMoreButtonAccessLabel();
                    confirmationSubheader = aemContent.getConfirmationSubheader();
                    accessibilityLabelForDialogContinue = aemContent.getRemoveButtonAccessLabel();
                    textOnPrimaryClick = aemContent.getLearnMoreButton();
                    yesOptionText = aemContent.getRemoveButton();
                    accessibilityLabelForDialogStay = aemContent.getKeepButtonAccessLabel();
                    confirmationHeader = aemContent.getConfirmationHeader();
                    keepButtonText = aemContent.getKeepButton();
                }
            }
            // The URL is read for any change, not only content changes, because the learn-more
            // handler below is rebuilt whenever any bit is set. Example: only setDialog runs, bits
            // are 0x1, 0x1 & 0xA is 0 so texts are skipped, but the handler is rebound with the
            // current URL.
            if (aemContent != null) {
                learnMoreUrl = aemContent.getLearnMoreUrl();
            }
        }
        if ((mDirtyFlags & 0xAL) != 0L) {
            // Content descriptions are applied only when getBuildSdkInt() returns 4 or more; the
            // texts are set regardless.
            if (getBuildSdkInt() >= 4) {
                primaryButton.setContentDescription(accessibilityLabelOnPrimaryClick);
                secondaryButton.setContentDescription(accessibilityLabelForDialogStay);
                tertiaryButton.setContentDescription(accessibilityLabelForDialogContinue);
            }
            TextViewBindingAdapter.setText(primaryButton, textOnPrimaryClick);
            TextViewBindingAdapter.setText(messageText, confirmationSubheader);
            TextViewBindingAdapter.setText(secondaryButton, keepButtonText);
            TextViewBindingAdapter.setText(tertiaryButton, yesOptionText);
            TextViewBindingAdapter.setText(titleText, confirmationHeader);
        }
        if (changedFlags != 0L) {
            DashboardBindingAdapters.onLearnMoreFlushotClicked(primaryButton, dialog, clickListener, learnMoreUrl);
        }
        // Mask 0xD means dialog, listener or full rebind; a content-only change (0x2) leaves the
        // keep and remove handlers as they were, since neither takes content.
        if ((mDirtyFlags & 0xDL) != 0L) {
            DashboardBindingAdapters.onKeepFluShotSelected(secondaryButton, dialog, clickListener);
            DashboardBindingAdapters.onRemoveFlushotConfirmed(tertiaryButton, dialog, clickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since the full-rebind bit alone covers every input.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: this binding observes no fields, so no field change can dirty it.
        return false;
    }

    public void setClickListener(@Nullable final CareGapActionListener clickListener) {
        this.alertState = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this property id and then schedules a rebind; setDialog and
        // setDontWantFluShot follow the same steps with their own bits.
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setDialog(@Nullable final DialogInterface dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setDontWantFluShot(@Nullable final DontWantFluShot aemContent) {
        this.aemContent = aemContent;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Returns true only for the three ids it handles, each routed to its setter; any other id
     * returns false and nothing is stored. A value of the wrong type for a handled id fails the
     * cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        if (66 == variableId) {
            this.setDialog((DialogInterface) value);
        } else if (68 == variableId) {
            this.setDontWantFluShot((DontWantFluShot) value);
        } else {
            if (40 != variableId) {
                return false;
            }
            this.setClickListener((CareGapActionListener) value);
        }
        return true;
    }


}
