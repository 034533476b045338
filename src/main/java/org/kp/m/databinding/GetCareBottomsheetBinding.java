/*
 * Binds a get-care bottom sheet row to a DashboardCardUiModel item and a GetCareViewModel: title,
 * subtitle with a highlighted phone number, icon, forward arrow and click handling. The two
 * setters and invalidateAll set bits in pendingFlags and request a rebind. executeBindings
 * snapshots the bits and updates only the views whose inputs changed. Clicks on the subtitle or
 * the root reach _internalCallbackOnClick through ClickCallback, which hands the current item to
 * the view model.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.BindingAdapters;
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel;
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class GetCareBottomsheetBinding extends GetCareActionBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the unread indicator is found by view id, in slot 5; slots 0 to 4 are found through
     * tags, which the constructor clears.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(org.kp.app.R.id.unread_message_indicator_imageview, 5);
    }

    /**
     * Bit 0x1 means a new item, 0x2 a new view model and 0x4 a full rebind; the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached only on a full rebind, so they survive item and
     * view model changes.
     */
    public final View.OnClickListener footerClickListener;
    public final View.OnClickListener rootClickListener;

    public GetCareBottomsheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    public GetCareBottomsheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1],
                (ImageButton) bindings[4], (ImageView) bindings[5]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowView.setTag(null);
        setRootTag(root);
        // The ids 2 for the subtitle footer and 1 for the root come back as sourceId in
        // _internalCallbackOnClick. The listeners are assigned before invalidateAll so the first
        // pass can attach them.
        footerClickListener = new ClickCallback(this, 2);
        rootClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 25 sets the item and id 96 sets the view model; any other id returns false.
        if (25 == variableId) {
            setBottomsheetItem((DashboardUiModel.DashboardCardUiModel) variable);
        } else {
            if (96 != variableId) {
                return false;
            }
            setGetCareViewModel((GetCareViewModel) variable);
        }
        return true;
    }

    public void setBottomsheetItem(@Nullable DashboardUiModel.DashboardCardUiModel bottomsheetItem) {
        // The item is stored in the field named handler, which executeBindings and the click
        // callback both read.
        this.handler = bottomsheetItem;
        synchronized (this) {
            pendingFlags |= 0x1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setGetCareViewModel(@Nullable GetCareViewModel getCareViewModel) {
        this.viewModel = getCareViewModel;
        synchronized (this) {
            // Bit 0x2 alone does not rewrite the text views, but it still recomputes forward
            // navigation under the 0x7 mask.
            pendingFlags |= 0x2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change arriving during binding is handled by the
        // next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        DashboardUiModel.DashboardCardUiModel bottomsheetItem = handler;
        GetCareViewModel viewModel = this.viewModel;
        // Any of the three bits counts as a change; narrower masks below choose which views to
        // touch.
        long changedFlags = 0x7L & dirtyFlags;
        String bottomsheetItemTitle = null;
        int bottomsheetItemIcon = 0;
        String bottomsheetItemSubTitle;
        String bottomsheetItemTarget;
        boolean noForwardNavigation;
        boolean hasForwardNavigation;
        if (changedFlags != 0) {
            // Item fields are read only when the item changed or everything is invalidated; for a
            // view-model-only change they stay null and 0, but the text block below is skipped
            // too.
            if ((dirtyFlags & 0x5L) != 0 && bottomsheetItem != null) {
                bottomsheetItemIcon = bottomsheetItem.getIcon();
                bottomsheetItemSubTitle = bottomsheetItem.getSubTitle();
                bottomsheetItemTitle = bottomsheetItem.getTitle();
                bottomsheetItemTarget = bottomsheetItem.getTarget();
            } else {
                bottomsheetItemSubTitle = null;
                bottomsheetItemTitle = null;
                bottomsheetItemTarget = null;
                bottomsheetItemIcon = 0;
            }
            hasForwardNavigation = false;
            if (viewModel != null) {
                // Depends on both the item and the view model, which is why it is recomputed for
                // any change. Without a view model the answer is false, so the arrow is hidden and
                // talkback clicks are disabled.
                hasForwardNavigation = viewModel.shouldHaveForwardNavigation(bottomsheetItem);
            }
            noForwardNavigation = !hasForwardNavigation;
        } else {
            bottomsheetItemSubTitle = null;
            bottomsheetItemTarget = null;
            noForwardNavigation = false;
            hasForwardNavigation = false;
        }
        // Example: flags 0x2 skip this block and the views keep their text, while flags 0x1 or 0x4
        // rewrite title, subtitle, highlight and icon.
        if ((0x5L & dirtyFlags) != 0) {
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleView, bottomsheetItemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, bottomsheetItemSubTitle);
            ViewBindingsKt.setVisibleOrGone(this.subtitleView, bottomsheetItemSubTitle);
            TextView footerTextview = this.subtitleView;
            // Colors part of the subtitle with a color resource resolved through the footer view,
            // and passes the item's target with it.
            BindingAdapters.highlightPhoneNumber(footerTextview, bottomsheetItemSubTitle,
                    ViewDataBinding.getColorFromResource(footerTextview, org.kp.mobile.core.R.color.blue_mild_kp), bottomsheetItemTarget);
            this.iconView.setImageResource(bottomsheetItemIcon);
        }
        // Listeners are attached only on a full rebind, because the same final listener objects
        // serve every later item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleView.setOnClickListener(this.footerClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if (changedFlags != 0) {
            // Accessibility click behavior and the arrow follow the same flag, so a row without
            // forward navigation neither shows an arrow nor is announced as clickable.
            BindingAdapters.disableAccessibilityClickTalkback(this.subtitleView, noForwardNavigation);
            BindingAdapters.disableAccessibilityClickTalkback(this.rootLayout, noForwardNavigation);
            ViewBindingsKt.setVisibleOrGone(this.arrowView, hasForwardNavigation);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both sources pass the current handler item to viewModel.onClick, read at click time so
        // the latest item is used. Any other source id is ignored, and nothing happens while no
        // view model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DashboardUiModel.DashboardCardUiModel bottomsheetItem = handler;
                GetCareViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClick(bottomsheetItem);
                }
            }
        } else {
            DashboardUiModel.DashboardCardUiModel bottomsheetItem = handler;
            GetCareViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClick(bottomsheetItem);
            }
        }
    }
}
