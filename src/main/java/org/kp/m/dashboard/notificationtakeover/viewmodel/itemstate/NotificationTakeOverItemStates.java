/*
 * Builds the ordered list of four view items for the notification take-over screen: a header, a
 * sub-header with two points, a pharmacy-on button and a second button. getSectionList chooses one
 * of two text sets by comparing its int argument with the resource id R.string.no_thanks, and any
 * other value, zero included, selects the first set. Texts are wrapped as TextResource values from
 * string ids, and each one has a paired ada string id.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.kp.app.R;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.view.itemstate.ViewTypeItem;

public abstract class NotificationTakeOverItemStates {
    // The "no thanks" variant shows the landing texts; any other button shows the remind-me variant.
    public static final List<ViewTypeItem> getSectionList(int buttonData) {
        // This item is built once before the branch, so both lists share the same pharmacy-on item
        // instance.
        NotificationTakeOverPharmacyOnItemState pharmacyOnItemState = new NotificationTakeOverPharmacyOnItemState(org.kp.m.pharmacy.R.drawable.background_reminder_button_selector,
                TextResource.Factory.fromStringId(R.string.notification_button_text),
                R.string.notification_button_text_button);
        // The comparison is on the raw int id, not on string content. For example, passing
        // R.string.remind_me_button_text yields the non-landing bullet texts, a true sub-header
        // flag and a remind_me_button_text button.
        if (buttonData != R.string.no_thanks) {
            return CollectionsKt.listOf(
                    new NotificationTakeOverHeaderItemState(
                            TextResource.Factory.fromStringId(R.string.notification_header_note),
                            R.string.notification_header_note_ada
                    ),
                    new NotificationTakeOverSubHeaderItemState(
                            TextResource.Factory.fromStringId(R.string.notification_sub_header_note),
                            TextResource.Factory.fromStringId(R.string.notification_note_point_first),
                            TextResource.Factory.fromStringId(R.string.notification_note_point_second),
                            R.string.notification_note_point_first_ada,
                            R.string.notification_note_point_second_ada,
                            true
                    ),
                    pharmacyOnItemState,
                    new NotificationTakeOverRemindMeItemState(
                            org.kp.mobile.core.R.drawable.bg_transparent_with_white_stroke_button,
                            TextResource.Factory.fromStringId(R.string.remind_me_button_text),
                            R.string.remind_me_button_text_button)
            );
        }
        // This branch is reached only when buttonData equals R.string.no_thanks. The header ada id
        // and the bullets use the for_landing ids, the sub-header flag is false, and the last item
        // reuses the remind-me item type with no_thanks texts.
        return CollectionsKt.listOf(
                new NotificationTakeOverHeaderItemState(
                        TextResource.Factory.fromStringId(R.string.notification_header_note),
                        R.string.notification_header_for_landing_note_ada
                ),
                new NotificationTakeOverSubHeaderItemState(
                        TextResource.Factory.fromStringId(R.string.notification_sub_header_note),
                        TextResource.Factory.fromStringId(R.string.notification_note_point_first_for_landing),
                        TextResource.Factory.fromStringId(R.string.notification_note_point_second_for_landing),
                        R.string.notification_note_point_first_for_landing_ada,
                        R.string.notification_note_point_second_for_landing_ada,
                        false
                ),
                pharmacyOnItemState,
                new NotificationTakeOverRemindMeItemState(
                        org.kp.mobile.core.R.drawable.bg_transparent_with_white_stroke_button,
                        TextResource.Factory.fromStringId(R.string.no_thanks),
                        R.string.no_thanks_button)
        );
    }
}
