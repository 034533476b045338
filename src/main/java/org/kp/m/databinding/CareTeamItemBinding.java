/*
 * Binds one care-team row of the home dashboard. executeBindings copies the photo URL, title,
 * subtitle, proxy labels, chevron flag and content descriptions from the bound CareTeamUiModel
 * onto the row's views. It also attaches a root click listener built from the HomeViewModel and
 * that model. Each of the two setters stores its value, sets one bit in mDirtyFlags and requests a
 * rebind, and setVariable routes ids 32 and 282 to them. The mask is read and cleared under
 * synchronized(this) at the start of each pass, so a setter that runs during binding marks its bit
 * for the next pass instead of losing it.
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

import java.util.List;

import org.kp.app.R;
import org.kp.m.dashboard.mycareteam.model.CareTeam;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.view.viewholder.ViewType;
import org.kp.m.widget.FlowLayout;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.mobile.core.ViewBindingsKt;

public class CareTeamItemBinding extends HomeCareTeamItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the separator id to slot 6 of the array filled by mapBindings, and the second
     * constructor passes that slot to the superclass as the separator view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 1: care team item changed, bit 2: view model changed, bit 4: full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.separator, 6);
    }

    public CareTeamItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Gathers the layout's 7 views into slots 0 to 6, which the next constructor casts and
        // hands to the superclass in its declared order.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public CareTeamItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FlowLayout) objArr[5], (TextView) objArr[4], (ImageButton) objArr[2], (ConstraintLayout) objArr[0], (View) objArr[6], (TextView) objArr[3], (ImageView) objArr[1]);
        // All bits are set until invalidateAll below replaces the mask with 4, so the binding
        // never reads as clean before its first pass.
        this.mDirtyFlags = -1L;
        this.flowLayout.setTag(null);
        this.nameText.setTag(null);
        this.callButton.setTag(null);
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.photo.setTag(null);
        // The bound views' tags are cleared after lookup, and the root view is then tagged with
        // this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets a setter on another thread set a bit without it
        // being wiped by this pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardUiModel.CareTeamUiModel careTeamUiModel = this.state;
        HomeViewModel homeViewModel = this.homeViewModel;
        boolean shouldShowChevron = false;
        int proxyContentDescription = 0;
        ViewType viewType = null;
        CareTeam careTeam = null;
        int imageContentDescription = 0;
        List<String> proxyLabels = null;
        String url = null;
        String title = null;
        String subTitle = null;
        // True exactly when bit 1 or bit 4 is set. Example: a view-model-only change gives a mask
        // of 2, and 2 & 5 = 0, so the model is not read and all locals keep their null or zero
        // defaults.
        if (!((dirtyFlags & 7) == 0 || (dirtyFlags & 5) == 0)) {
            if (careTeamUiModel != null) {
                imageContentDescription = careTeamUiModel.getImageContentDescription();
                shouldShowChevron = careTeamUiModel.getShouldShowChevron();
                proxyContentDescription = careTeamUiModel.getProxyContentDescription();
                viewType = careTeamUiModel.getViewType();
                careTeam = careTeamUiModel.getCareTeam();
            }
            // With a null model or care team, the adapters below are still called, with nulls and
            // zeros rather than skipped.
            proxyLabels = careTeam != null ? careTeam.getProxyLabels() : null;
            if (careTeam != null) {
                url = careTeam.getUrl();
                title = careTeam.getTitle();
                subTitle = careTeam.getSubTitle();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // The proxy labels drive three adapters on the flow layout: visibility, a content
            // description that also uses viewType, and its child views.
            ViewBindingsKt.setVisibleOrInvisible(this.flowLayout, proxyLabels);
            DashboardBindingAdapters.proxyAppContentDescription(this.flowLayout, proxyContentDescription, viewType, proxyLabels);
            DashboardBindingAdapters.addViews(this.flowLayout, proxyLabels, null);
            TextViewBindingAdapter.setText(this.nameText, title);
            ViewBindingsKt.setVisibleOrGone(this.callButton, shouldShowChevron);
            TextViewBindingAdapter.setText(this.detailText, subTitle);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.photo, imageContentDescription);
            DashboardBindingAdapters.loadImage(this.photo, url);
        }
        // Any change, including a view-model-only one, re-attaches the click listener, because
        // that listener is given both the view model and the model.
        if ((dirtyFlags & 7) != 0) {
            DashboardBindingAdapters.setClickListener(this.rootLayout, homeViewModel, careTeamUiModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A mask of 4 passes both checks in executeBindings (4 & 5 and 4 & 7 are nonzero),
            // forcing a full pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public void setCareTeamItem(@Nullable DashboardUiModel.CareTeamUiModel careTeamUiModel) {
        this.state = careTeamUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 32 is the one setVariable routes here. Listeners are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id other than 32 or 282 returns false, meaning the variable is not handled by this
        // layout.
        if (32 == i) {
            setCareTeamItem((DashboardUiModel.CareTeamUiModel) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.homeViewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
}
