/*
 * Binds an arrival-notification permissions screen to a view state and a view model. setViewState
 * and setViewModel store the value, set a bit in dirtyFlags and request a rebind. executeBindings
 * later reads those bits and pushes view-state values into text views, six included step bindings
 * and two visibility toggles, then runs each included binding. The included bindings report their
 * own changes through onFieldChange. Two click callbacks send close-button and footer clicks back
 * to the view model. dirtyFlags is read and written only while synchronized on this, and
 * executeBindings clears it at the start of each pass.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

public class ArrivalNotificationBindingImpl extends ArrivalNotificationBinding3 implements ClickCallback.ClickHandler {

    /**
     * Fifteen binding slots in total. Slots 8 to 13 are six included layouts placed under the view
     * at slot 1, alternating step-title and step-content layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                1,

                new String[]{"include_arrival_notification_step_title", "include_arrival_notification_step_content", "include_arrival_notification_step_title", "include_arrival_notification_step_content",
                        "include_arrival_notification_step_title", "include_arrival_notification_step_content"},
                new int[]{8, 9, 10, 11, 12, 13},
                new int[]{R.layout.include_arrival_notification_step_title,
                        R.layout.include_arrival_notification_step_content, R.layout.include_arrival_notification_step_title,
                        R.layout.include_arrival_notification_step_content, R.layout.include_arrival_notification_step_title,
                        R.layout.include_arrival_notification_step_content});
        // background_image has an id but no binding expression, so it only gets slot 14, which the
        // second constructor passes on to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback2;
    /**
     * mCallback2 is created with source id 1 and mCallback3 with source id 2;
     * _internalCallbackOnClick switches on those ids to pick the view-model call.
     */
    public final View.OnClickListener mCallback3;

    /* flag mapping
        flag 0 (0x1L): notificationTitle
        flag 1 (0x2L): locationContent
        flag 2 (0x4L): notificationContent
        flag 3 (0x8L): locationTitle
        flag 4 (0x10L): bluetoothContent
        flag 5 (0x20L): bluetoothTitle
        flag 6 (0x40L): viewState
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array, which the other constructor
     * unpacks by index.
     */
    public ArrivalNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed to super is the number of locally observed fields: the six included bindings
     * that onFieldChange receives as local ids 0 to 5. Slot 0 is the scroll view, slot 1 the
     * ConstraintLayout kept as rootLayout, and slot 14 the unbound image.
     */
    public ArrivalNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (androidx.appcompat.widget.AppCompatTextView) bindings[7], (org.kp.m.locator.databinding.HeaderBinding) bindings[8], (org.kp.m.locator.databinding.ArrivalItemBinding) bindings[9], (org.kp.m.locator.databinding.HeaderBinding) bindings[12], (org.kp.m.locator.databinding.ArrivalItemBinding) bindings[13], (org.kp.m.locator.databinding.HeaderBinding) bindings[10], (org.kp.m.locator.databinding.ArrivalItemBinding) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.core.widget.NestedScrollView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.widget.ImageView) bindings[14]);
        this.titleTextView.setTag(null);
        // Registering each included binding as contained makes it a child of this binding, so its
        // changes arrive in onFieldChange.
        setContainedBinding(this.alertBanner);
        setContainedBinding(this.sectionOne);
        setContainedBinding(this.sectionTwo);
        setContainedBinding(this.sectionThree);
        setContainedBinding(this.sectionFour);
        setContainedBinding(this.sectionFive);
        this.bodyTextView.setTag(null);
        this.footerTextView.setTag(null);
        this.actionTextView.setTag(null);
        this.actionButton.setTag(null);
        this.scrollView.setTag(null);
        this.captionTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        mCallback3 = new org.kp.m.locator.generated.callback.ClickCallback(this, 2);
        // Runs after both callbacks exist, so the first executeBindings sees 0x100 and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x100, the flag mapped to null. Both masks in
            // executeBindings include it: 0x100 & 0x140 = 0x100 and 0x100 & 0x180 = 0x100, so
            // every view-state and view-model binding reruns, along with the one-time listener
            // setup.
            dirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately for
        // a full refresh.
        alertBanner.invalidateAll();
        sectionOne.invalidateAll();
        sectionFour.invalidateAll();
        sectionFive.invalidateAll();
        sectionTwo.invalidateAll();
        sectionThree.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations or setter
        // calls collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the children are asked
        // afterwards, and any child with pending work makes the whole screen pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (alertBanner.hasPendingBindings()) {
            return true;
        }
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionFour.hasPendingBindings()) {
            return true;
        }
        if (sectionFive.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not applied. A value of the wrong type fails at the cast.
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewState viewState) {
        // The field is stored before the flag is set, so the rebind this schedules reads the new
        // state; 0x40 feeds only the 0x140 group in executeBindings.
        this.mViewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel viewModel) {
        // 0x80 feeds only the 0x180 group, which hands the view model to three sections. The click
        // callbacks read mViewModel at click time, so they pick up a new view model without any
        // rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to each of the six included bindings so their observations follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        alertBanner.setLifecycleOwner(lifecycleOwner);
        sectionOne.setLifecycleOwner(lifecycleOwner);
        sectionFour.setLifecycleOwner(lifecycleOwner);
        sectionFive.setLifecycleOwner(lifecycleOwner);
        sectionTwo.setLifecycleOwner(lifecycleOwner);
        sectionThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag mapping: 0 notificationTitle, 1 locationContent, 2
        // notificationContent, 3 locationTitle, 4 bluetoothContent, 5 bluetoothTitle. Any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeNotificationTitle((org.kp.m.locator.databinding.ArrivalItemBinding) object, fieldId);
            case 1:
                return onChangeLocationContent((org.kp.m.locator.databinding.HeaderBinding) object, fieldId);
            case 2:
                return onChangeNotificationContent((org.kp.m.locator.databinding.HeaderBinding) object, fieldId);
            case 3:
                return onChangeLocationTitle((org.kp.m.locator.databinding.ArrivalItemBinding) object, fieldId);
            case 4:
                return onChangeBluetoothContent((org.kp.m.locator.databinding.HeaderBinding) object, fieldId);
            case 5:
                return onChangeBluetoothTitle((org.kp.m.locator.databinding.ArrivalItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the bit; a change to any single field returns
     * false. Bits 0x1 to 0x20 make hasPendingBindings report true, but no mask in executeBindings
     * tests them, so by themselves they update no view in this binding.
     */
    public final boolean onChangeNotificationTitle(org.kp.m.locator.databinding.ArrivalItemBinding NotificationTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onChangeNotificationTitle, using bit 0x2.
     */
    public final boolean onChangeLocationContent(org.kp.m.locator.databinding.HeaderBinding LocationContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, using bit 0x4.
     */
    public final boolean onChangeNotificationContent(org.kp.m.locator.databinding.HeaderBinding NotificationContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, using bit 0x8.
     */
    public final boolean onChangeLocationTitle(org.kp.m.locator.databinding.ArrivalItemBinding LocationTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, using bit 0x10.
     */
    public final boolean onChangeBluetoothContent(org.kp.m.locator.databinding.HeaderBinding BluetoothContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, using bit 0x20.
     */
    public final boolean onChangeBluetoothTitle(org.kp.m.locator.databinding.ArrivalItemBinding BluetoothTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setter called during this pass therefore
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent pair of
        // values.
        org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewState viewState = mViewState;
        org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel viewModel = mViewModel;

        // These defaults stand when viewState is null: texts get null, the step counter id is 0,
        // and apiAbove30 stays false, which hides sections two and three.
        int androidxFragmentAppStringsToolbarCharacterCounter2 = 0;
        java.lang.String privacyText = null;
        java.lang.String subtitleTwo = null;
        java.lang.String subtitleOne = null;
        org.kp.m.core.textresource.TextResource ArrivalNotificationStepContentModeLocationTitle = null;
        java.lang.String Resource = null;
        java.lang.String CloseButtonText = null;
        org.kp.m.core.textresource.TextResource ArrivalNotificationStepContentModeBluetoothTitle = null;
        boolean apiAbove30 = false;
        org.kp.m.core.textresource.TextResource.StringIdTextResource textResourceAttrtext = null;
        int textResourceAttrid = 0;
        java.lang.String CloseButtonAccessLabel = null;
        org.kp.m.core.textresource.TextResource ArrivalNotificationStepContentModeNotificationTitle = null;
        org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel ArrivalNotificationStepContentModeNotification = null;
        org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel ArrivalNotificationStepContentModeBluetooth = null;
        org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel viewStateArrivalLocationStepContentModel = null;

        // 0x140 is the viewState bit 0x40 or the invalidate bit 0x100.
        if ((dirtyFlags & 0x140L) != 0) {
            if (viewState != null) {
                // read viewState
                privacyText = viewState.getPrivacyText();
                apiAbove30 = viewState.isAPIAbove30();
                androidxFragmentAppStringsToolbarCharacterCounter2 = viewState.getStepsCompleted();
                subtitleTwo = viewState.getSubtitleTwo();
                subtitleOne = viewState.getSubtitleOne();
                CloseButtonText = viewState.getCloseButtonText();
                CloseButtonAccessLabel = viewState.getCloseButtonAccessLabel();
                // read viewState.stepCounterText
                textResourceAttrtext = viewState.getStepCounterText();
                // read viewState.arrivalNotificationStepBluetoothContentModel
                ArrivalNotificationStepContentModeBluetooth = viewState.getArrivalNotificationStepBluetoothContentModel();
                // read viewState.arrivalNotificationStepNotificationContentModel
                ArrivalNotificationStepContentModeNotification = viewState.getArrivalNotificationStepNotificationContentModel();
                // read viewState.arrivalNotificationStepLocationContentModel
                viewStateArrivalLocationStepContentModel = viewState.getArrivalNotificationStepLocationContentModel();
                Resource = viewState.getTitle();
            }

            // Without a step counter text, textResourceAttrid stays 0.
            if (textResourceAttrtext != null) {
                // read viewState.stepCounterText.getId()
                textResourceAttrid = textResourceAttrtext.getId();
            }

            // Each step title is read only from a model that is present; a missing model leaves
            // its section header null.
            if (ArrivalNotificationStepContentModeBluetooth != null) {
                // read viewState.arrivalNotificationStepBluetoothContentModel.getStepTitle()
                ArrivalNotificationStepContentModeBluetoothTitle = ArrivalNotificationStepContentModeBluetooth.getStepTitle();
            }
            if (ArrivalNotificationStepContentModeNotification != null) {
                // read viewState.arrivalNotificationStepNotificationContentModel.getStepTitle()
                ArrivalNotificationStepContentModeNotificationTitle = ArrivalNotificationStepContentModeNotification.getStepTitle();
            }
            if (viewStateArrivalLocationStepContentModel != null) {
                // read viewState.arrivalNotificationStepLocationContentModel.getStepTitle()
                ArrivalNotificationStepContentModeLocationTitle = viewStateArrivalLocationStepContentModel.getStepTitle();
            }
        }

        // 0x180 is the viewModel bit 0x80 or the invalidate bit 0x100. Only sections one, three
        // and five, the ones that also get a step model, receive the view model.
        if ((dirtyFlags & 0x180L) != 0) {

            if ((dirtyFlags & 0x180L) != 0) {
                this.sectionOne.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                this.sectionThree.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                this.sectionFive.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {

            if ((dirtyFlags & 0x140L) != 0) {
                // Passes the step counter's resource id and the steps-completed count, with null
                // for the other two arguments.
                ViewBindingsKt.setFormattedTextOrEmpty(this.titleTextView, textResourceAttrid, null, androidxFragmentAppStringsToolbarCharacterCounter2, null);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                // Headers and models are paired per step: the notification title goes to
                // alertBanner with the notification model in sectionOne, bluetooth to
                // sectionTwo/sectionThree, and location to sectionFour/sectionFive.
                this.alertBanner.setHeader(ArrivalNotificationStepContentModeNotificationTitle);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.sectionOne.setModel(ArrivalNotificationStepContentModeNotification);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                // Only the bluetooth pair (sectionTwo and sectionThree) depends on apiAbove30. The
                // other step sections are never hidden here.
                ViewBindingsKt.setVisibleOrGone(this.sectionTwo.getRoot(), apiAbove30);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.sectionTwo.setHeader(ArrivalNotificationStepContentModeBluetoothTitle);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                ViewBindingsKt.setVisibleOrGone(this.sectionThree.getRoot(), apiAbove30);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.sectionThree.setModel(ArrivalNotificationStepContentModeBluetooth);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.sectionFour.setHeader(ArrivalNotificationStepContentModeLocationTitle);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.sectionFive.setModel(viewStateArrivalLocationStepContentModel);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                ViewBindingsKt.setTextOrEmpty(this.bodyTextView, subtitleOne);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                ViewBindingsKt.setTextOrEmpty(this.footerTextView, privacyText);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                ViewBindingsKt.setTextOrEmpty(this.actionTextView, subtitleTwo);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, CloseButtonText);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionTextView, Resource);
            }
            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                if ((dirtyFlags & 0x140L) != 0) {
                    this.actionButton.setContentDescription(CloseButtonAccessLabel);
                }
            }
        }
        // Only invalidateAll sets 0x100, so the click listeners are attached after construction or
        // a full invalidation, never on a variable change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.footerTextView.setOnClickListener(mCallback3);
        }
        // Included bindings run after this binding has pushed new headers, models and view model
        // into them, so they render the latest values in the same pass.
        executeBindingsOn(alertBanner);
        executeBindingsOn(sectionOne);
        executeBindingsOn(sectionFour);
        executeBindingsOn(sectionFive);
        executeBindingsOn(sectionTwo);
        executeBindingsOn(sectionThree);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel viewModel = mViewModel;


        // Source id 1 is the action (close) button and 2 is the footer text. A null view model
        // turns the click into a no-op, and an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseButtonClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReviewPrivacyClicked();
                }
                break;
            }
        }

    }
}
