/*
 * Builds a RequestDispatcher backed by an OkHttpRequestClient. DefaultDispatcherBuilder collects
 * cache, TLS, pinning, cookie, debug and redirect settings, and the dispatcher's constructor reads
 * them through the builder's static getters to create its client once. Every makeRequest then goes
 * straight to that client. Both redirect flags default to true; the other settings stay null or
 * false unless set through the public fields or setters before build().
 */
package org.kp.kpnetworking.dispatcher;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.kp.kpnetworking.httpclients.AbstractHttpClient;
import org.kp.kpnetworking.httpclients.okhttp.OkHttpRequestClient;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.response.NetworkResponse;
import org.kp.kpsecurity.certificates.PinningMode;

public class DefaultDispatcher implements RequestDispatcher {

    /**
     * Created once in the constructor; nothing in this class replaces it, though the field is
     * public.
     */
    public AbstractHttpClient httpClient;

    public DefaultDispatcher(DefaultDispatcherBuilder builder) {
        // Values are read here, so changing builder fields afterwards does not affect this
        // dispatcher's client. The argument order must match the client constructor, since the
        // four trailing booleans are told apart only by position.
        httpClient = new OkHttpRequestClient(
                DefaultDispatcherBuilder.getCacheDirectory(builder),
                DefaultDispatcherBuilder.getCacheSize(builder),
                DefaultDispatcherBuilder.getTrustManager(builder),
                DefaultDispatcherBuilder.getSslSocketFactory(builder),
                DefaultDispatcherBuilder.getPinningMode(builder),
                DefaultDispatcherBuilder.getAssetManager(builder),
                DefaultDispatcherBuilder.isSupportCookies(builder),
                DefaultDispatcherBuilder.isDebugEnabled(builder),
                DefaultDispatcherBuilder.isFollowRedirects(builder),
                DefaultDispatcherBuilder.isFollowSslRedirects(builder));
    }

    /**
     * Passes the request to the underlying HTTP client and returns its response.
     *
     * @param requestConfig the request to perform
     * @return NetworkResponse
     */
    @Override
    public NetworkResponse makeRequest(@NonNull final BaseRequestConfig requestConfig) {
        // No retry, fallback or error mapping happens here; the client's result, or any exception
        // it throws, passes through unchanged.
        return (httpClient.makeRequest(requestConfig));
    }

    /**
     * Implementation of builder pattern for Default Dispatcher
     */
    public static class DefaultDispatcherBuilder {

        public AssetManager assetManager;
        public File cacheDirectory;
        /**
         * Boxed, so it stays null when no size is assigned and is passed on as null.
         */
        public Long cacheSize;
        public PinningMode pinningMode;
        public X509TrustManager trustManager;
        public SSLSocketFactory sslSocketFactory;
        public boolean supportCookies;
        public boolean debugEnabled;
        /**
         * Redirect following is on unless turned off, while the cookie and debug flags start off.
         */
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;

        public static AssetManager getAssetManager(DefaultDispatcherBuilder builder) {
            return builder.assetManager;
        }

        public static File getCacheDirectory(DefaultDispatcherBuilder builder) {
            return builder.cacheDirectory;
        }

        public static boolean isFollowRedirects(DefaultDispatcherBuilder builder) {
            return builder.followRedirects;
        }

        public static boolean isFollowSslRedirects(DefaultDispatcherBuilder builder) {
            return builder.followSslRedirects;
        }

        public static boolean isDebugEnabled(DefaultDispatcherBuilder builder) {
            return builder.debugEnabled;
        }

        public static Long getCacheSize(DefaultDispatcherBuilder builder) {
            return builder.cacheSize;
        }

        public static PinningMode getPinningMode(DefaultDispatcherBuilder builder) {
            return builder.pinningMode;
        }

        public static SSLSocketFactory getSslSocketFactory(DefaultDispatcherBuilder builder) {
            return builder.sslSocketFactory;
        }

        public static boolean isSupportCookies(DefaultDispatcherBuilder builder) {
            return builder.supportCookies;
        }

        public static X509TrustManager getTrustManager(DefaultDispatcherBuilder builder) {
            return builder.trustManager;
        }

        /**
         * Each call creates a new dispatcher with its own client; DispatcherRegistry keeps only
         * the first one it builds.
         */
        public DefaultDispatcher build() {
            return new DefaultDispatcher(this);
        }

        /**
         * This setter and the two below return nothing, so unlike setCustomCertificatePinning they
         * cannot be chained.
         */
        public void followRedirects(boolean redirect) {
            this.followRedirects = redirect;
        }

        public void followSslRedirects(boolean redirect) {
            this.followSslRedirects = redirect;
        }

        public void supportCookies(boolean supportCookies) {
            this.supportCookies = supportCookies;
        }

        /**
         * Sets both values in one call, so the trust manager and socket factory given to the
         * client come together. Either one may be null.
         */
        public DefaultDispatcherBuilder setCustomCertificatePinning(X509TrustManager trustManager, SSLSocketFactory sslSocketFactory) {
            this.trustManager = trustManager;
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

    }
}
