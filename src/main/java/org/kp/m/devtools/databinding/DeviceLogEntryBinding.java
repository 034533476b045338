/*
 * Binds one device log row. The item state supplies the tag, message, time stamp, level text,
 * colors, share icon visibility and whether the row is clickable. The view model receives taps on
 * the row and taps on the share icon. Bit 0x1 marks the item, 0x2 the view model and 0x4 a full
 * refresh. executeBindings copies and clears these bits and applies the item data when 0x1 or 0x4
 * is set, but attaches the share icon listener only on a full refresh. The view model is read only
 * inside the click callback, so replacing it updates no view.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogItemState;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel;
import org.kp.m.devtools.generated.callback.CallbackClickListener;
import org.kp.mdk.log.device.repository.local.model.DeviceLogEntity;

public class DeviceLogEntryBinding extends DeviceLogItemBinding
        implements CallbackClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * The three title views have ids but no bound values; they fill slots 6 to 8 of the mapped
     * array so the base class can still expose them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_log_tag_title_text_view, 6);
        sViewsWithIds.put(R.id.device_log_msg_title_text_view, 7);
        sViewsWithIds.put(R.id.device_log_time_stamp_title_text_view, 8);
    }

    public final ConstraintLayout mboundView0;
    /**
     * Source id 1 marks a row tap and is handled by the else branch of _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback8;
    /**
     * Source id 2 marks a share icon tap and is handled by the sourceId == 2 branch.
     */
    public final View.OnClickListener mCallback9;
    public long mDirtyFlags = -1L;

    public DeviceLogEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root layout, 1 to 5 are the views with bound values, and 6 to 8 are
        // the id-only titles.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DeviceLogEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base constructor's parameters out of order; for example, bindings[4] is
        // the level code view and bindings[1] is the share icon.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
        );
        // These tags only served to find the views during mapBindings, so each one is reset to
        // null after mapping.
        this.levelCodeTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.shareIconView.setTag(null);
        this.tagTextView.setTag(null);
        this.timeStampTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback8 = new CallbackClickListener(this, 1);
        mCallback9 = new CallbackClickListener(this, 2);
        // Setting 0x4 makes the first pass apply the item data and attach the share icon listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((DeviceLogItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DeviceLogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceLogItemState item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 falls inside mask 0x5, so the next pass rewrites every item-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeviceLogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests; the new model only matters to
            // later taps.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the item is null: no text, not clickable, and visibility 0,
        // which is View.VISIBLE.
        int itemLevelCodeTextColor = 0;
        CharSequence itemTag = null;
        CharSequence itemTimeStamp = null;
        CharSequence itemMessage = null;
        boolean itemIsClickable = false;
        int itemLevelCodeBgColor = 0;
        DeviceLogEntity itemDeviceLogInfo = null;
        int itemShareIconVisibility = 0;
        String itemDeviceLogInfoLogLevel = null;
        int levelCodeTextColor = 0;
        int levelCodeBgColor = 0;
        DeviceLogItemState item = this.item;

        // Mask 0x5 means a new item (0x1) or a full refresh (0x4). For example, setItem after the
        // first pass leaves flags at 0x1, so every item view is rewritten but the share listener
        // is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.getLevelCodeTextColor()
                itemLevelCodeTextColor = item.getLevelCodeTextColor();
                // read item.isClickable()
                itemIsClickable = item.isClickable();
                // read item.getLevelCodeBgColor()
                itemLevelCodeBgColor = item.getLevelCodeBgColor();
                // read item.getDeviceLogInfo()
                itemDeviceLogInfo = item.getDeviceLogInfo();
                // read item.shareIconVisibility()
                itemShareIconVisibility = item.shareIconVisibility();
                // read item.getTag()
                itemTag = item.getTag();
                // read item.getMessage()
                itemMessage = item.getMessage();
                // read item.getTimeStamp()
                itemTimeStamp = item.getTimeStamp();
            }


            // resolve the level code color resources
            levelCodeTextColor = getRoot().getContext().getColor(itemLevelCodeTextColor);
            // The item holds color resource ids; both lines turn them into color ints through the
            // root view's context.
            levelCodeBgColor = getRoot().getContext().getColor(itemLevelCodeBgColor);
            // The level text comes from the item's log entity; if the entity is null, the level
            // text view is set to no text.
            if (itemDeviceLogInfo != null) {
                // read item.getDeviceLogInfo().getLogLevel()
                itemDeviceLogInfoLogLevel = itemDeviceLogInfo.getLogLevel();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.levelCodeTextView, itemDeviceLogInfoLogLevel);
            this.levelCodeTextView.setTextColor(levelCodeTextColor);
            TextViewBindingAdapter.setText(this.messageTextView, itemMessage);
            this.shareIconView.setVisibility(itemShareIconVisibility);
            TextViewBindingAdapter.setText(this.tagTextView, itemTag);
            TextViewBindingAdapter.setText(this.timeStampTextView, itemTimeStamp);
            // This call sets the row listener and the row's clickable state together, so an item
            // that is not clickable leaves a row that ignores taps.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback8, itemIsClickable);
            // setBackgroundTintList exists only from API 21, so on older builds the level
            // background is not tinted here.
            if (getBuildSdkInt() >= 21) {
                this.levelCodeTextView.setBackgroundTintList(Converters.convertColorToColorStateList(levelCodeBgColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The share listener never changes, so it is attached only on a full refresh.
            this.shareIconView.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // 1: item row click, 2: share icon click
        if (sourceId != 1) {
            // The share branch needs both values, because it passes the item's log entity to the
            // view model.
            if (sourceId == 2) {
                DeviceLogItemState item = this.item;
                DeviceLogViewModel viewModel = this.viewModel;
                if (viewModel != null && item != null) {
                    viewModel.handleShareIconClick(item.getDeviceLogInfo());
                }
            }
        } else {
            DeviceLogItemState item = this.item;
            DeviceLogViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // A row tap forwards the item even when it is null; only a missing view model
                // skips the call.
                viewModel.handleItemClick(item);
            }
        }
    }
}
