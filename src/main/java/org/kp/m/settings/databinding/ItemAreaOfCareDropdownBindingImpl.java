/*
 * Binds an AreaOfCareItemState to a dropdown row's checked text view, setting both its text and
 * its color. setAreaOfCareItemState stores the state, marks bit 0x1 and requests a rebind.
 * executeBindings then reads regionName and areaCode under either 0x1 or the full-invalidate bit
 * 0x2. It picks one of two colors from whether areaCode is empty and applies color and text
 * together. No listeners are attached, and onFieldChange never reports a change, so only setter
 * calls and invalidateAll cause rebinding.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;

public class ItemAreaOfCareDropdownBindingImpl extends ItemAreaOfCareDropdownBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no include or ID map, the only slot is the root checked text view, found through
        // its tag.
        sViewsWithIds = null;
    }

    public ItemAreaOfCareDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, which the second constructor passes as areaOfCareText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAreaOfCareDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[0]
            );
        this.areaOfCareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; executeBindings tests 0x3, so it alone is enough
                // to refresh the row.
                mDirtyFlags = 0x2L;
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
        if (SettingsBR.areaOfCareItemState == variableId) {
            setAreaOfCareItemState((org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAreaOfCareItemState(@Nullable org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState AreaOfCareItemState) {
        this.mAreaOfCareItemState = AreaOfCareItemState;
        synchronized(this) {
            // Bit 0x1 marks a new item state; because executeBindings tests 0x3, this bit alone is
            // enough to recompute text and color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.areaOfCareItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int areaOfCareItemStateAreaCodeIsEmptyTextColor = 0;
        java.lang.String areaOfCareItemStateAreaCode = null;
        int areaOfCareItemStateRegionName = 0;
        boolean areaOfCareItemStateAreaCodeIsEmpty = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState areaOfCareItemState = mAreaOfCareItemState;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null state, regionName stays 0 and areaCode stays null.
                    if (areaOfCareItemState != null) {
                        // read areaOfCareItemState.regionName
                        areaOfCareItemStateRegionName = areaOfCareItemState.getRegionName();
                        // read areaOfCareItemState.areaCode
                        areaOfCareItemStateAreaCode = areaOfCareItemState.getAreaCode();
                    }


                    // A null areaCode leaves isEmpty false, so a missing code is styled like a
                    // non-empty one.
                    if (areaOfCareItemStateAreaCode != null) {
                        // read areaOfCareItemState.areaCode.isEmpty()
                        areaOfCareItemStateAreaCodeIsEmpty = areaOfCareItemStateAreaCode.isEmpty();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(areaOfCareItemStateAreaCodeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read areaOfCareItemState.areaCode.isEmpty() ? @color/text_dolphin : @color/text_inky
                    areaOfCareItemStateAreaCodeIsEmptyTextColor = getColorFromResource(this.areaOfCareText, ((areaOfCareItemStateAreaCodeIsEmpty) ? ((org.kp.mobile.core.R.color.text_dolphin)) : ((org.kp.mobile.core.R.color.text_inky))));
        }
        // Example: areaCode "" gives isEmpty true and text_dolphin; "123" gives text_inky; a null
        // state gives text_inky with region 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.areaOfCareText.setTextColor(areaOfCareItemStateAreaCodeIsEmptyTextColor);
            // regionName is an int and is boxed before it reaches setTextOrEmpty.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.areaOfCareText, Integer.valueOf(areaOfCareItemStateRegionName));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaOfCareItemState
        flag 1 (0x2L): null
        flag 2 (0x4L): areaOfCareItemState.areaCode.isEmpty() ? @color/text_dolphin : @color/text_inky
        flag 3 (0x8L): areaOfCareItemState.areaCode.isEmpty() ? @color/text_dolphin : @color/text_inky
    flag mapping end*/
}
