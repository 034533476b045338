/*
 * Turns a JSON configuration payload into typed settings and content for video visits. The primary
 * constructor finds the "VVConfigurationAndContent" object and passes each named sub-object to a
 * nested class. Each nested class reads its own keys. When a sub-object is absent, the nested
 * class either sets isMissingConfiguration or keeps built-in defaults. If the root or the wrapper
 * object is absent, missingConfiguration fills every field with fallback instances instead. A
 * second constructor takes ready-made sections, for callers that already hold parsed values.
 */
package org.kp.m.appts.model

import androidx.annotation.VisibleForTesting
import org.json.JSONArray
import org.json.JSONObject
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class to hold AEM configuration and content for VV
 */
class AemConfiguration {
  lateinit var joinRules: JoinRules

  lateinit var postSurvey: PostSurvey

  lateinit var disclosure: Disclosure

  lateinit var consent: Consent

  lateinit var tipsHTML: String
  lateinit var tipsHTMLVve1: String
  lateinit var tipsHTMLVve2: String

  lateinit var waitingRoom: WaitingRoom

  lateinit var confirmAppointment: ConfirmAppointment

  lateinit var v2Config: V2Config

  lateinit var scheduledGuestInvites: ScheduledGuestInvites

  lateinit var ongoingGuestInvites: OngoingGuestInvites

  lateinit var poorNetworkIndicator: PoorNetworkIndicator

  lateinit var tutorial: Tutorial

  lateinit var interpreterServiceNumbers: InterpreterNumbers

  lateinit var preNetworkCheck: PreNetworkCheck

  lateinit var ivvSupportReport: IvvSupportReport

  lateinit var videoServicePlatform: VideoServicePlatform

  /**
   * Reads the JSON form. Every lateinit field gets a value on each branch, either from the parsed
   * sections or from missingConfiguration, so no field is read uninitialized after construction.
   */
  constructor(json: JSONObject?, kaiserDeviceLog: KaiserDeviceLog) {
    kaiserDeviceLog.d("AEMConfigurationContent", ">>>> AEM - $json", false)
    if (json != null) {
      // All sections live under this one wrapper key. A payload without it is treated the same as
      // a null payload.
      val videoVisitConfiguration = json.optJSONObject("VVConfigurationAndContent")

      if (videoVisitConfiguration != null) {
        val jsonJoinRules = videoVisitConfiguration.optJSONObject("joinRules")
        // optJSONObject returns null for an absent or non-object key. Each nested constructor
        // receives that null and chooses its own fallback.
        joinRules = JoinRules(jsonJoinRules)

        val jsonPostSurvey = videoVisitConfiguration.optJSONObject("postSurvey")
        postSurvey = PostSurvey(jsonPostSurvey)

        val jsonDisclosure = videoVisitConfiguration.optJSONObject("disclosure")
        disclosure = Disclosure(jsonDisclosure)

        val jsonConsent = videoVisitConfiguration.optJSONObject("consent")
        consent = Consent(jsonConsent)

        // optString yields an empty string for a missing key, so these three tips fields are never
        // null when parsed here.
        tipsHTML = videoVisitConfiguration.optString("tipsHTML")
        tipsHTMLVve1 = videoVisitConfiguration.optString("tipsHTMLVve1")
        tipsHTMLVve2 = videoVisitConfiguration.optString("tipsHTMLVve2")

        val jsonV2Config = videoVisitConfiguration.optJSONObject("V2Config")
        v2Config = V2Config(jsonV2Config)

        val jsonWaitingRoom = videoVisitConfiguration.optJSONObject("waitingRoom")
        waitingRoom = WaitingRoom(jsonWaitingRoom)

        val jsonScheduledGuest = videoVisitConfiguration.optJSONObject("scheduledGuestInvites")
        scheduledGuestInvites = ScheduledGuestInvites(jsonScheduledGuest)

        val jsonConfirmAppointment =
          videoVisitConfiguration.optJSONObject("AppointmentConfirmation")
        confirmAppointment = ConfirmAppointment(jsonConfirmAppointment)

        val jsonOngoingGuestInvites =
          videoVisitConfiguration.optJSONObject("ongoingGuestInvites")
        ongoingGuestInvites = OngoingGuestInvites(jsonOngoingGuestInvites)

        val jsonPoorNetworkIndicator =
          videoVisitConfiguration.optJSONObject("poorNetworkIndicator")
        poorNetworkIndicator = PoorNetworkIndicator(jsonPoorNetworkIndicator)
        val jsonTutorial = videoVisitConfiguration.optJSONObject("tutorial")
        // Tutorial, PreNetworkCheck and IvvSupportReport also take the logger, because they log
        // when their section is absent or, for Tutorial, log the values they end up with.
        tutorial = Tutorial(jsonTutorial, kaiserDeviceLog)

        val jsonInterpreterNumber =
          videoVisitConfiguration.optJSONObject("interpreterServiceNumbers")
        interpreterServiceNumbers = InterpreterNumbers(jsonInterpreterNumber)
        val jsonPreNetworkCheck =
          videoVisitConfiguration.optJSONObject("preNetworkCheck")
        preNetworkCheck = PreNetworkCheck(jsonPreNetworkCheck, kaiserDeviceLog)
        val jsonIvvSupportReport = videoVisitConfiguration.optJSONObject("IVVSupportReport")
        ivvSupportReport = IvvSupportReport(jsonIvvSupportReport, kaiserDeviceLog)

        // A missing key gives an empty platform string, which matches what the no-argument
        // VideoServicePlatform holds.
        val platform= videoVisitConfiguration.optString("VideoServicePlatform") //default will be empty
        videoServicePlatform = VideoServicePlatform(platform)

      } else {
        missingConfiguration(kaiserDeviceLog = kaiserDeviceLog)
      }
    } else {
      missingConfiguration(kaiserDeviceLog = kaiserDeviceLog)
    }
  }

  /**
   * Builds from sections the caller already has. Sections not passed here get their no-argument
   * instances, so their built-in defaults apply.
   */
  constructor(
    joinRules: JoinRules, postSurvey: PostSurvey,
    disclosure: Disclosure, consent: Consent, tips: String,
    confirmAppointment: ConfirmAppointment,
    waitingRoom: WaitingRoom, tipsVve1: String, tipsVve2: String
  ) {
    this.joinRules = joinRules
    this.postSurvey = postSurvey
    this.disclosure = disclosure
    this.consent = consent
    this.tipsHTML = tips
    this.waitingRoom = waitingRoom
    this.confirmAppointment = confirmAppointment
    this.v2Config = V2Config()
    this.ongoingGuestInvites = OngoingGuestInvites()
    this.poorNetworkIndicator = PoorNetworkIndicator()
    this.scheduledGuestInvites = ScheduledGuestInvites()
    this.tutorial = Tutorial()
    this.interpreterServiceNumbers = InterpreterNumbers()
    this.preNetworkCheck = PreNetworkCheck()
    this.ivvSupportReport = IvvSupportReport()
    this.videoServicePlatform = VideoServicePlatform()
    this.tipsHTMLVve1 = tipsVve1
    this.tipsHTMLVve2 = tipsVve2
  }

  /**
   * Resets every lateinit field to a fallback instance. The poor-network and ongoing-invite
   * sections can be injected, and all other sections get their no-argument constructors. Because
   * it reassigns the fields, calling it on a built object discards any parsed values.
   */
  @VisibleForTesting
  fun missingConfiguration(
    poorNetworkIndicator: PoorNetworkIndicator =
      PoorNetworkIndicator(),
    ongoingGuestInvites: OngoingGuestInvites = OngoingGuestInvites(),
    kaiserDeviceLog: KaiserDeviceLog
  ) {
    kaiserDeviceLog.d(TAG, "missing configuration!")

    this.joinRules = JoinRules()
    this.postSurvey = PostSurvey()
    this.disclosure = Disclosure()
    this.consent = Consent()
    this.tipsHTML = ""
    this.tipsHTMLVve1 = ""
    this.tipsHTMLVve2 = ""
    this.v2Config = V2Config()
    // WaitingRoom is given null rather than its no-argument constructor, so isMissingConfiguration
    // ends up true with an empty announcement list.
    this.waitingRoom = WaitingRoom(null)
    this.scheduledGuestInvites = ScheduledGuestInvites()
    this.confirmAppointment = ConfirmAppointment()
    this.ongoingGuestInvites = ongoingGuestInvites
    this.poorNetworkIndicator = poorNetworkIndicator
    this.tutorial = Tutorial()
    this.interpreterServiceNumbers = InterpreterNumbers()
    this.preNetworkCheck = PreNetworkCheck()
    this.ivvSupportReport = IvvSupportReport()
    this.videoServicePlatform = VideoServicePlatform()
  }

  companion object {
    val TAG = "Appointments:AEMConfigurationContent"
  }

  /**
   * Join timing rules. The no-argument and null-JSON paths set isMissingConfiguration, while the
   * explicit-value constructor leaves it false.
   */
  class JoinRules {
    var minutesEarly = 0
    var minutesEarlyDisplay: String? = null
    var percentageOfDurationLate = 0
    var isMissingConfiguration = false

    constructor() {
      isMissingConfiguration = true
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        // optInt gives 0 for an absent key. For example, {"minutesEarly":15} yields minutesEarly
        // 15, percentageOfDurationLate 0 and an empty minutesEarlyDisplay.
        minutesEarly = json.optInt("minutesEarly")
        minutesEarlyDisplay = json.optString("minutesEarlyDisplay")
        percentageOfDurationLate = json.optInt("percentageOfDurationLate")
      } else {
        isMissingConfiguration = true
      }
    }

    constructor(
      minutesEarly: Int, minutesEarlyDisplay: String,
      percentageOfDurationLate: Int
    ) {
      this.minutesEarly = minutesEarly
      this.minutesEarlyDisplay = minutesEarlyDisplay
      this.percentageOfDurationLate = percentageOfDurationLate
    }
  }

  /**
   * Holds disclosure text. The only flag it sets is isMissingConfiguration, which is true when the
   * JSON is null or the no-argument constructor is used.
   */
  class Disclosure {
    var isMissingConfiguration = false
    var content: String? = null

    constructor(json: JSONObject?) {
      if (json != null) {
        content = json.optString("content")
      } else {
        isMissingConfiguration = true
      }
    }

    constructor(content: String) {
      this.content = content
    }

    constructor() {
      isMissingConfiguration = true
    }
  }

  /**
   * Consent dialog text, with standard and vve variants. Only the JSON and explicit-value
   * constructors leave isMissingConfiguration false.
   */
  class Consent {
    var isMissingConfiguration = false
    var enabled: Boolean = true
    var title: String? = null
    var content: String? = null
    var accept: String? = null
    var decline: String? = null
    var vveTitle: String? = null
    var vveContent: String? = null
    var vveAgree: String? = null
    var vveDecline: String? = null
    var vveOneonOneContent: String? = null

    constructor(json: JSONObject?) {
      if (json != null) {
        // optBoolean gives false for an absent key. So the default of true for enabled survives
        // only when the whole consent object is missing.
        enabled = json.optBoolean("enabled")
        title = json.optString("title")
        // "contentHTML" is preferred. Because optString returns an empty string when it is absent,
        // the check below falls back to the plain "content" key.
        content = json.optString("contentHTML")
        if (content == null || content!!.isEmpty()) {
          content = json.optString("content")
        }
        accept = json.optString("accept")
        decline = json.optString("decline")

        vveTitle = json.optString("vveTitle")
        vveContent = json.optString("vveContent")
        vveAgree = json.optString("vveAgree")
        vveDecline = json.optString("vveDecline")
        // The JSON key "vveOneOnOne" differs in case from the field name vveOneonOneContent.
        vveOneonOneContent = json.optString("vveOneOnOne")
      } else {
        isMissingConfiguration = true
      }
    }

    constructor(
      title: String,
      content: String,
      accept: String,
      decline: String,
      enabled: Boolean,
      vveTitle: String,
      vveContent: String,
      vveAgree: String,
      vveDecline: String,
      vveOneonOneContent: String
    ) {
      this.title = title
      this.content = content
      this.accept = accept
      this.decline = decline
      this.enabled = enabled
      this.vveTitle = vveTitle
      this.vveAgree = vveAgree
      this.vveContent = vveContent
      this.vveDecline = vveDecline
      this.vveOneonOneContent = vveOneonOneContent
    }

    constructor() {
      isMissingConfiguration = true
    }
  }

  /**
   * Post-visit survey prompt text and its enabled flag. Missing JSON is marked through
   * isMissingConfiguration.
   */
  class PostSurvey {
    var isMissingConfiguration = false
    var enabled: Boolean = true
    var title: String? = null
    var content: String? = null
    var accept: String? = null
    var decline: String? = null
    var declineAll: String? = null

    constructor(json: JSONObject?) {
      if (json != null) {
        // As with Consent, the object being present without "enabled" turns the survey off.
        enabled = json.optBoolean("enabled")
        title = json.optString("title")
        content = json.optString("content")
        accept = json.optString("accept")
        decline = json.optString("decline")
        declineAll = json.optString("declineAll")
      } else {
        isMissingConfiguration = true
      }
    }

    constructor(
      title: String,
      content: String,
      accept: String,
      decline: String,
      declineAll: String,
      enabled: Boolean
    ) {
      this.enabled = enabled
      this.title = title
      this.content = content
      this.accept = accept
      this.decline = decline
      this.declineAll = declineAll
    }

    constructor() {
      isMissingConfiguration = true
    }
  }

  /**
   * Uses immutable vals, so each constructor must assign all five properties on every branch.
   */
  class ConfirmAppointment {
    val isMissingConfiguration: Boolean
    val confirmedText: String?
    val confirmNowText: String?
    val confirmedDetailText: String?
    val confirmNowDetailText: String?

    constructor(
      confirmedText: String,
      confirmNowText: String,
      confirmedDetailText: String,
      confirmNowDetailText: String
    ) {
      isMissingConfiguration = false
      this.confirmedText = confirmedText
      this.confirmNowText = confirmNowText
      this.confirmedDetailText = confirmedDetailText
      this.confirmNowDetailText = confirmNowDetailText
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        confirmedText = json.optString("ConfirmedTitle")
        confirmNowText = json.optString("ConfirmNowTitle")
        confirmedDetailText = json.optString("DetailsConfirmedTitle")
        confirmNowDetailText = json.optString("DetailsConfirmNowTitle")
        isMissingConfiguration = false
      } else {
        confirmedText = null
        confirmNowText = null
        confirmedDetailText = null
        confirmNowDetailText = null
        isMissingConfiguration = true
      }
    }

    constructor() {
      isMissingConfiguration = true
      confirmedText = null
      confirmNowText = null
      confirmedDetailText = null
      confirmNowDetailText = null
    }
  }

  /**
   * A single waiting-room message. When built from null JSON, title and body stay null and no flag
   * records the absence.
   */
  class Announcement {
    var title: String? = null
    var body: String? = null

    constructor(title: String, body: String) {
      this.title = title
      this.body = body
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        title = json.optString("title")
        // The body is read from "bodyHTML", not "body".
        body = json.optString("bodyHTML")
      }
    }
  }

  /**
   * Guest invite settings for scheduled visits. Missing JSON gives enabled with 3 invitees, but a
   * present object without "maxInvitees" gives 0 through optInt.
   */
  class ScheduledGuestInvites {
    val isEnabled: Boolean
    val maxInvitees: Int

    constructor(json: JSONObject?) {
      if (json != null) {
        isEnabled = json.optBoolean("enabled")
        maxInvitees = json.optInt("maxInvitees")
      } else {
        isEnabled = true
        maxInvitees = 3
      }
    }

    constructor() {
      isEnabled = true
      maxInvitees = 3
    }

    companion object {
    }
  }

  /**
   * Same defaults as ScheduledGuestInvites, but the properties are mutable and the null-JSON path
   * keeps the initializer values rather than assigning them.
   */
  class OngoingGuestInvites {
    var enabled = true
    var maxInvitees = 3

    constructor() {
      enabled = true
      maxInvitees = 3
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        enabled = json.optBoolean("enabled")
        maxInvitees = json.optInt("maxInvitees")
      }
    }
  }

  /**
   * Bandwidth thresholds for the poor-network indicator, defaulting to 150 each. If the
   * "thresholds" object is absent, both stay at 150. If it is present but lacks a key, that
   * threshold becomes 0.
   */
  class PoorNetworkIndicator {
    var enabled = true
    var bandwidthSent = 150
    var bandwidthReceived = 150

    constructor() {
      enabled = true
      bandwidthSent = 150
      bandwidthReceived = 150
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        enabled = json.optBoolean("enabled")
        val poorNetworkThresholds = json.optJSONObject("thresholds")
        if (poorNetworkThresholds != null) {
          bandwidthSent = poorNetworkThresholds.optInt("bandwidthSent")
          bandwidthReceived = poorNetworkThresholds.optInt("bandwidthReceived")
        }
      }
    }
  }

  /**
   * Tutorial display settings. The JSON constructor logs the final values on both branches, so the
   * log shows defaults when the section is absent.
   */
  class Tutorial {
    var enabled = true
    var alwaysShow = false
    var timeout = 90

    constructor() {
      enabled = true
      alwaysShow = false
      timeout = 90
    }

    constructor(json: JSONObject?, kaiserDeviceLog: KaiserDeviceLog) {
      if (json != null) {
        enabled = json.optBoolean("enabled")
        alwaysShow = json.optBoolean("alwaysShow")
        // A present object without "timeout" gives 0 rather than the default 90.
        timeout = json.optInt("timeout")
      } else {
        kaiserDeviceLog.d(TAG, "No entry in JSON for tutorial")
      }

      kaiserDeviceLog.d(TAG, "Tutorial enabled flag - $enabled")
      kaiserDeviceLog.d(TAG, "Tutorial always show flag - $alwaysShow")
      kaiserDeviceLog.d(TAG, "Tutorial timeout - $timeout")
    }
  }

  /**
   * A single enabled flag. It stays true when the JSON is null and becomes false when the object
   * is present without "enabled".
   */
  class V2Config {
    var enabled = true

    constructor() {
      enabled = true
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        enabled = json.optBoolean("enabled")
      }
    }
  }

  /**
   * Interpreter phone numbers. The built-in array is kept unless the JSON holds a non-empty
   * "numbers" array.
   */
  class InterpreterNumbers {
    var numbers: Array<String> = arrayOf("5555550100", "5555550101", "5555550102", "5555550103")

    constructor() {
    }

    constructor(json: JSONObject?) {
      if (json != null) {
        val numbersArray: JSONArray? = json.optJSONArray("numbers")
        // An empty array also keeps the defaults, so a configuration cannot clear the list to
        // nothing.
        if (numbersArray != null && numbersArray!!.length() > 0) {
          val list: MutableList<String> = mutableListOf()
          val len = numbersArray!!.length()
          for (i in 0 until len) {
            // Each element is read with optString, so non-string entries are converted to text and
            // the result keeps the JSON array's length and order.
            val number: String = numbersArray!!.optString(i)
            list.add(number)
          }
          numbers = list.toTypedArray()
        }
      }
    }
  }

  /**
   * Settings for a network check run before a visit: a test resource path, a throughput threshold,
   * a duration cap and a sample cap.
   */
  class PreNetworkCheck {
    var enabled = true
    var androidURL = "/content/dam/example/system/video-visits/ivv_network_test_image.jpg"
    var thresholdKbs = 500L
    var maxTestDurationInSeconds = 20
    var maxNbrOfSamples = 10

    constructor() {
      enabled = true
      androidURL = "/content/dam/example/system/video-visits/ivv_network_test_image.jpg"
      thresholdKbs = 500L
      maxTestDurationInSeconds = 20
      maxNbrOfSamples = 10
    }

    /**
     * When the object is present, every field is overwritten, and missing keys give false, an
     * empty string or 0. The defaults apply only when the whole section is null, which is also the
     * case the log message reports.
     */
    constructor(json: JSONObject?, kaiserDeviceLog: KaiserDeviceLog) {
      if (json != null) {
        this.enabled = json.optBoolean("enabled")
        this.androidURL = json.optString("androidURL")
        this.thresholdKbs = json.optLong("thresholdKbs")
        // The JSON key is "maxDuration", while the property name carries the seconds unit.
        this.maxTestDurationInSeconds = json.optInt("maxDuration")
        this.maxNbrOfSamples = json.optInt("maxNbrOfSamples")

      } else {
        kaiserDeviceLog.d(
          TAG,
          "No entry in JSON for PreNetworkCheck. Using default values. Enabled = " + enabled
        )
      }
    }

    companion object {
    }
  }

  /**
   * Whether the support report is enabled, and the address it uses. The null-JSON path keeps the
   * initializer values and logs the enabled default.
   */
  class IvvSupportReport {
    var isKpSupportEnabled = true
    var kpSupportEmailAddress = "video-support@mail.example"

    constructor() {
      isKpSupportEnabled = true
      kpSupportEmailAddress = "video-support@mail.example"
    }

    constructor(json: JSONObject?, kaiserDeviceLog: KaiserDeviceLog) {
      if (json != null) {
        isKpSupportEnabled = json.optBoolean("enabled")
        // A present object without "emailAddress" leaves an empty address.
        kpSupportEmailAddress = json.optString("emailAddress")
      } else {
        kaiserDeviceLog.d(TAG, "No entry in JSON for IVVSupportReport. Using default value : " + isKpSupportEnabled)
      }
    }

    companion object {
    }
  }

  /**
   * Waiting-room state: an enabled flag and the ordered announcements shown to the patient.
   */
  class WaitingRoom {
    var enabled = true
    var announcements: MutableList<Announcement> = ArrayList()
    var isMissingConfiguration = false

    @VisibleForTesting
    constructor() {
      enabled = true
      announcements = ArrayList()
    }

    /**
     * Resets enabled and the list before parsing, so the other constructors' state never carries
     * over. isMissingConfiguration becomes true when either the object or its "announcements"
     * array is absent.
     */
    constructor(json: JSONObject?) {
      enabled = true
      announcements = ArrayList()
      if (json != null) {
        enabled = json.optBoolean("enabled")

        val jsonAnnouncements = json.optJSONArray("announcements")
        if (jsonAnnouncements != null) {
          for (i in 0 until jsonAnnouncements.length()) {
            // optJSONObject returns null for non-object entries. Such an entry still adds an
            // Announcement, with null title and body, so the list length always equals the array
            // length. For example, two array entries always give two announcements.
            val announcementJson = jsonAnnouncements.optJSONObject(i)
            announcements.add(Announcement(announcementJson))
          }
        } else {
          isMissingConfiguration = true
        }
      } else {
        isMissingConfiguration = true
      }
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * announcements.
     */
    constructor(list: MutableList<Announcement>) {
      enabled = true
      this.announcements = list
    }

  }
  /**
   * Holds the video platform name read from the configuration. An empty string stands for "not
   * given", both from the no-argument constructor and from a missing JSON key.
   */
  class VideoServicePlatform {
    var platform:String

    constructor(){
      this.platform = ""
    }

    constructor(platform : String){
      this.platform = platform
    }
  }
}
