/*
 * Binds a plan-information item to the plan summary layout: plan name, member record number,
 * subscriber, covered members, region-based primary members, upcoming plan date and coverage
 * dates. Only setInfoItem marks the binding dirty (bit 0x1); setViewModel just stores the
 * reference, and invalidateAll sets the full-rebind bit 0x4. executeBindings copies and clears the
 * bits, reads the item once, and derives blank flags, visibilities and texts from it. It then
 * writes every view in one block guarded by the same 0x5 test. Blank or null fields hide their
 * rows rather than showing empty text.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class CoverageInfoBinding2 extends ItemYourPlanInformationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    static {
        // These four views are found by id; they reach the parent at indices 16 to 19, and their
        // tags are not cleared below.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.medic_plan_imageview, 16);
        viewIdToIndex.put(R.id.medical_plan_label_textView, 17);
        viewIdToIndex.put(R.id.status_textView, 18);
        viewIdToIndex.put(R.id.coverage_dates_title_textView, 19);
    }
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 4. Bit 0x1 is the item and 0x4 is
     * a full rebind, and no other bit is ever stored in this field.
     */
    public long mDirtyFlags = -1;

    public CoverageInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty views are collected, and the next constructor casts each index to its parent
        // field, with index 0 as the root constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdToIndex));
    }

    public CoverageInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[2]
        );
        // Clears the layout tags of the sixteen views that are not in the id map.
        this.rootLayout.setTag(null);
        this.iconImageView.setTag(null);
        this.coverageDatesValueTextView.setTag(null);
        this.noCoverageDatesTextView.setTag(null);
        this.subscriberVisibilityTextView.setTag(null);
        this.coveredMembersTextView.setTag(null);
        this.coveragePlanNameTextView.setTag(null);
        this.mrnLabelTextView.setTag(null);
        this.mrnTextView.setTag(null);
        this.primaryMembersLabelTextView.setTag(null);
        this.primaryMembersTextView.setTag(null);
        this.whoIsCoveredTitleTextView.setTag(null);
        this.subscriberNameTextView.setTag(null);
        this.upcomingPlanStartDateLabelTextView.setTag(null);
        this.upcomingPlanStartDateTextView.setTag(null);
        this.coverageStartDividerView.setTag(null);
        setRootTag(root);
        // Queues the first full bind so every view is set before an item arrives. With a null
        // item, every blank check is true and region is 0, so every row with a visibility binding
        // ends up GONE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than infoItem and viewModel.
        boolean variableSet = true;
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostYourPlanInformationItemState InfoItem) {
        // Unlike setViewModel, this marks the binding dirty, so only item changes cause a rebind.
        this.mInfoItem = InfoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel) {
        // Only stores the reference: no dirty bit or rebind follows, and executeBindings never
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so an item set at the same time marks
            // the binding again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverageAndCostYourPlanInformationItemState infoItem = this.mInfoItem;
        String whoIsCoveredTitle, coveredMembersCamelCase, upcomingPlanStartDate, subscriberCamelCase, coveragePlanName, mrn;
        int coverageStartDividerVisibility, upcomingPlanVisibility, regionCode, mrnVisibility, primaryMembersVisibility, subscriberVisibility;
        boolean coveredMembersBlank, subscriberBlank, hasRegionCode;

        // Runs when the item changed or on a full rebind, and a null item is treated as all fields
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            String coverageStartDate, coveredMembers, subscriber;
            Integer infoItemRegionCode;
            if (infoItem != null) {
                coverageStartDate = infoItem.getCoverageStartDate();
                coveredMembers = infoItem.getCoveredMembers();
                upcomingPlanStartDate = infoItem.getUpcomingPlanStartDate();
                infoItemRegionCode = infoItem.getRegionCode();
                subscriber = infoItem.getSubscriber();
                coveragePlanName = infoItem.getCoveragePlanName();
                mrn = infoItem.getMrn();
            } else {
                coverageStartDate = null;
                coveredMembers = null;
                upcomingPlanStartDate = null;
                infoItemRegionCode = null;
                subscriber = null;
                coveragePlanName = null;
                mrn = null;
            }
            boolean coverageStartDateBlank = org.kp.m.commons.util.StringUtil2.isBlank(coverageStartDate);
            coveredMembersBlank = org.kp.m.commons.util.StringUtil2.isBlank(coveredMembers);
            coveredMembersCamelCase = org.kp.m.commons.util.StringUtil2.toCamelCase(coveredMembers);
            boolean upcomingPlanStartDateBlank = org.kp.m.commons.util.StringUtil2.isBlank(upcomingPlanStartDate);
            // A null region code unboxes to 0, which later means there is no region.
            regionCode = safeUnbox(infoItemRegionCode);
            subscriberBlank = org.kp.m.commons.util.StringUtil2.isBlank(subscriber);
            subscriberCamelCase = org.kp.m.commons.util.StringUtil2.toCamelCase(subscriber);
            boolean mrnBlank = org.kp.m.commons.util.StringUtil2.isBlank(mrn);
            // Bits 0x8 through 0x100000 are set only on the local copy, to record which side each
            // check took. Of these, only 0x10 (region present) is read afterwards.
            if ((dirtyFlags & 0x5L) != 0) {
                if (coverageStartDateBlank) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (coveredMembersBlank) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (upcomingPlanStartDateBlank) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (subscriberBlank) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mrnBlank) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            coverageStartDividerVisibility = coverageStartDateBlank ? View.GONE : View.VISIBLE;
            // The title is chosen from the members value before the subscriber override below. For
            // example, non-blank members pick primary_members_title even when the subscriber is
            // blank, and in that case subscriberVisibility hides the title view anyway.
            whoIsCoveredTitle = coveredMembersBlank
                    ? this.whoIsCoveredTitleTextView.getResources().getString(R.string.who_is_covered_title)
                    : this.whoIsCoveredTitleTextView.getResources().getString(R.string.primary_members_title);
            upcomingPlanVisibility = upcomingPlanStartDateBlank ? View.GONE : View.VISIBLE;
            // Zero means no region; any other value is used as a string resource id.
            hasRegionCode = regionCode != 0;
            subscriberVisibility = subscriberBlank ? View.GONE : View.VISIBLE;
            mrnVisibility = mrnBlank ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasRegionCode) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }
            primaryMembersVisibility = hasRegionCode ? View.VISIBLE : View.GONE;
        } else {
            // Neither bit 0x1 nor 0x4 is set here. These placeholders never reach a view because
            // the update block uses the same test.
            coverageStartDividerVisibility = 0;
            whoIsCoveredTitle = null;
            coveredMembersCamelCase = null;
            upcomingPlanStartDate = null;
            regionCode = 0;
            upcomingPlanVisibility = 0;
            coveredMembersBlank = false;
            hasRegionCode = false;
            subscriberBlank = false;
            subscriberCamelCase = null;
            coveragePlanName = null;
            mrn = null;
            mrnVisibility = 0;
            subscriberVisibility = 0;
            primaryMembersVisibility = 0;
        }

        // The region code is a string resource id
        String regionName = (dirtyFlags & 0x10L) != 0 ? getRoot().getContext().getString(regionCode) : null;
        int coveredMembersVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // Covered members are hidden when either the members or the subscriber are blank
            if (subscriberBlank) {
                // Example: with members present but a blank subscriber, coveredMembersBlank
                // becomes true, so both the covered-members label and the text are GONE.
                coveredMembersBlank = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (coveredMembersBlank) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            coveredMembersVisibility = coveredMembersBlank ? View.GONE : View.VISIBLE;
        } else {
            coveredMembersVisibility = 0;
        }
        String primaryMembersText;
        if ((dirtyFlags & 0x5L) != 0) {
            if (hasRegionCode) {
                // regionName is only non-null when bit 0x10 was set, which happens exactly when
                // hasRegionCode is true in this pass, so getString never receives 0.
                primaryMembersText = regionName;
            }
            else {
                // Without a region, the fallback title is set, although primaryMembersVisibility
                // makes the row GONE.
                primaryMembersText = primaryMembersTextView.getResources().getString(R.string.primary_members_title);
            }
        } else {
            primaryMembersText = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon follows the upcoming-plan date and is shown only when that date is not
            // blank.
            this.iconImageView.setVisibility(upcomingPlanVisibility);
            // The coverage-date text and the no-dates message are left to the adapter methods,
            // which receive the whole item, possibly null.
            org.kp.m.coverageandcosts.view.CoverageDatesAdapter.coverageDatesValue(this.coverageDatesValueTextView, infoItem);
            this.noCoverageDatesTextView.setVisibility(upcomingPlanVisibility);
            org.kp.m.coverageandcosts.view.CoverageDatesAdapter.noCoverageDates(this.noCoverageDatesTextView, infoItem);
            // This label follows the covered-members visibility, not the subscriber visibility.
            this.subscriberVisibilityTextView.setVisibility(coveredMembersVisibility);
            this.coveredMembersTextView.setVisibility(coveredMembersVisibility);
            TextViewBindingAdapter.setText(this.coveredMembersTextView, coveredMembersCamelCase);
            TextViewBindingAdapter.setText(this.coveragePlanNameTextView, coveragePlanName);
            this.mrnLabelTextView.setVisibility(mrnVisibility);
            TextViewBindingAdapter.setText(this.mrnTextView, mrn);
            this.mrnTextView.setVisibility(mrnVisibility);
            this.primaryMembersLabelTextView.setVisibility(primaryMembersVisibility);
            this.primaryMembersTextView.setVisibility(primaryMembersVisibility);
            TextViewBindingAdapter.setText(this.primaryMembersTextView, primaryMembersText);
            TextViewBindingAdapter.setText(this.whoIsCoveredTitleTextView, whoIsCoveredTitle);
            // The title and the subscriber name are both hidden when the subscriber is blank.
            this.whoIsCoveredTitleTextView.setVisibility(subscriberVisibility);
            this.subscriberNameTextView.setVisibility(subscriberVisibility);
            TextViewBindingAdapter.setText(this.subscriberNameTextView, subscriberCamelCase);
            this.upcomingPlanStartDateLabelTextView.setVisibility(upcomingPlanVisibility);
            TextViewBindingAdapter.setText(this.upcomingPlanStartDateTextView, upcomingPlanStartDate);
            this.upcomingPlanStartDateTextView.setVisibility(upcomingPlanVisibility);
            // The divider depends only on the coverage start date: a blank start date makes it
            // GONE.
            this.coverageStartDividerView.setVisibility(coverageStartDividerVisibility);
        }
    }
}
