/*
 * Maps each GMW hub task to the data its hub row needs, taken from the landing-screen content.
 * Every constant builds a GmwHubItemData from one step under landingScreen.steps. It passes, in
 * order, the GMWTask, the complete and incomplete titles, an icon drawable, and the complete and
 * incomplete access texts. The arguments are positional, so each complete/incomplete pair must
 * keep that order or the row shows the wrong state's text. Callers choose a constant and pass it
 * the loaded landing screen.
 */
package org.kp.m.gmw

import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.gmw.viewmodel.itemstate.GmwHubItemData

enum class GmwHubItemInfoModel {
    /**
     * Profile information task: reads the reviewContactInfo step and shows the document-checkmark
     * icon.
     */
    CONTACT_INFO {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_PROFILE_INFORMATION,
                landingScreen.steps.reviewContactInfo.complete.title.title,
                landingScreen.steps.reviewContactInfo.inComplete.title.title,
                R.drawable.ic_document_checkmark_outline,
                landingScreen.steps.reviewContactInfo.complete.title.access,
                landingScreen.steps.reviewContactInfo.inComplete.title.access
            )
        }
    },

    /**
     * Member information task: reads the reviewMember step and shows the member ID icon.
     */
    MEMBER_ID {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_MEMBER_INFORMATION,
                landingScreen.steps.reviewMember.complete.title.title,
                landingScreen.steps.reviewMember.inComplete.title.title,
                R.drawable.id_member_id,
                landingScreen.steps.reviewMember.complete.title.access,
                landingScreen.steps.reviewMember.inComplete.title.access
            )
        }
    },

    /**
     * Benefit summary task: reads the benefitSummary step with the umbrella icon.
     */
    BENEFIT_SUMMARY {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_BENEFIT_SUMMARY,
                landingScreen.steps.benefitSummary.complete.title.title,
                landingScreen.steps.benefitSummary.inComplete.title.title,
                R.drawable.ic_umbrella_outline,
                landingScreen.steps.benefitSummary.complete.title.access,
                landingScreen.steps.benefitSummary.inComplete.title.access
            )
        }
    },

    /**
     * Primary care task: reads the pcp step with the stethoscope icon, which PCP_CHILD also uses.
     */
    PCP {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_PCP_INFORMATION,
                landingScreen.steps.pcp.complete.title.title,
                landingScreen.steps.pcp.inComplete.title.title,
                R.drawable.ic_stethoscope_outline,
                landingScreen.steps.pcp.complete.title.access,
                landingScreen.steps.pcp.inComplete.title.access
            )
        }
    },

    /**
     * Prescription transfer task: reads the transferRx step with the GMW transfer icon.
     */
    TRANSFER_RX {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_RX_TRANSFER,
                landingScreen.steps.transferRx.complete.title.title,
                landingScreen.steps.transferRx.inComplete.title.title,
                R.drawable.ic_gmw_rx_transfer,
                landingScreen.steps.transferRx.complete.title.access,
                landingScreen.steps.transferRx.inComplete.title.access
            )
        }
    },

    /**
     * Appointment scheduling task: reads the scheduleAppointment step with the calendar-add icon.
     */
    SCHEDULE_APPOINTMENT {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_SCHEDULE_APPOINTMENT,
                landingScreen.steps.scheduleAppointment.complete.title.title,
                landingScreen.steps.scheduleAppointment.inComplete.title.title,
                R.drawable.ic_calendar_add_outline,
                landingScreen.steps.scheduleAppointment.complete.title.access,
                landingScreen.steps.scheduleAppointment.inComplete.title.access
            )
        }
    },

    /**
     * Notification preferences task: reads the notificationPreferences step with the megaphone
     * icon.
     */
    NOTIFICATION_PREFERENCES {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_NOTIFICATION_PREFERENCES,
                landingScreen.steps.notificationPreferences.complete.title.title,
                landingScreen.steps.notificationPreferences.inComplete.title.title,
                R.drawable.ic_megaphone_outline,
                landingScreen.steps.notificationPreferences.complete.title.access,
                landingScreen.steps.notificationPreferences.inComplete.title.access
            )
        }
    },

    /**
     * Task for acting for a family member: reads the actForAFamilyMember step with the person-add
     * icon.
     */
    AFFM {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_AFFM,
                landingScreen.steps.actForAFamilyMember.complete.title.title,
                landingScreen.steps.actForAFamilyMember.inComplete.title.title,
                R.drawable.ic_person_add_outline,
                landingScreen.steps.actForAFamilyMember.complete.title.access,
                landingScreen.steps.actForAFamilyMember.inComplete.title.access
            )
        }
    },

    /**
     * Child primary care task: reads the pcpForYourChild step. It shares the stethoscope icon with
     * PCP, so only its task and step set it apart.
     */
    PCP_CHILD {
        override fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData {
            return GmwHubItemData(
                GMWTask.TASK_PCP_CHILD,
                landingScreen.steps.pcpForYourChild.complete.title.title,
                landingScreen.steps.pcpForYourChild.inComplete.title.title,
                R.drawable.ic_stethoscope_outline,
                landingScreen.steps.pcpForYourChild.complete.title.access,
                landingScreen.steps.pcpForYourChild.inComplete.title.access
            )
        }
    };

    /**
     * Every constant must override this, so a new constant needs its own step under
     * landingScreen.steps, or it must reuse an existing one.
     */
    abstract fun getGmwHubItemData(landingScreen: LandingScreen): GmwHubItemData
}
