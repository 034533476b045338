package org.kp.testing

import android.app.Application
import android.content.Intent
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.kp.consumer.android.ivvsharedlibrary.service.RefreshTokenService
import org.kp.stubs.backend.VideoVisitStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: the video-visit conference stand-in (VideoVisitStandIn under /video, the node its setup answer names
 * at 127.0.0.1:8789) over https, as the video-visit library requires, with a throwaway certificate for 127.0.0.1 made
 * for the run that the device trusts (the JVM's trust store, which the device's CA store also reads). With
 * [appConferenceApi] (the conference API's address in the app's environment), the conference API also answers there:
 * the certificate names its host, and the network routes that host to the stand-in (a proxy that tunnels to it).
 * [stop] in @After.
 */
class ConferenceStandIn private constructor(appConferenceApi: URL?) {
    private val trustProperties = TRUST_PROPERTIES.associateWith { System.getProperty(it) }
    private val previousProxySelector: ProxySelector? = ProxySelector.getDefault()
    private val server: HttpsServer
    private var tunnel: ServerSocket? = null

    init {
        val dir = Files.createTempDirectory("vv-tls").toFile()
        val keyStoreFile = File(dir, "key.p12")
        val names = listOfNotNull("ip:127.0.0.1", appConferenceApi?.let { "dns:${it.host}" }).joinToString(",")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "vv", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
            "-dname", "CN=127.0.0.1", "-ext", "san=$names", "-storetype", "PKCS12",
            "-keystore", keyStoreFile.path, "-storepass", PASSWORD, "-keypass", PASSWORD
        ).redirectErrorStream(true).start()
        check(process.waitFor() == 0) { process.inputStream.bufferedReader().readText() }
        val keyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStoreFile).use { load(it, PASSWORD.toCharArray()) } }
        // The device trusts the certificate: the JVM's trust store holds it.
        val trustStoreFile = File(dir, "trust.p12")
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("vv", keyStore.getCertificate("vv"))
            trustStoreFile.outputStream().use { store(it, PASSWORD.toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", PORT), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        val apis = listOfNotNull(appConferenceApi?.path?.trimEnd('/')).toTypedArray()
        val handler = VideoVisitStandIn.handler(VideoVisitStandIn.PREFIX, Paths.get("stubs/backend/data"), *apis)
        server.createContext(VideoVisitStandIn.PREFIX, handler)
        apis.forEach { server.createContext(it, handler) }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        appConferenceApi?.let { routeToTheStandIn(it.host) }
    }

    /** Requests to [host] go through a proxy that tunnels each connection to the stand-in. */
    private fun routeToTheStandIn(host: String) {
        val tunnel = ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1")).also { this.tunnel = it }
        Thread {
            while (!tunnel.isClosed) {
                val client = try { tunnel.accept() } catch (closed: IOException) { break }
                Thread { connect(client) }.apply { isDaemon = true }.start()
            }
        }.apply { isDaemon = true }.start()
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", tunnel.localPort))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == host) listOf(proxy) else previousProxySelector?.select(uri) ?: listOf(Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
        })
    }

    /** Answers the client's CONNECT and pipes the connection to the stand-in's port, both ways. */
    private fun connect(client: Socket) {
        client.use {
            val input = client.getInputStream()
            var headers = ""
            while (!headers.endsWith("\r\n\r\n")) {
                val c = input.read()
                if (c < 0) return
                headers += c.toChar()
            }
            Socket("127.0.0.1", PORT).use { standIn ->
                client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                Thread { pipe(standIn.getInputStream(), client.getOutputStream()); client.close() }.apply { isDaemon = true }.start()
                pipe(input, standIn.getOutputStream())
            }
        }
    }

    private fun pipe(from: InputStream, to: OutputStream) {
        try {
            from.copyTo(to)
            to.flush()
        } catch (closed: IOException) {
            // one side went away
        }
    }

    /**
     * As the system binds a service the app declares: the waiting room's bind of the library's token refresh service
     * gets the service's binder (Robolectric answers a bind with none of its own).
     */
    fun bindTheTokenRefreshService(app: Application) {
        val service = Robolectric.buildService(RefreshTokenService::class.java).create().get()
        val intent = Intent(app, RefreshTokenService::class.java).setAction(RefreshTokenService.Companion.ActionConstants.START_ACTION)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    fun stop() {
        server.stop(0)
        tunnel?.close()
        ProxySelector.setDefault(previousProxySelector)
        trustProperties.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
    }

    companion object {
        /** The port the stand-in's setup answer names for the conference node. */
        const val PORT = 8789
        private const val PASSWORD = "test-only"
        private val TRUST_PROPERTIES =
            listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")

        fun start(appConferenceApi: URL? = null) = ConferenceStandIn(appConferenceApi)
    }
}
