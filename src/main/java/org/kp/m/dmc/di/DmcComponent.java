package org.kp.m.dmc.di;

import org.kp.m.dmc.emailcard.view.EmailCardActivity;
import org.kp.m.dmc.membercheckin.view.MemberCheckInActivity;
import org.kp.m.dmc.memberidcard.details.view.DmcBackCardFragment;
import org.kp.m.dmc.memberidcard.details.view.MemberIdCardFrontFragment;
import org.kp.m.dmc.memberidcard.tooltip.view.ToolTipBottomSheetFragment;
import org.kp.m.dmc.memberidcard.view.MemberCardIDActivity;

/**
 * This has the reference to the view for which injection is required.
 * Add the entry here when a view is required for injection
 */
public interface DmcComponent {
    /**
     * Overloads are picked by the argument's declared type, so call inject with one of these exact
     * view types. A view not listed here cannot be injected through this component.
     */
    void inject(MemberCheckInActivity memberCheckInActivity);
    void inject(MemberCardIDActivity memberCardIDActivity);
    void inject(MemberIdCardFrontFragment memberIdCardFrontFragment);
    void inject(DmcBackCardFragment dmcBackCardFragment);
    void inject(ToolTipBottomSheetFragment toolTipBottomSheetFragment);
    void inject(EmailCardActivity emailCardActivity);
}
