/*
 * Binds the prescription-transfer landing screen to RxTransferLandingViewModel. setViewModel
 * stores the model and sets dirty bit 4. The model's viewState LiveData is registered in local
 * slot 1, so its updates set bit 2, and invalidateAll sets bit 8. executeBindings copies fields of
 * the current RxTransferLandingViewState into texts, accessibility labels, visibility and enabled
 * state, attaches four click listeners on a full refresh, gives the model to the included error
 * banner and the proxy error data to the alert include, then runs both included bindings. Clicks
 * return through numbered callbacks that forward to the model.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.databinding.NoResultFoundBinding;
import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.generated.callback.InternalCallbackFunction;
import org.kp.m.rxtransfer.generated.callback.OnClickCallback;
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewState;
import org.kp.m.rxtransfer.landingscreen.viewmodel.ProxyErrorData;
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewModel;

public class RxTransferLandingBinding extends LandingScreenBinding implements OnClickCallback.OnClickInvoker, InternalCallbackFunction.InternalCallbackInvoker {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * Root view at slot 0. Its visibility is the inverse of the state's loading flag.
     */
    public final ConstraintLayout landingRoot;
    /**
     * Included item_no_result_found layout at slot 15. It receives the proxy error data and is
     * visible only when the continue button is not enabled.
     */
    public final NoResultFoundBinding alertViewBinding;
    public final ConstraintLayout contentLayout;
    /**
     * The four listeners are built once in the constructor, each with a source id, and are
     * attached only when bit 8 is set.
     */
    public final android.view.View.OnClickListener continueClickListener;
    public final Function0 phoneNumberClickListener;
    public final android.view.View.OnClickListener noThanksClickListener;
    public final android.view.View.OnClickListener transferToKpClickListener;
    // Bit mask of bindings that still need to be re-evaluated
    public long dirtyFlags = -1L;

    static {
        // Nineteen binding slots. The root (slot 0) includes item_no_result_found at slot 15, and
        // the content layout (slot 2) includes the alert view at slot 14.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[]{"item_no_result_found"}, new int[]{15},
                new int[]{org.kp.m.pharmacy.R.layout.item_no_result_found});
        includedLayouts.setIncludes(2, new String[]{"include_rx_transfer_alert_view"}, new int[]{14},
                new int[]{R.layout.include_rx_transfer_alert_view});
        viewIds = new SparseIntArray();
        // These three views take slots 16 to 18 and are only passed to the base class.
        viewIds.put(R.id.top_background_rounded_view, 16);
        viewIds.put(R.id.guideline, 17);
        viewIds.put(R.id.separator_view, 18);
    }

    public RxTransferLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    public RxTransferLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids, which onFieldChange handles as 0 and 1.
        super(bindingComponent, root, 2,
                (Button) bindings[12],
                (AppCompatImageView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (Guideline) bindings[17],
                (TextView) bindings[13],
                (RxLandingBaseBinding) bindings[14],
                (ScrollView) bindings[1],
                (AppCompatImageView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (View) bindings[18],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (View) bindings[16],
                (AppCompatTextView) bindings[11]);
        // Clears the tags that located these views during mapping.
        this.saveButton.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.landingRoot = (ConstraintLayout) bindings[0];
        this.landingRoot.setTag(null);
        this.alertViewBinding = (NoResultFoundBinding) bindings[15];
        // Marks the include as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.alertViewBinding);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.footerView.setTag(null);
        setContainedBinding(this.errorBannerSection);
        this.scrollView.setTag(null);
        this.infoIconView.setTag(null);
        this.infoTextView.setTag(null);
        this.headerTextView.setTag(null);
        this.pharmacyLabelView.setTag(null);
        this.pharmacyValueView.setTag(null);
        this.deleteLabelView.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 each select a case in _internalCallbackOnClick1. Id 4 reaches
        // _internalCallbackInvoke, which does not check it.
        this.continueClickListener = new OnClickCallback(this, 2);
        this.phoneNumberClickListener = new InternalCallbackFunction(this, 4);
        this.noThanksClickListener = new OnClickCallback(this, 3);
        this.transferToKpClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for a full refresh. With it set, executeBindings refreshes texts and
            // visibility (mask 14), reattaches the listeners (mask 8) and resets the banner's
            // model (mask 12). The includes are invalidated separately because this mask does not
            // cover them.
            dirtyFlags = 8L;
        }
        errorBannerSection.invalidateAll();
        alertViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so anyone waiting on this binding also waits
        // for the includes.
        if (errorBannerSection.hasPendingBindings()) {
            return true;
        }
        if (alertViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.viewState, which tells the framework the change was handled and a
     * rebind is due.
     */
    public final boolean onAlertStateChanged(RxLandingBaseBinding binding, int fieldId) {
        if (fieldId == BR.viewState) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 2 for changes of the observed viewState LiveData (LiveData reports them as BR._all).
     */
    public final boolean onViewStateChanged(LiveData<Object> viewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used at registration. Slot 1 is the viewState LiveData
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onAlertStateChanged((RxLandingBaseBinding) object, fieldId);
            case 1:
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their LiveData observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorBannerSection.setLifecycleOwner(lifecycleOwner);
        alertViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RxTransferLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RxTransferLandingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 marks a new model. On the next pass executeBindings re-reads the state (mask
            // 14) and passes the model to the banner (mask 12).
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass schedule another pass.
            this.dirtyFlags = 0;
        }

        // These defaults apply when there is no model or no state value yet: all texts are null
        // and all flags are false.
        String secondStepIconAda = null;
        String footerLinkAccessLabel = null;
        String footerLinkTitle = null;
        ProxyErrorData proxyDataMessage = null;
        String secondStepTitle = null;
        String disclaimer = null;
        String firstStepIconAda = null;
        String firstStepTitle = null;
        String disclaimerLine1 = null;
        String disclaimerLine2 = null;
        String disclaimerLabel = null;
        String secondStepSubTitle = null;
        String actionButtonTitle = null;
        String firstStepSubTitle = null;
        boolean isError = false;
        boolean shouldShowFooterLink = false;
        boolean isLoading = false;
        boolean shouldEnableButton = false;
        boolean landingContentVisible = false;

        RxTransferLandingViewModel viewModel = this.mViewModel;
        // Mask 14 = bits 2, 4 and 8, meaning a state update, a new model or a full refresh.
        if ((dirtyFlags & 14) != 0) {
            LiveData<?> viewState = viewModel != null ? viewModel.getViewState() : null;
            // Re-registering slot 1 on each pass moves the observer to the current model's
            // LiveData, or drops it when the model is null.
            updateLiveDataRegistration(1, viewState);

            // getValue can still be null before the first value is set, which leaves all defaults
            // in place.
            RxTransferLandingViewState viewStateData = viewState != null ? (RxTransferLandingViewState)viewState.getValue() : null;
            if (viewStateData != null) {
                secondStepIconAda = viewStateData.getSecondStepIconAda();
                footerLinkAccessLabel = viewStateData.getRxTransferToKpLinkAccessLabel();
                proxyDataMessage = viewStateData.getProxyDataMessage();
                disclaimer = viewStateData.getSubHeading();
                footerLinkTitle = viewStateData.getNoThanksTitle();
                firstStepIconAda = viewStateData.getFirstStepIconAda();
                firstStepTitle = viewStateData.getRxTransferToKpLinkTitle();
                disclaimerLine1 = viewStateData.getHeading();
                disclaimerLine2 = viewStateData.getSecondStepSubtitle();
                shouldShowFooterLink = viewStateData.getWantToShowNoThanks();
                actionButtonTitle = viewStateData.getContinueButtonText();
                isLoading = viewStateData.isLoading();
                disclaimerLabel = viewStateData.getFirstStepTitle();
                secondStepTitle = viewStateData.getSecondStepTitle();
                secondStepSubTitle = viewStateData.getFirstStepSubtitle();
                landingContentVisible = viewStateData.getEnableContinueButton();
            }
            // The alert shows exactly when the continue button is not enabled. isLoading is
            // inverted so that it means "not loading" and drives landingRoot. For example, with no
            // state both flags start false, so the alert and root are shown while the button and
            // scroll view are gone.
            isError = !landingContentVisible;
            isLoading = !isLoading;
        }

        if ((dirtyFlags & 14) != 0) {
            // The enable flag also sets the visibility of the button and of the scroll view below.
            this.saveButton.setEnabled(landingContentVisible);
            ViewBindingsKt.setVisibleOrGone(this.saveButton, landingContentVisible);
            PharmacyBindingAdapters.textOrContentUnavailable(this.saveButton, actionButtonTitle);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.iconView, firstStepIconAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleView, secondStepSubTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.descriptionView, disclaimerLabel);
            ViewBindingsKt.setVisibleOrGone(this.landingRoot, isLoading);
            this.alertViewBinding.setItemState(proxyDataMessage);
            ViewBindingsKt.setVisibleOrGone(this.alertViewBinding.getRoot(), isError);
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerView, footerLinkTitle);
            ViewBindingsKt.setVisibleOrGone(this.footerView, shouldShowFooterLink);
            ViewBindingsKt.setVisibleOrGone(this.scrollView, landingContentVisible);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.infoIconView, secondStepIconAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.infoTextView, secondStepTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.headerTextView, disclaimerLine2);
            PharmacyBindingAdapters.textOrContentUnavailable(this.pharmacyLabelView, disclaimer);
            PharmacyBindingAdapters.textOrContentUnavailable(this.pharmacyValueView, disclaimerLine1);
            // deleteLabelView gets both the transfer link's accessibility label and its title.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.deleteLabelView, footerLinkAccessLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.deleteLabelView, firstStepTitle);
        }
        if ((dirtyFlags & 8) != 0) {
            // Listeners are attached only on a full refresh (bit 8), which the constructor
            // triggers. Later state updates leave them in place.
            this.saveButton.setOnClickListener(continueClickListener);
            this.alertViewBinding.setClickListener(phoneNumberClickListener);
            this.footerView.setOnClickListener(noThanksClickListener);
            this.deleteLabelView.setOnClickListener(transferToKpClickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            // The banner gets the model only on a new model or a full refresh, not on plain state
            // updates.
            this.errorBannerSection.setViewModel(viewModel);
        }
        // Both includes are run here, so they update in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(errorBannerSection);
        ViewDataBinding.executeBindingsOn(alertViewBinding);
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId, View callbackArg_0) {
        // A missing model makes any click do nothing.
        switch (sourceId) {
            case 1: {
                RxTransferLandingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onTransferToKPClick();
                }
                break;
            }
            case 2: {
                RxTransferLandingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onContinueButtonClick();
                }
                break;
            }
            case 3: {
                RxTransferLandingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onNoThanksClick();
                }
                break;
            }
        }
    }

    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // Only the phone-number listener uses this path, so sourceId is not checked. The method
        // returns null in place of a Unit value.
        RxTransferLandingViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onPhoneNumberClick();
        }
        return null;
    }
}
