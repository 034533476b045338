/*
 * Classifies appointments into IAppointment.SimplifiedType values from two source models.
 * AppointmentEpic records are matched on their visit type text, visit type CID and visit category
 * codes. NCalAppointment records are matched on their boolean flags and the detail's routing code.
 * Each classifier tests its cases in a fixed priority order and falls back to OFFICE when none
 * match. The video-visit helpers reuse the Epic classifier and then narrow a VIDEO result by one
 * CID code, and isWebinar feeds the NCal classifier; no state is kept between calls.
 */
package org.kp.m.appts.business;

import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.appts.data.model.appointments.IAppointment;
import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.m.appts.model.appointments.ncal.NCalAppointment;
import org.kp.m.appts.util.AppointmentStringUtils;
import org.kp.m.domain.TextUtils2;

/**
 * Mapper class, used to assign proper type to appointments
 */
public abstract class AppointmentTypeMapper {

    /**
     * Starts from OFFICE and overwrites it with the first matching case, so a null appointment
     * returns OFFICE. A visit type containing "phone" in any case wins over every CID code. The
     * surgery flag is consulted only when the CID is blank, so a surgery with any non-blank CID
     * never maps to SURGERY.
     */
    public static IAppointment.SimplifiedType getSimplifiedAppointmentType(final AppointmentEpic appointment) {

        IAppointment.SimplifiedType mapResult = IAppointment.SimplifiedType.OFFICE;

        if (appointment != null) {
            String employeePatientChoiceId = appointment.getVisitTypeCID();
            String visitCategory = appointment.getVisitCategory();

            if (AppointmentStringUtils.containsIgnoreCase(appointment.getVisitType(), "phone")) {
                mapResult = IAppointment.SimplifiedType.TELEPHONE;
            } else if (!TextUtils2.isKpBlank(employeePatientChoiceId)) {
                // Exact matches against these three CID codes give VIDEO; a non-blank CID that
                // matches none of the tests below leaves the result at OFFICE.
                if (employeePatientChoiceId.equals("1251") || employeePatientChoiceId.equals("1243") || employeePatientChoiceId.equals("1242"))
                    mapResult = IAppointment.SimplifiedType.VIDEO;
                else if (AppointmentStringUtils.containsIgnoreCase(employeePatientChoiceId, "1202")) {
                    // The test above is a substring match, so any CID containing 1202, such as
                    // "11202", maps to TELEPHONE here, before any 1244 test runs.
                    mapResult = IAppointment.SimplifiedType.TELEPHONE;
                } else if (employeePatientChoiceId.equals("1244") && "1201".equals(visitCategory)) {
                    mapResult = IAppointment.SimplifiedType.ZOOM_ONE_ON_ONE;
                } else if (employeePatientChoiceId.equals("1244") && "1202".equals(visitCategory)) {
                    mapResult = IAppointment.SimplifiedType.ZOOM_HEALTH_CLASS;
                } else if (employeePatientChoiceId.equals("1244") && "1203".equals(visitCategory)) {
                    mapResult = IAppointment.SimplifiedType.ZOOM_GROUP;
                } else if (AppointmentStringUtils.containsIgnoreCase(employeePatientChoiceId, "1244")) {
                    mapResult = IAppointment.SimplifiedType.GROUP_SESSION;
                }
            } else if (appointment.isSurgery()) {
                mapResult = IAppointment.SimplifiedType.SURGERY;
            }
        }

        return mapResult;
    }

    /**
     * The appointment must be non-null. Returns on the first true check, so order sets precedence:
     * telephone, video, then webinar unless it is a health class, then surgery as PROCEDURE, then
     * health class split by the webinar flag, then the three Zoom flags, else OFFICE. A
     * health-class webinar therefore becomes ONLINE_HEALTH_CLASS, never WEBINAR.
     */
    public static IAppointment.SimplifiedType getSimplifiedAppointmentType(final NCalAppointment appointment) {
        if (appointment.getIsTelephoneAppointment()) {
            return IAppointment.SimplifiedType.TELEPHONE;
        } else if (appointment.getIsVideoAppointment()) {
            return IAppointment.SimplifiedType.VIDEO;
        } else if (isWebinar(appointment) && !appointment.isThisAHealthClassAppointment()) {
            return IAppointment.SimplifiedType.WEBINAR;
        } else if (appointment.getAppointmentDetail() != null && appointment.getAppointmentDetail().getIsSurgery()) {
            return IAppointment.SimplifiedType.PROCEDURE;
        } else if (appointment.isThisAHealthClassAppointment()) {
            if (appointment.getIsThisAWebinarAppt()) {
                return IAppointment.SimplifiedType.ONLINE_HEALTH_CLASS;
            } else {
                return IAppointment.SimplifiedType.IN_PERSON_HEALTH_CLASS;
            }
        } else if (appointment.getIsZoomHealthClassAppointment()) {
            return IAppointment.SimplifiedType.ZOOM_HEALTH_CLASS;
        } else if (appointment.getIsZoomGroupVisitAppointment()) {
            return IAppointment.SimplifiedType.ZOOM_GROUP;
        } else if (appointment.getIsZoomOneonOneAppointment()) {
            return IAppointment.SimplifiedType.ZOOM_ONE_ON_ONE;
        }
        return IAppointment.SimplifiedType.OFFICE;
    }

    /**
     * True when the detail's routing code, trimmed and compared ignoring case, equals "WAV", or
     * when the webinar flag is set; a missing detail or routing code only disables the first test.
     */
    public static boolean isWebinar(final NCalAppointment appointment) {
        return (appointment.getAppointmentDetail() != null
                && appointment.getAppointmentDetail().getPatientRoutingCode() != null
                && appointment.getAppointmentDetail().getPatientRoutingCode().trim().equalsIgnoreCase("WAV")) || appointment.getIsThisAWebinarAppt();
    }

    /**
     * Requires a visit type equal to "Class" in any case and a CID containing 1201 or 1242; a null
     * appointment, visit type or CID gives false.
     */
    public static boolean isThisAHealthClass(final AppointmentEpic appointment) {
        return ((appointment != null) && (appointment.getVisitType() != null) && (appointment.getVisitType().equalsIgnoreCase("Class"))
                && (appointment.getVisitTypeCID() != null)
                && (appointment.getVisitTypeCID().contains("1201") || appointment.getVisitTypeCID().contains("1242")));
    }

    /**
     * True only when the Epic classifier returns VIDEO and the CID contains 1242; isVideoVisitNow
     * below is the same test with 1243.
     */
    public static boolean isVideoVisitHca(AppointmentEpic appointment) {
        return appointment != null && appointment.getVisitType() != null
                && getSimplifiedAppointmentType(appointment).equals(IAppointment.SimplifiedType.VIDEO)
                && appointment.getVisitTypeCID().contains("1242");
    }

    public static boolean isVideoVisitNow(AppointmentEpic appointment) {
        return appointment != null && appointment.getVisitType() != null
                && getSimplifiedAppointmentType(appointment).equals(IAppointment.SimplifiedType.VIDEO)
                && appointment.getVisitTypeCID().contains("1243");
    }


    /**
     * Treats the three Zoom types and GROUP_SESSION as Zoom appointments; every other
     * AppointmentType gives false.
     */
    public static boolean isZoomAppointment(AppointmentType appointmentType) {
        switch (appointmentType) {
            case ZOOM_GROUP:
            case ZOOM_HEALTH_CLASS:
            case ZOOM_ONE_ON_ONE:
            case GROUP_SESSION:
                return true;
            default:
                return false;
        }
    }


}
