/*
 * Produces SSL sockets from a TLSv1.2 SSLContext that is set up once, in the constructor, with the
 * single trust manager passed in and no key managers. Each createSocket overload forwards its
 * arguments to that context's socket factory. It then passes the result through
 * enableAllSupportedProtocols, so every socket it returns is opened up to all protocols the
 * provider supports, not just its default set. Cipher-suite queries are forwarded unchanged.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class CustomSSLSocketFactory(truststore: KeyStore?, tm: TrustManager?): SSLSocketFactory() {
    private val tag: String = CustomSSLSocketFactory::class.java.simpleName
    internal var sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")

    init {
      // The null first and third arguments leave the context with no client key material and let
      // the provider choose its own random source.
      sslContext.init(null, arrayOf(tm), null)
    }

    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        return enableAllSupportedProtocols(
            sslContext.socketFactory.createSocket(socket, host, port,
            autoClose))
    }

    override fun createSocket(): Socket? {
        return enableAllSupportedProtocols(
            sslContext.socketFactory.createSocket())
    }

    override fun createSocket(host: String, port: Int): Socket? {
        return enableAllSupportedProtocols(
            sslContext.socketFactory.createSocket(host, port))
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        return enableAllSupportedProtocols(
            sslContext.socketFactory.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return enableAllSupportedProtocols(
            sslContext.socketFactory.createSocket(host, port))
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? {
        return enableAllSupportedProtocols(
            sslContext.socketFactory.createSocket(address, port, localAddress, localPort))
    }

    private fun enableAllSupportedProtocols(socket: Socket?): Socket? {
        // Null and non-SSL sockets come back untouched. For an SSLSocket, the enabled protocols
        // only affect handshakes that have not started yet, which is why they are set here, at
        // creation.
        if (socket != null && socket is SSLSocket) {
            socket.enabledProtocols = socket.supportedProtocols
        }
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return sslContext.socketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return sslContext.socketFactory.supportedCipherSuites
    }
}
