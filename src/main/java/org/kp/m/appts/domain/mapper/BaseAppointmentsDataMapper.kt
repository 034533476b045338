/*
 * Turns appointment records, either NCalAppointment or AppointmentEpic, into Appointment2 display
 * models, and answers whether status, confirm, check-in and video-join actions should show for a
 * model. getAppointmentModel is the entry point: it calls the subclass hooks for type, provider,
 * department and date format, and adds formatted time, section header, proxy label, questionnaire
 * counts and Epic-only confirm and video flags. The later predicate methods read only fields
 * already stored on Appointment2, so they depend on getAppointmentModel having filled those
 * fields. Several shared formatters from DateFormatters get their time zone reset on each call
 * before formatting.
 */
package org.kp.m.appts.domain.mapper

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.kp.m.appts.business.AppointmentTypeMapper
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.AppointmentQuestionnaireInfo
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.epicappointmentlist.SurgeryDetails
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.Transformer2
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.printLocale
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Generic base for a Transformer2 mapper. Subclasses supply the four abstract hooks, and the
 * constructor dependencies cover proxy names, questionnaire JSON, confirm status and error
 * logging.
 */
abstract class BaseAppointmentsDataMapper<I, O> constructor(
  private val userLocalRepository: ProxyUserInfo,
  private val gson: Gson,
  private val confirmAppointmentDelegate: ConfirmAppointmentHelper,
  private val kaiserDeviceLog: KaiserDeviceLog
) : Transformer2<I, O> {


  /**
   * Per-source hooks. getAppointmentDateFormatter must parse the appointmentDate strings of the
   * subclass's records, because parseAppointmentDateTime and the default path of
   * parseAppointmentDate both use it.
   */
  abstract fun getProviderName(appointment: IAppointment): String
  abstract fun getDepartmentName(appointment: IAppointment): String
  abstract fun getAppointmentType(appointment: IAppointment): AppointmentType
  abstract fun getAppointmentDateFormatter(): SimpleDateFormat


  fun getAppointmentModel(
    appointment: IAppointment,
    hasAppointmentPrefilter: Boolean = false
  ): Appointment2 {
    // Parsed once so both status counts below read the same list. The match is case-insensitive,
    // so "new" and "NEW" both count.
    val questionnaires = parseQuestionnaires(appointment)
    return Appointment2(
      type = getAppointmentType(appointment),
      docName = getProviderName(appointment),
      departmentName = getDepartmentName(appointment),
      docCredential = appointment.providerCredential,
      time = getAppointmentTime(appointment),
      proxyLabel = getProxyNames(appointment),
      icon = getAppointmentType(appointment).icon,
      dayOfWeek = createSectionHeader(appointment),
      uniqueNCalID = if (appointment is NCalAppointment) appointment.uniqueNCalID.toList() else emptyList(),
      relationshipId = appointment.relationshipId,
      bookingReasonNote = appointment.bookingReasonNote,
      isAppointmentPassed = if (appointment is NCalAppointment) appointment.isAppointmentPassed else false,
      contactID = if (appointment is AppointmentEpic) appointment.contactID else "",
      appointmentDateStr = appointment.appointmentDate,
      isSurgery = appointment.isSurgery,
      checkInStatusCode = appointment.getPreCheckinStatusCode(),
      newQuestionnairesCount = questionnaires.count { it.status.equals("New", true) },
      inProgressQuestionnairesCount = questionnaires.count { it.status.equals("InProgress", true) },
      appointmentUtcDate = parseAppointmentDate(appointment, hasAppointmentPrefilter),
      isNCalAppointment = appointment is NCalAppointment,
      isVideoVisitNow = if (appointment is AppointmentEpic) AppointmentTypeMapper.isVideoVisitNow(appointment) else false,
      isVideoVisitHca = if (appointment is AppointmentEpic) AppointmentTypeMapper.isVideoVisitHca(appointment) else false,
      canJoinPexipVisit = if (appointment is AppointmentEpic) canJoinVideoVisit(
        appointment,
        kaiserDeviceLog
      ) else false,
      canConfirmAppointment = if (appointment is AppointmentEpic) canConfirmAppointment(appointment) else false,
      confirmNowText = if (appointment is AppointmentEpic) confirmAppointmentDelegate.getConfirmNowText() else "",
      appointmentInfo = if (appointment is AppointmentEpic)
        AppointmentInfo(appointment, userLocalRepository.user) else null,
      isPreVisitSmartSurveyEnabled = if (appointment is AppointmentEpic) (appointment as AppointmentEpic).isPreVisitSmartSurveyEligible else false,
      timeZoneId = getTimeZone(appointment),
      isThisAHealthClass = if (appointment is AppointmentEpic)
        AppointmentTypeMapper.isThisAHealthClass(appointment) else false,
      surgeryDetails = if (appointment is AppointmentEpic)
        parseSurgeryDetails((appointment as AppointmentEpic).surgeryDetails) else null,
      ncalAppointmentEndTime = if (appointment is NCalAppointment)
        appointment.appointmentDetail.appointmentEndTime else "",
      ncalAppointmentStartTime = if (appointment is NCalAppointment)
        appointment.appointmentDetail.appointmentBeginTime else ""
    )
  }

  // Falls back to UTC when the appointment has no timezone title
  @VisibleForTesting
  fun getTimeZone(appointment: IAppointment): ZoneId {
    // ZoneId.of throws on an ID it does not recognise, so a non-blank but malformed title is not
    // replaced by UTC.
    return if (appointment.timezoneTitle.isNotKpBlank()) ZoneId.of(appointment.timezoneTitle)
    else ZoneId.of("UTC")
  }

  fun getUniqueId(appointment: IAppointment): String {
    // For NCal the ID joins elements 0 and 3 of uniqueNCalID, so that list needs at least four
    // entries. Epic uses contactID, and any other type gives an empty string.
    return when (appointment) {
      is NCalAppointment -> appointment.uniqueNCalID[0] + appointment.uniqueNCalID[3]
      is AppointmentEpic -> appointment.contactID
      else -> ""
    }
  }

  private fun parseSurgeryDetails(surgeryDetails: String): SurgeryDetails? {
    return try {
      // Builds its own Gson instead of the injected one. Malformed JSON gives null, so the model
      // carries no surgery details.
      Gson().fromJson(surgeryDetails, SurgeryDetails::class.java)
    } catch (exception: com.google.gson.JsonSyntaxException) {
      null
    }
  }

  private fun parseQuestionnaires(appointment: IAppointment): List<AppointmentQuestionnaireInfo> {
    // Null or blank JSON gives an empty list, so both questionnaire counts become 0. Non-blank
    // JSON that Gson cannot parse throws out of getAppointmentModel.
    return if (appointment.questionnaires.isNullOrBlank()) {
      emptyList()
    } else {
      gson.fromJson(
        appointment.questionnaires,
        object : TypeToken<List<AppointmentQuestionnaireInfo>>() {}.type
      )
    }
  }

  @VisibleForTesting
  fun getAppointmentTime(appointment: IAppointment): String {
    // NCal times lose all spaces after formatting, for example "9:30 AM" becomes "9:30AM". Other
    // sources go through formatAppointmentDate with zone rules that depend on the type.
    return if (appointment is NCalAppointment)
      formatAppointmentTime(appointment.appointmentDate, appointment.timezoneTitle)
        .replace(" ", "")
    else
      formatAppointmentDate(appointment.appointmentDate, appointment.timezoneTitle, appointment.type())
  }

  private fun formatAppointmentTime(appointmentDate: String, timezoneTitle: String): String {
    // Always converts to America/Los_Angeles whatever timezoneTitle says. Spanish-style "a.
    // m."/"p. m." markers, written with a plain or a non-breaking space, are rewritten to AM/PM.
    // An unparseable date gives an empty string.
    return appointmentDate.parseZonedDateTime()?.withZoneSameInstant(ZoneId.of("America/Los_Angeles"))
      ?.printLocale(DateTimeFormats.Time.H_MM_AM)
      ?.replace("a. m.", "AM")?.replace("p. m.", "PM")?.replace("a.\u00A0m.", "AM")
      ?.replace("p.\u00A0m.", "PM") ?: ""
  }

  private fun formatAppointmentDate(
    appointmentDate: String,
    timezoneTitle: String,
    type: AppointmentType
  ): String {
    // Sets the time zone on the shared formatter before each use, so a zone left by an earlier
    // call never leaks in. A null formatter is logged and then thrown, which aborts building the
    // model.
    val formattedDate = DateFormatters.getOutputtFormatter().get()?.let {
      it.timeZone = resolveTimeZone(timezoneTitle, type)
      it.format(parseAppointmentDateTime(appointmentDate))
    } ?: run {
      val errorMsg =
        "Null formatter returned from getOutputtFormatter() - Unable to format appointment date"
      val exception = Throwable(errorMsg)
      kaiserDeviceLog.e("Appointments:BaseAppointmentsDataMapper", errorMsg, exception)
      throw exception
    }
    // Every ":00" is removed, so "9:00 AM" becomes "9 a.m." while "9:30 AM" becomes "9:30 a.m.".
    // Markers that the locale prints with a non-breaking space are normalised too.
    return formattedDate.replace(":00", "")
      .replace("AM", "a.m.")
      .replace("PM", "p.m.")
      .replace("a.\u00A0m.", "a.m.")
      .replace("p.\u00A0m.", "p.m.")
  }


  /**
   * Surgery, procedure, office and in-person class times show in the appointment's own zone. All
   * other types, video visits for example, show in the device's default zone. An unknown zone ID
   * falls back to GMT under java.util.TimeZone.
   */
  private fun resolveTimeZone(timezone: String, type: AppointmentType): TimeZone =
    when (type) {
      AppointmentType.SURGERY,
      AppointmentType.PROCEDURE,
      AppointmentType.OFFICE,
      AppointmentType.IN_PERSON_HEALTH_CLASS -> TimeZone.getTimeZone(timezone)
      else -> TimeZone.getDefault()
    }


  fun parseAppointmentDateTime(appointmentDatetime: String): Date {
    return getAppointmentDateFormatter().parse(appointmentDatetime)
  }

  /**
   * Returns a new list sorted ascending by the raw date string, oldest first. This matches
   * chronological order only when all strings share one fixed-width format.
   */
  fun getRecentAppointments(from: List<IAppointment>): List<IAppointment> {
    return from.sortedWith(AppointmentDateComparator())
  }

  class AppointmentDateComparator : Comparator<IAppointment> {
    override fun compare(o1: IAppointment, o2: IAppointment) =
      compareValues(o1.appointmentDate, o2.appointmentDate)
  }

  @VisibleForTesting
  fun canConfirmAppointment(appointment: AppointmentEpic): Boolean {
    // Checks run in order and stop early. An appointment that is already confirmed, or the
    // presence of the Epic 2016 error flag, blocks confirming before the status code is read.
    val isApptConfirmed = confirmAppointmentDelegate.isApptConfirmed(
      appointment.contactID,
      appointment.relationshipId, kaiserDeviceLog
    )
    if (isApptConfirmed) return false
    val isErrorEpic2016Exist = confirmAppointmentDelegate.isErrorEpic2016Exist()
    if (isErrorEpic2016Exist) return false
    val isApptConfirmable = isApptConfirmable(
      appointment.contactID,
      appointment.relationshipId
    )
    return isApptConfirmable
  }

  private fun isApptConfirmable(contactId: String, relationshipId: String): Boolean {
    val isConfirmable =
      confirmAppointmentDelegate.getApptCanConfirmStatus(contactId, relationshipId, kaiserDeviceLog)
    // Maps the status code: -1 and 1 allow confirming, while 0 and any other value, for example 2,
    // do not.
    return ExhaustiveHelper.getExhaustive(
      when {
        isConfirmable == -1 -> true
        isConfirmable == 0 -> false
        isConfirmable == 1 -> true
        else -> false
      }
    )
  }

  private fun parseAppointmentDate(
    appointment: IAppointment,
    hasAppointmentPrefilter: Boolean
  ): Date {
    var formatter: DateFormat = getAppointmentDateFormatter()
    // The other formats apply only when both conditions hold: NCal procedures use a local
    // millisecond ISO pattern and other NCal types use the UTC NCAL formatter. Every other case
    // uses the subclass formatter.
    if (appointment is NCalAppointment && hasAppointmentPrefilter) {
      formatter = when (appointment.type()) {
        AppointmentType.PROCEDURE -> SimpleDateFormat(
          "yyyy-MM-dd'T'HH:mm:ss.SSS",
          Locale.getDefault()
        )
        else -> DateFormatters.getInputFormatterUtcNCAL()
      }
    }
    return formatter.parse(appointment.appointmentDate)
  }

  /*
   * We can join pexip if the appointment is a video visit, or a group or pexip
   * appointment within its grace period, and it has a visit type.
   */
  fun canJoinVideoVisit(appointment: AppointmentEpic, kaiserDeviceLog: KaiserDeviceLog): Boolean {
    val type = AppointmentTypeMapper.getSimplifiedAppointmentType(appointment)

    // The three Zoom kinds count as pexip types. This flag both enters the grace-period check and
    // selects its mode there.
    val isPexipType = type === IAppointment.SimplifiedType.ZOOM_GROUP ||
      type === IAppointment.SimplifiedType.ZOOM_HEALTH_CLASS ||
      type === IAppointment.SimplifiedType.ZOOM_ONE_ON_ONE
    val hasVisitType = appointment.visitType != null
    // The infix or/and do not short-circuit, so isWithinGracePeriod runs even for VIDEO types. A
    // missing visitType always gives false.
    val preConditionMet =
      ((type === IAppointment.SimplifiedType.VIDEO) or isWithinGracePeriod(appointment, isPexipType)) and hasVisitType
    if (preConditionMet) {
      // Both timestamps must parse to non-null values, but only the appointment date is passed to
      // VideoVisitUtil.
      val date = DateFormatters.getInputFormatterEPIC().parse(appointment.appointmentDate)
      val currentTime = DateFormatters.getInputFormatterEPIC().parse(appointment.currentTimestamp)
      if (date != null && currentTime != null) {
        return VideoVisitUtil.memberCanJoinPexipVisit(date, kaiserDeviceLog)
      }
    }
    return false
  }

  fun isCheckedIn(appt: Appointment2): Boolean {
    // The status code is compared to 5. The codes 3 and 4 are handled separately by
    // isCheckedInOrWaiting.
    return appt.checkInStatusCode == 5
  }

  /**
   * Return true if a group session or pexip appointment is within the grace
   * period around its start time.
   */
  private fun isWithinGracePeriod(
    appointment: AppointmentEpic,
    isEligibleForPreVisit: Boolean
  ): Boolean {
    // Group sessions always get the check. Other appointments get it only when the caller passes
    // true, which canJoinVideoVisit does for pexip types.
    if (AppointmentTypeMapper.getSimplifiedAppointmentType(appointment) === IAppointment.SimplifiedType.GROUP_SESSION || isEligibleForPreVisit) {
      val clientTimezone =
        if (appointment.timezoneTitle.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(
          appointment.timezoneTitle
        )
      val currentMilli =
        RelativeDates.now.withZoneSameInstant(clientTimezone.toZoneId()).toInstant()
          .toEpochMilli()

      // Duration is in minutes converted to milliseconds, for example 30 becomes 30 × 60 × 1000 =
      // 1,800,000.
      val duration = appointment.duration.toLong() * 60 * 1000
      val time = appointment.date.parseZonedDateTime()
      if (time != null) {
        val epicApptMilli =
          time.withZoneSameInstant(clientTimezone.toZoneId()).toInstant().toEpochMilli()
        // The last argument is true only for a group session that is not a pexip type, so the
        // check runs in a different mode for group sessions and pexip visits.
        return AppointmentUtil
          .isAppointmentWithinGracePeriod(
            currentMilli,
            epicApptMilli,
            SMART_SURVEY_GRACE_PERIOD_BEFORE_APPOINTMENT,
            duration,
            !isEligibleForPreVisit
          )
      }
    }
    return false
  }

  fun canShowConfirmAction(hasCheckInFeatureFlag: Boolean, appointment: Appointment2): Boolean {
    // Confirming is offered only for non-NCal, non-video appointments that are confirmable and not
    // checked in (code 5), and only when the flag passed in is set.
    val isNotVideoVisit = !appointment.isVideoVisitNow && !appointment.isVideoVisitHca
    val isConfirmable = appointment.canConfirmAppointment && !isCheckedIn(appointment)
    return !appointment.isNCalAppointment && hasCheckInFeatureFlag && isNotVideoVisit && isConfirmable
  }

  fun isCheckedInOrWaiting(hasCheckInFeatureFlag: Boolean, appointment: Appointment2) =
    hasCheckInFeatureFlag &&
      (appointment.checkInStatusCode == 3
        || appointment.checkInStatusCode == 4)


  fun canShowPexipJoin(appointment: Appointment2): Boolean {
    // Only Epic models can have canJoinPexipVisit set. HCA video visits are excluded even when
    // joinable.
    return appointment.canJoinPexipVisit &&
      !appointment.isNCalAppointment &&
      !appointment.isVideoVisitHca
  }

  fun hasPendingQuestionnaires(appointment: Appointment2): Boolean {
    return appointment.inProgressQuestionnairesCount + appointment.newQuestionnairesCount > 0
  }

  private fun getProxyNames(appointment: IAppointment): List<String> {
    val arrayList = mutableListOf<String>()
    // The list is empty unless the user has proxy subjects and holds at most one name. A blank
    // proxy name falls back to the signed-in user's own label.
    if (userLocalRepository.hasProxySubjects()) {
      val name = userLocalRepository.getProxyFullName(appointment.relationshipId)
      if (name.isNullOrBlank())
        arrayList.add(userLocalRepository.user.buildFullNameForProxyLabel())
      else arrayList.add(name)
    }
    return arrayList
  }

  @VisibleForTesting
  fun createSectionHeader(appointment: IAppointment): String {
    val formatter = DateFormatters.getEEEEMmmDdFormatterWithoutTime()
    // The early return inside let leaves the whole function. NCal headers use Los Angeles time,
    // and others use resolveTimeZone on the shared formatter.
    return formatter.let {
      if (appointment is NCalAppointment) {
        appointment.appointmentDate.parseZonedDateTime()
          ?.withZoneSameInstant(ZoneId.of("America/Los_Angeles"))
          ?.printLocale(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_D)
          ?: ""
      }
      else {
        formatter.timeZone = resolveTimeZone(appointment.timezoneTitle, appointment.type())
        return formatter.format(parseAppointmentDateTime(appointment.appointmentDate))
      }
    }
  }


  fun canShowAppointmentStatus(
    appointment: Appointment2,
    hasCheckInFeatureFlag: Boolean,
    canViewCheckIn: Boolean,
    hasPreVisitFeatureFlag: Boolean,
    isPreVisitQCombinedFlowEnabled: Boolean
  ): Boolean {
    // Computed once and reused by both the video-now and questionnaire conditions.
    val isAppointmentUtcStartTimePassed = AppointmentUtil.isAppointmentUtcStartTimePassed(
      appointment.appointmentUtcDate,
      appointment.isSurgery,
      appointment.isNCalAppointment
    )
    val canJoinVideoVisitNow = !isAppointmentUtcStartTimePassed and appointment.isVideoVisitNow
    val canShowPexipJoin = canShowPexipJoin(appointment)
    // The infix and/or are applied left to right, so this reads ((checkIn and pending) and
    // notStarted) or checkedInOrWaiting. It is the pre-visit flag, not the check-in flag, that
    // gates the waiting codes 3 and 4.
    val canShowQuestionnaires = hasCheckInFeatureFlag and hasPendingQuestionnaires(appointment) and
      !isAppointmentUtcStartTimePassed or isCheckedInOrWaiting(hasPreVisitFeatureFlag, appointment)
    // canViewCheckIn is passed as the check-in flag of canShowConfirmAction. A set combined-flow
    // flag alone makes the result true.
    return canShowConfirmAction(canViewCheckIn, appointment) or canShowQuestionnaires or
      canShowPexipJoin or canJoinVideoVisitNow or isPreVisitQCombinedFlowEnabled
  }

  companion object {
    /**
     * Passed as the before-start window in the same call as the millisecond timestamps and
     * duration, where 900000 ms is 15 minutes.
     */
    private const val SMART_SURVEY_GRACE_PERIOD_BEFORE_APPOINTMENT = 900000L
  }

}
