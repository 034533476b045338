/*
 * Splits an SDP into lines at construction, recording the H264 payload type, ice-ufrag to ice-pwd
 * pairs and mid values in order. mutatedSPD rebuilds the text from those lines. It can add
 * high-profile limits to the H264 fmtp line and bandwidth lines to the video section, and it
 * caches its first result.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import org.webrtc.SessionDescription
import java.util.LinkedList
import java.util.Queue

class SdpMutator(sdp: SessionDescription) {
    private val mediaLines: MutableList<String> = mutableListOf()
    private var mutatedSdp: String = ""
    private var sdpType: SessionDescription.Type = sdp.type
    private var iceCredentials: MutableMap<String, String> = mutableMapOf()
    private var midQueue: Queue<String> = LinkedList()
    private var payloadType: String = ""
    private var lineSeparator = "\r\n"
    private var h264CodecName: String = "H264/90000"
    private var iceUfragPrefix: String = "a=ice-ufrag:"
    private var icePwdPrefix: String = "a=ice-pwd:"
    private var midPrefix: String = "a=mid:"
    private var levelAsymmetryParam: String = "level-asymmetry-allowed"

    init {
        mediaLines.addAll(sdp.description.split(lineSeparator))
        val size = mediaLines.size
        for (i in 0..<size) {
            if (mediaLines[i].contains(h264CodecName)) {
                // From a line like "a=rtpmap:96 H264/90000" this takes "96"; if several lines name
                // H264, the last one wins.
                payloadType = mediaLines[i].split(":")[1].split(" ")[0]
            } else if (mediaLines[i].contains(iceUfragPrefix)) {
                // The ice-pwd line is expected right after the ice-ufrag line
                val iceUserName = mediaLines[i].replace(iceUfragPrefix, "").trim()
                val icePassword = mediaLines[i + 1].replace(icePwdPrefix, "").trim()
                // A repeated ufrag overwrites the earlier password.
                iceCredentials[iceUserName] = icePassword
            } else if (mediaLines[i].contains(midPrefix)) {
                midQueue.add(mediaLines[i].replace(midPrefix, "").trim())
            }
        }
    }

    /**
     * Returns the live queue, so a caller that polls it changes what later calls see.
     */
    fun getMidList(): Queue<String> = midQueue

    fun getPasswordMap(): Map<String, String> = iceCredentials

    fun mutatedSPD(isHighProfile: Boolean, resolution: Resolution?): String {
        // Once the SDP has been built, the cached copy is returned and both arguments are ignored.
        if (mutatedSdp != "") {
            return mutatedSdp
        }
        val sb = StringBuilder()
        val size = mediaLines.size
        for (i in 0..<size) {
            // Matches the H264 fmtp line, e.g. "a=fmtp:96 level-asymmetry-allowed=1;..." for
            // payload 96; the edit is written into mediaLines itself.
            if ((mediaLines[i].contains("$payloadType $levelAsymmetryParam"))) {
                if (isHighProfile) {
                    mediaLines[i] = mediaLines[i] + ";max-br=3732" + ";max-mbps=245760" + ";max-fs=8192" + ";max-smbps=245760" + ";max-fps=3000" + ";max-fr=30"
                }
            }
            sb.append(mediaLines[i] + lineSeparator)
        }
        // Trimming drops the blank trailing entries left by the split before one separator is
        // re-added.
        mutatedSdp = sb.toString().trim() + lineSeparator
        if (resolution != null) {
            // Bandwidth lines are inserted right after the video media and connection lines
            val regex = Regex("m=video.*\\r\\nc=IN.*\\r\\n")
            val matchResult: MatchResult? = regex.find(mutatedSdp, 0)
            val range = matchResult?.range
            // For 1280x720: 1280*720*30*0.06 = 1658880, giving b=AS:1722 and b=TIAS:1658944.
            val bandWidth = resolution.width() * resolution.height() * 30.0 * 0.06
            val bitrateLines = ("b=AS:" + ((bandWidth / 1000 + 64).toInt())) + ("\r\nb=TIAS:" + ((bandWidth + 64).toInt().toString()) + "\r\n")
            range?.let {
                // Only the first match is used; with no m=video line directly followed by a c=
                // line, nothing is inserted.
                mutatedSdp = StringBuilder(mutatedSdp).insert(range.last + 1, bitrateLines).toString()
            }
        }
        Logger2.info { mutatedSdp }
        return mutatedSdp
    }
}
