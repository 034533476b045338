/*
 * Abstract data binding for the top section of the card front, holding one public final reference
 * to each view plus the nullable front-card view state. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then stores each view argument in
 * the field of the same name. How a state reaches the views is left to the subclass through
 * setState.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;

/**
 * The top of the card's front: member photo, name and the title/value rows. Written from its callers:
 * MemberCardBinding, which extends it, passes the views in this order and binds mState; the front
 * card screen reads the views.
 */
public abstract class FrontDetailsTopBinding extends ViewDataBinding {
    /**
     * These fields are final and assigned only in the constructor, so each keeps pointing at the
     * same view for the binding's whole lifetime.
     */
    public final ConstraintLayout appBar;
    public final TextView medicaidCenterCodeText;
    public final TextView headerLabel;
    /**
     * Most rows come as two adjacent TextView fields named after one card field, and the
     * constructor takes each pair in the same adjacent order.
     */
    public final TextView birthDateText;
    public final TextView birthDateValueLabel;
    public final TextView groupEffectiveDateText;
    public final TextView groupEffectiveDateLabel;
    public final TextView groupInfoText;
    public final TextView groupInfoLabel;
    public final TextView medicareEligibilityText;
    public final TextView medicareEligibilityLabel;
    public final TextView medicaidValueText;
    public final TextView medicaidIdLabelText;
    public final TextView mrnText;
    public final TextView mrnLabelText;
    public final TextView memberNameText;
    public final ImageView memberPhotoView;
    public final TextView benefitIdText;
    public final TextView benefitIdLabel;
    public final TextView regionNameText;
    public final TextView regionNameLabel;
    public final TextView genderText;
    public final TextView genderLabel;

    /**
     * Not set by the constructor, so it stays null, the Java field default, until a subclass
     * assigns it; readers must allow for null.
     */
    @Nullable
    public DmcFrontCardViewState mState;

    /**
     * After the three base arguments come 23 views: one ConstraintLayout, one ImageView and 21
     * TextViews. Because so many share the TextView type, two swapped arguments still compile but
     * wire each field to the other's view, so the caller's order must match this list exactly.
     */
    public FrontDetailsTopBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout appBar,
            TextView medicaidCenterCodeText, TextView headerLabel, TextView birthDateText, TextView birthDateValueLabel,
            TextView groupEffectiveDateText, TextView groupEffectiveDateLabel, TextView groupInfoText, TextView groupInfoLabel,
            TextView medicareEligibilityText, TextView medicareEligibilityLabel, TextView medicaidValueText,
            TextView medicaidIdLabelText, TextView mrnText, TextView mrnLabelText, TextView memberNameText,
            ImageView memberPhotoView, TextView benefitIdText, TextView benefitIdLabel, TextView regionNameText,
            TextView regionNameLabel, TextView genderText, TextView genderLabel) {
        // Must run first: ViewDataBinding takes the binding component, the root view and the count
        // of observed local fields before any field of this class is assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.medicaidCenterCodeText = medicaidCenterCodeText;
        this.headerLabel = headerLabel;
        this.birthDateText = birthDateText;
        this.birthDateValueLabel = birthDateValueLabel;
        this.groupEffectiveDateText = groupEffectiveDateText;
        this.groupEffectiveDateLabel = groupEffectiveDateLabel;
        this.groupInfoText = groupInfoText;
        this.groupInfoLabel = groupInfoLabel;
        this.medicareEligibilityText = medicareEligibilityText;
        this.medicareEligibilityLabel = medicareEligibilityLabel;
        this.medicaidValueText = medicaidValueText;
        this.medicaidIdLabelText = medicaidIdLabelText;
        this.mrnText = mrnText;
        this.mrnLabelText = mrnLabelText;
        this.memberNameText = memberNameText;
        this.memberPhotoView = memberPhotoView;
        this.benefitIdText = benefitIdText;
        this.benefitIdLabel = benefitIdLabel;
        this.regionNameText = regionNameText;
        this.regionNameLabel = regionNameLabel;
        this.genderText = genderText;
        this.genderLabel = genderLabel;
    }

    /**
     * Abstract: the subclass decides how the state is stored and bound, and the annotation allows
     * null.
     */
    public abstract void setState(@Nullable DmcFrontCardViewState state);
}
