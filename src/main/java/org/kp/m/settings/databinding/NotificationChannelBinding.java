/*
 * Binds one NotificationChannelModel to a clickable card row and routes row clicks to a
 * NotificationSettingsViewModel. The setters store their variable, OR in a dirty bit and request a
 * rebind: 0x1 for the channel model, 0x2 for the view model and 0x4 from invalidateAll.
 * executeBindings snapshots and clears the bits under the instance lock. It reads every model
 * getter once and writes an icon, texts, visibility and accessibility descriptions. A click passes
 * the current channel model to the view model's handleChannelFunctionality.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.NotificationChannelModel;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.notifications.view.NotificationImageBindings;
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel;

public class NotificationChannelBinding extends NotificationRowBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The forward arrow has an id but no expression; it goes to slot 7, which the constructor
        // passes to the parent as its first ImageView.
        sViewsWithIds.put(R.id.channel_forward_arrow, 7);
    }

    /**
     * One listener whose source id 1 brings clicks back into _internalCallbackOnClick.
     */
    public final View.OnClickListener onClickListener;
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    /**
     * Bits, guarded by synchronized (this): 0x1 channel model set, 0x2 view model set, 0x4 full
     * invalidation.
     */
    public long mDirtyFlags;

    public NotificationChannelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        // mapBindings fills an 8-slot array, indexes 0 to 7, from the layout; the next constructor
        // unpacks it by position.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, sIncludes, sViewsWithIds));
    }

    public NotificationChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bi) {
        // Order matters: slot 7 goes first, then slots 2, 5, 6, 3 and 4; slots 0 and 1, the card
        // and the layout, are kept in this class.
        super(bindingComponent, root, 0, (ImageView) bi[7], (ImageView) bi[2],
                (ImageView) bi[5], (TextView) bi[6], (TextView) bi[3], (TextView) bi[4]);
        // Replaced by 0x4 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1;
        checkIcon.setTag(null);
        statusIcon.setTag(null);
        titleText.setTag(null);
        cardView = (CardView) bi[0];
        cardView.setTag(null);
        constraintLayout = (ConstraintLayout) bi[1];
        constraintLayout.setTag(null);
        descriptionText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ViewClickListener(this, 1);
        // Sets bit 0x4 and schedules the first pass, which also attaches the row's click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock means a setter running at the same time sets bits that either
        // this pass or the next one handles.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Despite the local name, this is the channel model; the settings view model is used only
        // for clicks.
        NotificationChannelModel viewModel = notificationChannelModel;

        String itemNotificationIconADA = null;
        String viewModelErrorText = null;
        String viewModelErrorTextAda = null;
        String viewModelErrorImageAda = null;
        String viewModelNotificationIcon = null;
        boolean viewModelIsChannelInfoAvailable = false;
        boolean invisible = false;
        String viewModelStatusAccessibilityLabel = null;
        String viewModelChannelAccessibilityLabel = null;
        String viewModelStatus = null;
        String viewModelChannelName = null;
        Boolean viewModelIsChannelInfoAvailableGetValue = null;


        // 0x5 covers the channel-model bit and the full-invalidation bit; a change of view model
        // alone (0x2) leaves the row's content untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model every string stays null and the Boolean stays null.
            if (viewModel != null) {
                // read viewModel.getErrorTextAda()
                viewModelErrorTextAda = viewModel.getErrorTextAda();
                // read viewModel.getChannelName()
                viewModelChannelName = viewModel.getChannelName();
                // read viewModel.getStatusAccessibilityLabel()
                viewModelStatusAccessibilityLabel = viewModel.getStatusAccessibilityLabel();
                // read viewModel.getNotificationIcon()
                viewModelNotificationIcon = viewModel.getNotificationIcon();
                // read viewModel.isChannelInfoAvailable()
                viewModelIsChannelInfoAvailableGetValue = viewModel.isChannelInfoAvailable();
                // read viewModel.getChannelAccessibilityLabel()
                viewModelChannelAccessibilityLabel = viewModel.getChannelAccessibilityLabel();
                // read viewModel.getErrorImageAda()
                viewModelErrorImageAda = viewModel.getErrorImageAda();
                // read viewModel.getErrorText()
                viewModelErrorText = viewModel.getErrorText();
                // read viewModel.getNotificationIconAda()
                itemNotificationIconADA = viewModel.getNotificationIconAda();
                // read viewModel.getStatus()
                viewModelStatus = viewModel.getStatus();
            }

            // read safeUnbox(viewModel.isChannelInfoAvailable())
            viewModelIsChannelInfoAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChannelInfoAvailableGetValue);


            // read !safeUnbox(viewModel.isChannelInfoAvailable())
            invisible = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsChannelInfoAvailable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription exists from API level 4, so the accessibility texts are
            // applied only on SDK 4 or newer.
            if (getBuildSdkInt() >= 4) {
                this.checkIcon.setContentDescription(itemNotificationIconADA);
                this.statusIcon.setContentDescription(viewModelErrorImageAda);
                this.titleText.setContentDescription(viewModelErrorTextAda);
                this.descriptionText.setContentDescription(viewModelChannelAccessibilityLabel);
                this.actionText.setContentDescription(viewModelStatusAccessibilityLabel);
            }
            NotificationImageBindings.loadNotificationImage(this.checkIcon, viewModelNotificationIcon);
            // Example: with isChannelInfoAvailable false, the status icon and error text show and
            // actionText is gone; with true, the reverse.
            ViewBindingsKt.setVisibleOrGone(this.statusIcon, invisible);
            TextViewBindingAdapter.setText(this.titleText, viewModelErrorText);
            ViewBindingsKt.setVisibleOrGone(this.titleText, invisible);

            TextViewBindingAdapter.setText(this.descriptionText, viewModelChannelName);
            TextViewBindingAdapter.setText(this.actionText, viewModelStatus);
            ViewBindingsKt.setVisibleOrGone(this.actionText, viewModelIsChannelInfoAvailable);
        }
        // Only a full invalidation attaches the listener; a pass driven by 0x1 alone (0x1 & 0x4 =
        // 0) leaves the listener set at construction in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits; 0x4 still passes the 0x5 test,
            // so all content is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatch on the generated BR id; an unknown id returns false.
        if (SettingsBR.notificationChannelModel == variableId) {
            setNotificationChannelModel((NotificationChannelModel) variable);
        } else if (SettingsBR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never force a rebind.
        return false;
    }

    @Override
    public void setNotificationChannelModel(@Nullable NotificationChannelModel NotificationChannelModel) {
        this.notificationChannelModel = NotificationChannelModel;
        synchronized (this) {
            // Bit 0x1 is in the 0x5 mask, so the next pass rewrites the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.notificationChannelModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is outside both tested masks; the new view model matters only when the next
            // click reads this.viewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.handleChannelFunctionality(itemStateviewModelHandleChannelFunctionalityModel)
        NotificationChannelModel itemStateviewModelHandleChannelFunctionalityModel = notificationChannelModel;
        // viewModel
        NotificationSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Without a view model the click is dropped; with one, the current channel model, possibly
        // null, is passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleChannelFunctionality(itemStateviewModelHandleChannelFunctionalityModel);
        }
    }
}
