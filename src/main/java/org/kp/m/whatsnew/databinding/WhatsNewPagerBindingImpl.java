/*
 * Concrete pager binding. setVm stores the view model, and executeBindings subscribes to the view
 * model's state LiveData in slot 0. It then copies the close title, the page indicator visibility
 * and a page number string built from the selected position and page count into the views. A state
 * change arrives through onFieldChange, raises flag 0x1 and leads to another executeBindings pass,
 * so the views follow each new state value. The close button forwards to closeWhatsNew through one
 * CallbackClickListener.
 */
package org.kp.m.whatsnew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.whatsnew.BR;
import org.kp.m.whatsnew.R;
import org.kp.m.whatsnew.generated.callback.CallbackClickListener;
import org.kp.m.whatsnew.viewmodel.WhatsNewPage;
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel;
import org.kp.m.whatsnew.viewmodel.WhatsNewViewState;

public class WhatsNewPagerBindingImpl extends WhatsNewPagerBinding implements CallbackClickListener.InternalCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ViewPager2 is mapped by id into slot 4; this binding sets nothing on it.
        viewIdMap.put(R.id.whats_new_view_pager, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener closeClickListener;
    /**
     * Bits: 0x1 state LiveData changed, 0x2 view model set, 0x4 full invalidation; -1 keeps every
     * bit set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public WhatsNewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public WhatsNewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that updateLiveDataRegistration(0, ...) uses.
        super(bindingComponent, root, 1, (TabLayout) bindings[3], (TextView) bindings[2], (Button) bindings[1], (ViewPager2) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        tabLayout.setTag(null);
        pageNumberText.setTag(null);
        closeButton.setTag(null);

        setRootTag(root);

        closeClickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        WhatsNewViewModel vm = mVm;

        // A null view model makes the click a no-op; the source id is not checked since only one
        // listener exists.
        boolean viewModelNotNull = (vm != null);
        if (viewModelNotNull) {
            vm.closeWhatsNew();
        }
    }

    public final boolean onWhatsNewUpdateChanged(LiveData<WhatsNewViewState> whatsNewUpdate, int id) {
        // Only a whole-value change (BR._all) marks the state dirty; returning true reports that a
        // rebind is needed.
        if (id == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WhatsNewViewModel vm = mVm;

        int selectedPagePosition = 0;
        String closeTitle = null;
        String pageNumberTextString = null;

        boolean showPageIndicator = false;
        List<WhatsNewPage> pages = null;
        LiveData<WhatsNewViewState> whatsNewUpdate = null;
        WhatsNewViewState whatsNewUpdateValue = null;
        if ((dirtyFlags & 0x7L) != 0) {

            String pageNumberString = null;
            if (vm != null) {
                // Registering on every pass moves the observer to the new view model's LiveData,
                // and passes null when there is no view model.
                whatsNewUpdate = vm.getWhatsNewUpdateLiveData();
            }
            updateLiveDataRegistration(0, whatsNewUpdate);

            if (whatsNewUpdate != null) {
                whatsNewUpdateValue = whatsNewUpdate.getValue();
            }

            if (whatsNewUpdateValue != null) {
                selectedPagePosition = whatsNewUpdateValue.getSelectedPagePosition();
                closeTitle = whatsNewUpdateValue.getCloseTitle();
                pages = whatsNewUpdateValue.getPages();
                showPageIndicator = whatsNewUpdateValue.getShowPageIndicator();
            }

            // Positions are zero-based: selected 0 with 3 pages gives pageNum "1" and total "3".
            // With no state value the result is "1" and "0".
            String pageNum = String.valueOf(selectedPagePosition + 1);
            String totalPageNumber = String.valueOf((pages == null) ? 0 : pages.size());
            // Reads the format string from pageNumberText's resources on each pass and fills its
            // two arguments in order.
            pageNumberString = String.format(pageNumberText.getResources().getString(R.string.number_of_quantity), pageNum, totalPageNumber);
            pageNumberTextString = pageNumberString;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            // The tab strip and the number text share one flag, so they are shown or gone
            // together; with no state, both go.
            ViewBindingsKt.setVisibleOrGone(tabLayout, showPageIndicator);
            ViewBindingsKt.setVisibleOrGone(pageNumberText, showPageIndicator);

            TextViewBindingAdapter.setText(pageNumberText, pageNumberTextString);
            TextViewBindingAdapter.setText(closeButton, closeTitle);
        }
        // The listener is attached only on full invalidation, since 0x4 is set nowhere else.
        if ((dirtyFlags & 0x4L) != 0) {
            closeButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 still falls inside the 0x7 mask, so the first pass also reads the state and
            // registers the observer.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int index, Object object, int id) {
        switch (index) {
            case 0:
                // Slot 0 is the state LiveData, the only observed field.
                return onWhatsNewUpdateChanged((LiveData<WhatsNewViewState>) object, id);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSet = true;
        if (BR.vm == variableId) {
            setVm((WhatsNewViewModel) variable);
        } else {
            setVariableSet = false;
        }
        return setVariableSet;
    }

    @Override
    public void setVm(@Nullable WhatsNewViewModel Vm) {
        mVm = Vm;
        synchronized (this) {
            // 0x2 falls in the 0x7 mask, so a new view model re-reads the state and re-registers
            // the observer on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

}
