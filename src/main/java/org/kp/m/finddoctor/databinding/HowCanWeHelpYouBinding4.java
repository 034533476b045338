/*
 * Holds the views of a care-team feature row on the how-can-we-help-you screen: an icon, title,
 * subtitle, chevron and root layout. The screen's view model and the row's item state sit beside
 * them as plain public fields. The class has no inflate methods or setters, so a subclass performs
 * the binding.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState;

public abstract class HowCanWeHelpYouBinding4 extends ViewDataBinding {
    public final ImageView careTeamIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView chevronImage;
    public final ConstraintLayout rootLayout;
    /**
     * Both fields are assigned directly, and nothing in this class schedules a rebind when they
     * change.
     */
    public HowCanWeHelpYouViewModel mViewModel;
    public HowCanWeHelpYouCareTeamFeatureItemState mItemState;

    public HowCanWeHelpYouBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView careTeamIcon, TextView titleText, TextView subtitleText, ImageView chevronImage
        , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careTeamIcon = careTeamIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chevronImage = chevronImage;
        this.rootLayout = rootLayout;
    }
}
