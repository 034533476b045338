/*
 * Runs RemoteApiImpl, configured as the app configures it, against a JDK HttpServer on a loopback
 * port. Four fixed routes are registered before each test. Every route handler counts its calls
 * and records the request headers by lowercase name, so the tests can check what was sent and
 * whether anything was sent at all. request() builds a typed GET for a path. errorOf() runs that
 * request through the Rx test observer and expects exactly one RemoteApiException. The
 * Connectivity fake lets a test take the device offline before executing.
 */
package org.kp.m.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.analytics.AnalyticsManager
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mdk.log.NoOpKaiserAPILog
import org.robolectric.RobolectricTestRunner

/**
 * Requests executed by RemoteApiImpl through the networking library's dispatcher against a small
 * HTTP server in the test process: the body is parsed into the request's type, HTTP errors are
 * mapped to RemoteApiError, and nothing is sent while offline.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteApiImplTest {

    /**
     * The type that responses are parsed into; data-class equality lets a test compare the result
     * with Greeting("hello", 3) field by field.
     */
    data class Greeting(val message: String, val count: Int)

    /**
     * Both connectivity checks return the same mutable flag, so a test can turn the network off by
     * setting online.
     */
    private class Connectivity(var online: Boolean) : NetworkConnectivity {
        override fun isConnected() = online
        override fun isConnectedOrConnecting() = online
        override fun connectivityTypeName() = "WIFI"
    }

    private lateinit var server: HttpServer
    /**
     * A concurrent map because the server's handler thread writes to it while the test thread
     * reads it. Only the first value of a repeated header is kept, and a later request overwrites
     * earlier entries.
     */
    private val requestHeaders = ConcurrentHashMap<String, String>()
    /**
     * Counts requests handled on every route; the offline test needs it to stay 0.
     */
    private var requestCount = 0
    private val connectivity = Connectivity(online = true)
    private lateinit var executor: RequestExecutor

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port; request() reads the chosen port back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        respond("/greeting", 200, """{"message":"hello","count":3}""")
        respond("/missing", 404, """{"error":"no such page"}""")
        respond("/teapot", 418, "short and stout")
        respond("/empty", 200, "")
        server.start()

        // Configured the way the application configures it at start.
        val config = KpNetworkConfig2.getInstance()
        // The config comes from getInstance, and the token set on it here is the one the success
        // test expects as the Bearer authorization header.
        config.configureKpNetworkLib("api-key".toCharArray(), "app", "A", "15", "robolectric", "agent")
        config.accessToken = "token-123"
        executor = RemoteApiImpl.create(
            connectivity,
            DefaultDispatcher.DefaultDispatcherBuilder().build(),
            DataValidatorImpl.create(),
            config,
            AnalyticsManager,
            Gson(),
            KaiserDeviceLogger,
            NoOpKaiserAPILog
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun respond(path: String, status: Int, body: String) {
        server.createContext(path) { exchange ->
            requestCount++
            exchange.requestHeaders.forEach { (name, values) -> requestHeaders[name.lowercase()] = values.first() }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer that no body follows, which is the case for /empty.
            // Otherwise the exact byte count is announced.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
        }
    }

    /**
     * Each request is a GET to the loopback server that carries sso-cookie, which is checked later
     * as the ssosession header. The TypeToken's generic type lets the body parse into Greeting.
     */
    private fun request(path: String) = TypedRemoteRequest<Greeting>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        "http://127.0.0.1:${server.address.port}$path",
        "sso-cookie",
        object : TypeToken<Greeting>() {}.type
    )

    /**
     * test().await() waits for the Single to terminate. single() fails unless exactly one error
     * was reported, and the cast fails if that error is not a RemoteApiException.
     */
    private fun errorOf(path: String): RemoteApiException =
        executor.execute<Greeting>(request(path), "test", "guid").test().await()
            .errors().single() as RemoteApiException

    @Test
    fun successfulResponseIsParsedIntoTheRequestType() {
        val greeting = executor.execute<Greeting>(request("/greeting"), "test", "guid").blockingGet()

        assertEquals(Greeting("hello", 3), greeting)
        // The common headers and the access token travel with the request.
        assertEquals("sso-cookie", requestHeaders["ssosession"])
        // Headers are looked up in lowercase because respond() stores their names lowercased.
        assertEquals("Bearer token-123", requestHeaders["authorization"])
    }

    @Test
    fun httpErrorsAreMappedToRemoteApiErrorsWithTheBody() {
        val notFound = errorOf("/missing")
        assertEquals(RemoteApiError.NOT_FOUND, notFound.remoteApiError)
        // The error response's raw body is kept, unparsed, on the exception.
        assertEquals("""{"error":"no such page"}""", notFound.responseErrorBody)

        // A status without its own error becomes SYSTEM_ERROR.
        assertEquals(RemoteApiError.SYSTEM_ERROR, errorOf("/teapot").remoteApiError)
    }

    @Test
    fun emptyBodyCompletesTheNoContentCallButFailsTheParsingCall() {
        // executeNoContent accepts the empty /empty body and yields null. For the same response,
        // the parsing execute used by errorOf reports EXCEPTION_WHILE_CONVERTING.
        val noContent = executor.executeNoContent<Greeting>(request("/empty"), "test", "guid").blockingGet()
        assertNull(noContent)

        assertEquals(RemoteApiError.EXCEPTION_WHILE_CONVERTING, errorOf("/empty").remoteApiError)
    }

    @Test
    fun offlineRequestFailsWithNoInternetWithoutCallingTheServer() {
        // The flag is switched off before executing; requestCount staying 0 then shows that the
        // request never reached the server.
        connectivity.online = false

        assertEquals(RemoteApiError.NO_INTERNET, errorOf("/greeting").remoteApiError)
        assertTrue(requestCount == 0)
    }
}
