/*
 * Base activity for screens that already hold bytes in memory and only need to save them: when an
 * activity result arrives with request code 733 and RESULT_OK, fileData is written to the returned
 * Uri. After the write, a toast and a notification report that the download succeeded. The
 * parent's load, reload, result and state hooks are all stubbed out, so no data is fetched, and
 * nothing is saved or retained across recreation.
 */
package epic.mychart.android.library.customviews

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.brivitra.patientengagement.core.utilities.ToastUtils
import epic.mychart.android.library.R
import epic.mychart.android.library.customactivities.TitledMyChartActivity
import epic.mychart.android.library.utilities.DeviceUtil
import epic.mychart.android.library.utilities.NotificationUtil

abstract class MediaDownloadActivity : TitledMyChartActivity() {
    /**
     * Bytes waiting for a destination Uri. Java subclasses can reach this field directly through
     * JvmField. While it is null, an incoming result writes nothing and shows no message.
     */
    @JvmField protected var fileData: ByteArray? = null

    //We never need to load data. Just download the given bytes.
    override fun isDataPresent() = false
    override fun isReloadNeeded() = false
    override fun onFirstLoad() {}
    override fun onContentAvailable() {}
    override fun onContentUnavailable() {}
    override fun shouldHandleResult(result: Any?) = false

    override fun restoreCustomState(savedInstanceState: Bundle?) {}
    override fun saveCustomState(outState: Bundle?) {}
    override fun getRetainedState(): Any? = null

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)

        // Both the request code and RESULT_OK must match; a cancelled result or any other request
        // code falls through with no effect.
        if (requestCode == 733 && resultCode == Activity.RESULT_OK) {
            val noteUri = data?.data
            if (noteUri != null && fileData != null) {
                // The Uri is opened in write mode "w" before the bytes are handed to DeviceUtil.
                val fd = contentResolver.openFileDescriptor(noteUri, "w")
                DeviceUtil.writeToDescriptor(fd, fileData)

                ToastUtils.makeText(this, R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show()
                // Posts notification id 50002 with FLAG_UPDATE_CURRENT; its intent uses the
                // VIEW_DOWNLOADS action to open the system downloads view.
                NotificationUtil.showNotificationWithDefaultGroup(
                        this,
                        50002,
                        Intent("android.intent.action.VIEW_DOWNLOADS"),
                        PendingIntent.FLAG_UPDATE_CURRENT,
                        getString(R.string.app_name),
                        getString(R.string.wp_file_download_success_message))
            }
        }
    }
}
