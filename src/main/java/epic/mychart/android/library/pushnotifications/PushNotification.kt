package epic.mychart.android.library.pushnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The details of one push notification as the details service sends them: its id, the deep link
 * it opens and the person it is about.
 */
class PushNotification : Serializable {
    @SerializedName("NotificationID")
    var pushNotificationId: String? = null

    @SerializedName("DeepLinkUrl")
    var _deepLinkUrl: String = ""

    @SerializedName("FocusWPR")
    var _focusWpr: String = ""

    val deepLinkUrl: String
        get() = _deepLinkUrl
}
