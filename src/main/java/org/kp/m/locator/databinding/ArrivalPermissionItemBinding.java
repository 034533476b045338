/*
 * Binds one permission-step card to an ArrivalNotificationStepContentModel and forwards taps to an
 * ArrivalPermissionsViewModel. The model supplies texts, accessibility labels, a bottom margin and
 * error data. It also supplies a navigation state carrying colors, an icon, a foreground and a
 * readout flag, and executeBindings copies all of these into the card's views. Dirty bits are 0x1
 * for a new model, 0x2 for a new view model and 0x4 for full invalidation. The three click
 * listeners are attached once, on a full pass, and each looks up the current model and view model
 * at tap time, so replacing either later needs no rewiring.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel;
import org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel;
import org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalPermissionNavigationState;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

public class ArrivalPermissionItemBinding extends ArrivalItemBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The views found by id fill slots 6 and 7. They are only handed to the superclass and are
        // not referenced in executeBindings.
        sViewsWithIds.put(R.id.arrival_notification_warning_background_view, 6);
        sViewsWithIds.put(R.id.arrival_notification_warning_imageview, 7);
    }

    /**
     * Source ids are 3 for the primary listener, 2 for the card listener and 1 for the secondary
     * one. The id picks the case in _internalCallbackOnClick; the view the listener is attached to
     * plays no part.
     */
    public final View.OnClickListener primaryPermissionClickListener;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener secondaryPermissionClickListener;
    /**
     * All bits are set at construction; the constructor's invalidateAll resets the mask to 0x4.
     */
    public long dirtyFlags = -1;

    public ArrivalPermissionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 come from tagged views, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ArrivalPermissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                (AppCompatImageButton) bindings[3], (CardView) bindings[0],
                (AppCompatTextView) bindings[1], (View) bindings[6], (Group) bindings[4],
                (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5]);
        // Tags are cleared on the six views located by tag now that mapping is done.
        this.mTitle.setTag(null);
        this.mActionButton.setTag(null);
        this.mCard.setTag(null);
        this.mSubtitle.setTag(null);
        this.mGroup.setTag(null);
        this.mDetail.setTag(null);
        setRootTag(root);

        primaryPermissionClickListener = new ClickCallback(this, 3);
        cardClickListener = new ClickCallback(this, 2);
        secondaryPermissionClickListener = new ClickCallback(this, 1);
        // Runs last so the first pass carries bit 0x4 and attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int marginBottom;
        String description;
        String title;
        boolean errorVisibility;
        String errorText;
        String actionButtonContentDescription;
        String errorTextAccessLabel;
        String descriptionAccessLabel;
        boolean activateMessage;
        int foreground;
        int subTitleColor;
        int titleColor;
        int imageSrc;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrivalNotificationStepContentModel model = mModel;
        ArrivalPermissionNavigationState state = null;

        // Initialize local variables
        marginBottom = 0;
        // These defaults are what the views receive whenever the model is null: null texts, false
        // flags and 0 for every int.
        description = null;
        title = null;
        errorVisibility = false;
        errorText = null;
        actionButtonContentDescription = null;
        errorTextAccessLabel = null;
        descriptionAccessLabel = null;
        activateMessage = false;
        foreground = 0;
        subTitleColor = 0;
        titleColor = 0;
        imageSrc = 0;


        // Mask 0x5 covers a new model and full invalidation but not 0x2. So setting only the view
        // model changes no view: flags 0x2 fail both this test and the 0x4 test, and the pass does
        // nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                marginBottom = model.getMarginBottom();
                description = model.getDescription();
                title = model.getTitle();
                errorVisibility = model.isError();
                errorText = model.getErrorText();
                actionButtonContentDescription = model.getCardActionLabel();
                errorTextAccessLabel = model.getErrorTextAccessLabel();
                descriptionAccessLabel = model.getDescriptionAccessLabel();
                // state stays null when model is null. It also stays null when the model returns
                // no navigation state, and then colors, icon and foreground stay 0 and readout
                // activation stays false.
                state = model.getArrivalPermissionNavigationState();
            }
            if (state != null) {
                activateMessage = state.getShouldReadOutActivateMsg();
                foreground = state.getForeground();
                subTitleColor = state.getSubTitleColor();
                titleColor = state.getTitleColor();
                imageSrc = state.getIcon();
            }
        }

        // Flag 0x4 is only set by invalidateAll, so listeners are attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // mTitle gets the card listener, mActionButton the primary one and mCard the secondary
            // one. Double-tap readout is switched off for mTitle and mDetail only here, on a full
            // pass.
            mTitle.setOnClickListener(cardClickListener);
            ViewBindingsKt.enableDoubleTapToActivateReadout(mTitle, false);
            mActionButton.setOnClickListener(primaryPermissionClickListener);
            mCard.setOnClickListener(secondaryPermissionClickListener);
            ViewBindingsKt.enableDoubleTapToActivateReadout(mDetail, false);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // mTitle is driven by the description fields: it is shown only when description has
            // text, it uses subTitleColor, and its accessibility label comes from
            // descriptionAccessLabel.
            ViewBindingsKt.setLayoutBottomMargin(mTitle, marginBottom);
            ViewBindingsKt.setTextColor(mTitle, subTitleColor);
            ViewBindingsKt.setVisibleWithTextOrGone(mTitle, description);
            ViewBindingsKt.setClickEventOnText(mTitle, description, null, null, false, false);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty((View) mTitle, (Integer) null, descriptionAccessLabel, (Object) null, (Object[]) null);
            ViewBindingsKt.setImageSrc(mActionButton, imageSrc);
            // Readout activation on the button and card follows the state's flag and is re-applied
            // on each model change, unlike the fixed false set on mTitle and mDetail.
            ViewBindingsKt.enableDoubleTapToActivateReadout(mActionButton, activateMessage);
            ViewBindingsKt.enableDoubleTapToActivateReadout(mCard, activateMessage);
            ViewBindingsKt.setForegroundDrawable(mCard, foreground);
            ViewBindingsKt.setTextColor(mSubtitle, titleColor);
            ViewBindingsKt.setTextOrEmpty(mSubtitle, title);
            // mGroup is shown or hidden by the model's isError value; its members are defined by
            // the layout.
            ViewBindingsKt.setVisibleOrGone(mGroup, errorVisibility);
            ViewBindingsKt.setClickEventOnText(mDetail, errorText, null, null, false, false);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty((View) mDetail, (Integer) null, errorTextAccessLabel, (Object) null, (Object[]) null);
            // These three content descriptions are set only when the build SDK int is at least 4.
            // The button and card both get the model's card action label, and mSubtitle gets the
            // title text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                mActionButton.setContentDescription(actionButtonContentDescription);
                mCard.setContentDescription(actionButtonContentDescription);
                mSubtitle.setContentDescription(title);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes the next pass attach the listeners and, through the 0x5 test,
            // rewrite every model-driven view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including a lone 0x2 that executeBindings acts on with no view
            // change, reports a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two variables are accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((ArrivalNotificationStepContentModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ArrivalPermissionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable ArrivalNotificationStepContentModel Model) {
        // Example: flags 0 become 0x1, which passes the 0x5 test, so every model-driven view is
        // rewritten on the next pass.
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ArrivalPermissionsViewModel ViewModel) {
        // Sets bit 0x2, which no branch of executeBindings tests on its own; the view model is
        // only read when a click arrives.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // All three source ids make the same call, so a tap on any of the three views calls
        // onPermissionClicked with the current model's permission types. The tap is dropped when
        // either the model or the view model is null.
        ArrivalNotificationStepContentModel model;
        switch (sourceId) {
            case 3: {
                model = mModel;
                ArrivalPermissionsViewModel viewModel = mViewModel;
                boolean modelNotNull = model != null;
                boolean viewModelNotNull = viewModel != null;

                if (modelNotNull & viewModelNotNull) {
                    viewModel.onPermissionClicked(model.getPermissionTypes());
                }
                break;
            }
            case 2: {
                model = mModel;
                ArrivalPermissionsViewModel viewModel = mViewModel;
                boolean modelNotNull = model != null;
                boolean viewModelNotNull = viewModel != null;

                if (modelNotNull & viewModelNotNull) {
                    viewModel.onPermissionClicked(model.getPermissionTypes());
                }
                break;
            }
            case 1: {
                model = mModel;
                ArrivalPermissionsViewModel viewModel = mViewModel;
                boolean modelNotNull = model != null;
                boolean viewModelNotNull = viewModel != null;

                if (modelNotNull & viewModelNotNull) {
                    viewModel.onPermissionClicked(model.getPermissionTypes());
                }
                break;
            }
        }
    }
}
