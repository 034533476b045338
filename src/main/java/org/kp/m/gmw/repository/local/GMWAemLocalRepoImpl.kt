/*
 * Supplies GMW AEM content and a transfer entitlement flag from local storage. A raw resource
 * bundled with the app is read once, when the repository is constructed, and serves as fallback
 * content. A response saved with saveGMWAEMResponse is stored as JSON in SharedPreferences and,
 * once present, is what getGMWLocalAEMResponse decodes instead. The entitlement flag has its own
 * preferences key and reads as true until a value is saved, and again after it is deleted.
 */
package org.kp.m.gmw.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse

class GMWAemLocalRepoImpl(
    private val gson: Gson,
    context: Context,
    private val sharedPreferences: SharedPreferences,
    private val kpSessionManager: SessionManager
) : GmwLocalDataSource {
    /**
     * Text of the bundled GMW AEM fallback content, read when the repository is created.
     */
    private val aemContentJson: String = context.resources
        .openRawResource(R.raw.gmw_aem_content)
        .bufferedReader(Charsets.UTF_8)
        .use { it.readText() }

    fun getAemJsonText(): String = normalizeAemJson()

    /**
     * The text is read as an object, so bundled content whose top level is not a JSON object makes
     * this throw.
     */
    fun normalizeAemJson(): String {
        // Parses the bundled text as a JSON object and serializes it again.
        return JsonParser.parseString(aemContentJson).asJsonObject.toString()
    }

    /**
     * Used as the map function, so every decoded response reaches subscribers wrapped as a success
     * result.
     */
    private object AemResponseSuccessMapper : (GMWAemResponse) -> DataResult<GMWAemResponse> {
        override fun invoke(it: GMWAemResponse): DataResult<GMWAemResponse> {
            return DataResult.Success(it)
        }
    }

    override fun getGMWAemFallback(): Single<DataResult<GMWAemResponse>> {
        // Decoding runs on subscription, so a parse failure reaches subscribers as an error signal
        // instead of being thrown to the caller.
        return Single.fromCallable {
            gson.fromJson(getAemJsonText(), GMWAemResponse::class.java)
        }.map(AemResponseSuccessMapper)
    }

    override fun getGMWLocalAEMResponse(): GMWAemResponse {
        // Saved content takes precedence; the bundled text is used only when nothing has been
        // saved under the key.
        val gmwAemResponse: String? = sharedPreferences.getString(GMW_AEM_RESPONSE, null) ?: getAemJsonText()
        return gson.fromJson(gmwAemResponse, GMWAemResponse::class.java)
    }

    override fun getGmwRxTransferEntitlementStatus(): Boolean {
        return sharedPreferences.getBoolean(GMW_RX_TRANSFER, true)
    }

    override fun saveGMWAEMResponse(gmwAemResponse: GMWAemResponse) {
        val gmwGson = gson.toJson(gmwAemResponse)
        sharedPreferences.edit().putString(GMW_AEM_RESPONSE, gmwGson).apply()
    }

    override fun saveGmwRxTransferEntitlementStatus(status: Boolean) {
        sharedPreferences.edit().putBoolean(GMW_RX_TRANSFER, status).apply()
    }

    override fun deleteGmwRxTransferEntitlementStatus() {
        sharedPreferences.edit().remove(GMW_RX_TRANSFER).apply()
    }

    companion object {
        private const val GMW_AEM_RESPONSE = "GMW_AEM_RESPONSE"
        private const val GMW_RX_TRANSFER = "GMW_Rx_Transfer_entitlement"
    }
}
