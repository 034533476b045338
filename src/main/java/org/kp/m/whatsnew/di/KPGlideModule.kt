/*
 * Sends Glide's URL image loads through an OkHttp client built with the app's own SSL socket
 * factory and certificate-checking trust manager.
 */
package org.kp.m.whatsnew.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.NetworkSecurityUtil

class KPGlideModule : com.bumptech.glide.module.AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        // The full-trust setting is read once, when Glide registers components, so a later change
        // to it does not affect this client.
        val sslContext = NetworkSecurityUtil.getKPSSLSocketFactory(KpNetworkConfig2.getInstance().isAllowFullTrustMode)
        // OkHttp's sslSocketFactory overload needs an X509TrustManager, so this cast throws if the
        // returned manager is any other kind.
        val manager = NetworkSecurityUtil.getCertCheckingTrustManager() as X509TrustManager
        val client = builder.sslSocketFactory(sslContext, manager).build()
        // Using replace rather than append drops Glide's default GlideUrl-to-InputStream loader,
        // so this OkHttp loader handles those loads.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }
}
