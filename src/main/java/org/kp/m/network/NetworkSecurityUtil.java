/*
 * Builds TLS socket factories and the trust managers they rely on. getKPSSLSocketFactory picks a
 * trust manager from its flag and wraps it in a TlsSocketFactory, whose single SSLContext creates
 * every socket. Each new socket then gets all of its supported protocols enabled. Both trust
 * manager types end in CertCheckingTrustManager, which takes the first X509TrustManager from the
 * platform TrustManagerFactory and forwards every check to it, while TrustAllManager adds debug
 * logging in front. Errors are logged through KaiserLogComponentProvider's device log.
 */
package org.kp.m.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.kp.mdk.log.KaiserLogComponentProvider;

public abstract class NetworkSecurityUtil {



	/**
	 * Builds a CertCheckingTrustManager over the AndroidCAStore key store. Any exception while
	 * getting or loading the store or building the manager is logged as an error, and null is
	 * returned instead.
	 */
	public static TrustManager getCertCheckingTrustManager() {
		//This X509TrustManager checks against system CA certs
		KeyStore keyStore;
		CertCheckingTrustManager x509TrustManager = null;
		try {
             keyStore = KeyStore.getInstance("AndroidCAStore");
             keyStore.load(null, null);
             x509TrustManager = new CertCheckingTrustManager(keyStore);
		} catch (Exception e) {
			KaiserLogComponentProvider.getKaiserDeviceLog().e("NetworkSecurityUtil", e.toString());
		}
        return x509TrustManager;
	}
	
	/**
	 * Trust manager that logs the checks and validates certificates presented
	 * by a server against the platform's default trust store.
	 */
	public static class TrustAllManager implements X509TrustManager {

		/**
		 * Each TrustAllManager builds its own delegate when it is constructed. The debug line is
		 * logged before each check, and a rejected chain still throws CertificateException from
		 * the delegate.
		 */
		private final X509TrustManager delegate = new CertCheckingTrustManager(null);

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
		throws CertificateException {
			KaiserLogComponentProvider.getKaiserDeviceLog().d("NetworkSecurityUtil", "checkClientTrusted");
			delegate.checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
		throws CertificateException {
			KaiserLogComponentProvider.getKaiserDeviceLog().d("NetworkSecurityUtil", "checkServerTrusted");
			delegate.checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return delegate.getAcceptedIssuers();
		}
	}

	/**
	 * Returns an SSL Socket factory built on a TLSv1.2 context.
	 * Pass true to check server certificates against the platform's default trust store, false to check them against the system CA certs.
	 * @return a SSL socket factory that enables all supported protocols on the sockets it creates
	 */
	public static SSLSocketFactory getKPSSLSocketFactory(boolean trustAll) {
		TrustManager tm;

		KeyStore trustStore = null;
		try {
			// True selects a TrustAllManager plus an empty BKS key store loaded with no stream or
			// password. False takes getCertCheckingTrustManager and leaves trustStore null.
			if (trustAll) {
				tm = new TrustAllManager();
				trustStore = KeyStore.getInstance("BKS");
				trustStore.load(null, null);
			} else {
				tm = getCertCheckingTrustManager();
			}
			return new TlsSocketFactory(trustStore, tm);
		} catch (Exception e) {
			KaiserLogComponentProvider.getKaiserDeviceLog().e("NetworkSecurityUtil", e.toString());
			// After logging, every failure becomes an AssertionError, so this method either
			// returns a factory or throws, never returning null.
			throw new AssertionError(e);
		}
	}

	/* Socket factory on a TLSv1.2 context that enables all protocols
	 * supported by each socket it creates.
	 */
	public static class TlsSocketFactory extends SSLSocketFactory {
		/**
		 * One SSLContext per factory, shared by every socket that factory creates.
		 */
		public SSLContext ssllContext;
		
		public TlsSocketFactory(KeyStore truststore, TrustManager tm) throws NoSuchAlgorithmException, 
		KeyManagementException, KeyStoreException, UnrecoverableKeyException {
			ssllContext = SSLContext.getInstance("TLSv1.2");
			// Null key managers and a null SecureRandom leave those to the provider's defaults.
			// The single trust manager passed in decides which server chains are accepted.
			ssllContext.init(null, new TrustManager[]{tm}, null);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
		throws IOException {
			// Every createSocket overload takes the same two steps. It creates the socket through
			// the context's socket factory with the same arguments, then widens its protocols via
			// enableTlsProtocols.
			Socket soc = ssllContext.getSocketFactory().createSocket(socket, host, port, autoClose);
			return enableTlsProtocols(soc);
		}

		@Override
		public Socket createSocket() throws IOException {
			Socket soc = ssllContext.getSocketFactory().createSocket();
			return enableTlsProtocols(soc);
		}

		@Override
		public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
			Socket soc = ssllContext.getSocketFactory().createSocket(host, port);
			return enableTlsProtocols(soc);
		}

		@Override
		public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
		throws IOException, UnknownHostException {
			Socket soc = ssllContext.getSocketFactory().createSocket(host, port, localHost, localPort);
			return enableTlsProtocols(soc);
		}

		@Override
		public Socket createSocket(InetAddress host, int port) throws IOException {
			Socket soc = ssllContext.getSocketFactory().createSocket(host, port);
			return enableTlsProtocols(soc);
		}

		@Override
		public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
		throws IOException {
			Socket soc = ssllContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
			return enableTlsProtocols(soc);
		}
		
		@Override
		public String[] getDefaultCipherSuites() {
			// The cipher suite lists come unchanged from the context's socket factory.
			return ssllContext.getSocketFactory().getDefaultCipherSuites();
		}
		
		@Override
		public String[] getSupportedCipherSuites() {
			return ssllContext.getSocketFactory().getSupportedCipherSuites();
		}
		
		public final Socket enableTlsProtocols(Socket soc) {
			try {
				// Only SSLSocket instances are changed, with their enabled list set to everything
				// the socket supports. Other sockets and null pass through as they are.
				if (soc != null && soc instanceof SSLSocket) {
					((SSLSocket) soc).setEnabledProtocols(((SSLSocket) soc).getSupportedProtocols());
				}
			} catch (IllegalArgumentException e) {
				// A rejection is logged at debug level, and the socket keeps its default protocols
				// and is still returned.
				KaiserLogComponentProvider.getKaiserDeviceLog().d("NetworkSecurityUtil", "Failed to enable all " +
				"the supported network protocols. Falling back to protocols enabled by   " +
				"default by android operating system", e);
			}
			return soc;
		}
	}
	
	
	/**
	 * Wraps the first X509TrustManager from the platform's default-algorithm TrustManagerFactory
	 * and forwards all three checks to it.
	 */
	public static class CertCheckingTrustManager implements X509TrustManager {
		public X509TrustManager delegate;

		public CertCheckingTrustManager(KeyStore keyStore) {
			TrustManagerFactory tmf;
			try {
				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// Initialising with a null key store uses the factory's default trust store, while
				// a loaded store limits trust to that store's certificates.
				tmf.init(keyStore);
				if (tmf.getTrustManagers().length == 0) {
	                throw new NoSuchAlgorithmException("Trust manager not available");
	            }
				this.delegate = this.findX509TrustManager(tmf);

				if (this.delegate == null) {
					throw new IllegalStateException("Couldn't find X509TrustManager");
				}
			} catch (NoSuchAlgorithmException | KeyStoreException e) {
				// Both checked exceptions, including the empty-list one thrown above, are only
				// logged as warnings. The IllegalStateException for a missing X509 manager is not
				// caught here and reaches the caller.
				KaiserLogComponentProvider.getKaiserDeviceLog().w("NetworkSecurityUtil",e);
			}
		}

		/**
		 * Scans the managers in factory order and returns the first X509TrustManager, or null if
		 * there is none.
		 */
		public X509TrustManager findX509TrustManager(TrustManagerFactory tmf) {
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
			return null;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
		throws CertificateException {
			// A chain that the delegate rejects surfaces as the delegate's CertificateException.
			this.delegate.checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
		throws CertificateException {
			this.delegate.checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return this.delegate.getAcceptedIssuers();
		}

	}


}
