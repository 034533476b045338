/*
 * Holds the attribute key for each named field. toString returns that key rather than the constant
 * name, so using a constant as a string yields something like CV1 or CN2.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

/**
 * attribute is a var, so changing a constant's key at runtime changes it everywhere that constant
 * is used.
 */
enum class BlueTrinagleEnums(var attribute: String) {
    csid("CSID"),
    region("CV1"),
    visitType("CV2"),
    participantRole("CV3"),
    participantId("CV4"),

    browserCompatibility("CV5"),
    browserPermisionIsMediaDenied("CV6"),
    browserPermisionIsSpeakerDenied("CV7"),
    browserPermisionDeviceName("CV8"),
    errorDescription("CV9"),
    nuid("CV10"),
    pexipParticipantUUID("CV11"),

    pageurl("url"),
    os("os"),
    browser("browser"),
    browserVersion("browserVersion"),
    userAgent("userAgent"),
    device("device"),


    audioRXcodec("CV12"),
    audioTXcodec("CV13"),
    pexipSDKevent("CV14"),
    pexipSDKdata("CV15"),
    videoRXcodec("CV16"),
    videoTXcodec("CV17"),

    surveryRating("CN1"),

    audioRXbitrate("CN2"),
    audioRXpacketloss("CN3"),
    audioTXbitrate("CN4"),
    audioTXpacketloss("CN5"),

    surveyConcernAudio("CN6"),
    surveyConcernVideo("CN7"),
    surveyConcernEaseOfUse("CN8"),

    devicecheckSpeaker("CN9"),
    devicecheckVideo("CN10"),
    devicecheckMike("CN11"),
    videoRXbitrate("CN12"),
    videoRXpacketloss("CN13"),
    videoTXbitrate("CN14"),
    videoTXpacketloss("CN15"),

    preferredName("CN16"),
    /**
     * No constant uses the key CN17; the keys jump from CN16 to CN18.
     */
    phoneNumber("CN18");

    override fun toString(): String {
        return attribute
    }
}
