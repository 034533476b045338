/*
 * Implements the abstract client on OkHttp. The constructor builds one base OkHttpClient from
 * optional cache, TLS, certificate pinning, shared cookie jar, redirect and logging settings. Each
 * request method converts the config's headers and query params and builds an OkHttp Request whose
 * cache-control comes from the config. It then picks either the base client or a copy with
 * per-request timeouts and hands everything to RequestExecutor.callForResponse, together with the
 * pending-call queue and this object as CallFinishListener. onFinish removes a finished call from
 * that queue. Attachment methods accept either a string body or a prebuilt RequestBody, not both.
 */
package org.kp.kpnetworking.httpclients.okhttp;

import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.kp.kpnetworking.httpclients.AbstractHttpClient;
import org.kp.kpnetworking.httpclients.CallFinishListener;
import org.kp.kpnetworking.httpclients.RequestExecutor;
import org.kp.kpnetworking.request.AttachmentRequestConfig;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.response.NetworkResponse;
import org.kp.kpsecurity.certificates.CertificateHelper;
import org.kp.kpsecurity.certificates.CertificateUtility;
import org.kp.kpsecurity.certificates.PinningMode;

public class OkHttpRequestClient extends AbstractHttpClient implements CallFinishListener {

    public final OkHttpClient client;
    /**
     * Raw queue of PendingCall entries, passed to RequestExecutor with each request and pruned by
     * onFinish under this object's lock.
     */
    public final Queue pendingCalls;

    public OkHttpRequestClient(
            @Nullable File cacheDirectory,
            @Nullable Long cacheSize,
            @Nullable X509TrustManager trustManager,
            @Nullable SSLSocketFactory sslSocketFactory,
            @Nullable PinningMode pinningMode,
            @Nullable AssetManager assetManager,
            boolean useCookies,
            boolean useLogging,
            boolean isFollowRedirects,
            boolean followSSLRedirects) {

        // Starting from a fresh client's builder gives OkHttp defaults for every setting not
        // changed below.
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        this.pendingCalls = new LinkedList<PendingCall>();

        if (cacheDirectory != null) {
            //Use 10MB size as default cache size
            if (cacheSize == null) {
                cacheSize = 10L * 1024L * 1024L;
            }
            // Cache size is in bytes.
            clientBuilder.cache(new Cache(cacheDirectory, cacheSize));
        }

        // A custom socket factory is applied only when its trust manager is also given, because
        // OkHttp takes both together.
        if (trustManager != null && sslSocketFactory != null) {
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        // This runs after the custom factory above, so pinning replaces that factory when both are
        // configured. loadCertificates is called with assetManager before the pinning trust
        // manager is built for the given mode.
        if (pinningMode != null) {
            CertificateHelper.loadCertificates(assetManager);
            X509TrustManager pinningTrustManager = CertificateHelper.buildTrustManager(pinningMode);
            SSLContext sslContext = CertificateUtility.buildSSLContext(new TrustManager[]{pinningTrustManager});
            SSLSocketFactory sf = sslContext.getSocketFactory();
            clientBuilder.sslSocketFactory(sf, pinningTrustManager);
        }

        if (useCookies) {
            // Every client built with cookies enabled shares the single cookie jar, so cookies
            // stored through one client are sent by all of them.
            clientBuilder.cookieJar(OkHttpCookieJar.getInstance());
        }

        // With followRedirects off no redirect is followed; followSslRedirects only governs
        // redirects that switch between http and https.
        clientBuilder.followRedirects(isFollowRedirects);
        clientBuilder.followSslRedirects(followSSLRedirects);

        if (useLogging) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs the headers and full bodies of requests and responses.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(httpLoggingInterceptor);
        }

        // Built once; getOkHttpClientForRequest derives the per-request variants from it.
        this.client = clientBuilder.build();
    }

    public final Request buildGetRequest(BaseRequestConfig config, Headers headers, String url) {
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).headers(headers);
        // no-store keeps the response out of the cache, while no-cache makes OkHttp validate with
        // the server before using a cached copy. When both flags are true the CacheControl is
        // empty and the cache behaves normally. The other builders apply the same two rules.
        if( ! config.isCaching()) {
            cacheControlBuilder.noStore();
        }

        if( ! config.canBeRetrievedViaCache()) {
            cacheControlBuilder.noCache();
        }

        requestBuilder.cacheControl(cacheControlBuilder.build());
        return requestBuilder.build();
    }

    public final Request buildDeleteRequest(BaseRequestConfig config, Headers headers, String url){
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();

        RequestBody requestBody = null;
        // A DELETE without a body is built with delete(null), which sends no request body.
        if (config.getBody() != null) {
            requestBody = RequestBody.create(parseMediaType(headers), config.getBody());
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).headers(headers).delete(requestBody);
        if( ! config.isCaching()) {
            cacheControlBuilder.noStore();
        }

        if( ! config.canBeRetrievedViaCache()) {
            cacheControlBuilder.noCache();
        }

        requestBuilder.cacheControl(cacheControlBuilder.build());
        return requestBuilder.build();
    }

    public final Request buildPostRequest(BaseRequestConfig config, Headers headers, String url){
        Request.Builder requestBuilder = new Request.Builder();
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        requestBuilder.url(url).headers(headers);
        // With a null body post() is never called, so the builder keeps OkHttp's default
        // method, GET.
        if (config.getBody() != null) {
            requestBuilder.post(RequestBody.create(parseMediaType(headers), config.getBody()));
        }

        if( ! config.isCaching()) {
            cacheControlBuilder.noStore();
        }

        if( ! config.canBeRetrievedViaCache()) {
            cacheControlBuilder.noCache();
        }

        requestBuilder.cacheControl(cacheControlBuilder.build());
        return requestBuilder.build();
    }

    public final Request buildPostAttachmentRequest(AttachmentRequestConfig config, Headers headers,
                                               String url) {
        // The prebuilt RequestBody from the config is posted as given, with no Content-Type
        // parsing.
        RequestBody attatchmentRequestBody = config.getRequestBody();
        Request.Builder requestBuilder = new Request.Builder();

        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        requestBuilder.url(url).headers(headers).post(attatchmentRequestBody);
        if (!config.isCaching()) {
            cacheControlBuilder.noStore();
        }

        if (!config.canBeRetrievedViaCache()) {
            cacheControlBuilder.noCache();
        }

        requestBuilder.cacheControl(cacheControlBuilder.build());
        return requestBuilder.build();
    }

    public final Request buildPutRequest(BaseRequestConfig config, Headers headers, String url){
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        // The body's media type comes from the Content-Type header and defaults to JSON.
        RequestBody putRequestBody = RequestBody.create(parseMediaType(headers), config.getBody());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).headers(headers).put(putRequestBody);
        if( ! config.isCaching()) {
            cacheControlBuilder.noStore();
        }

        if( ! config.canBeRetrievedViaCache()) {
            cacheControlBuilder.noCache();
        }

        requestBuilder.cacheControl(cacheControlBuilder.build());
        return requestBuilder.build();
    }

    public final Request buildPutAttachmentRequest(AttachmentRequestConfig config, Headers headers,
                                              String url) {
        CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
        RequestBody putAttachmentRequestBody = config.getRequestBody();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).headers(headers).put(putAttachmentRequestBody);
        if( ! config.isCaching()) {
            cacheControlBuilder.noStore();
        }

        if (!config.canBeRetrievedViaCache()) {
            cacheControlBuilder.noCache();
        }

        requestBuilder.cacheControl(cacheControlBuilder.build());
        return requestBuilder.build();
    }

    public static MediaType jsonMediaType() {
        // requireNonNull turns an unexpected null from parsing the constant into an immediate
        // exception.
        return Objects.requireNonNull(MediaType.parse("application/json; charset=utf-8"));
    }

    public static MediaType parseMediaType(Headers headers) {
        // For example, a "text/plain" header yields text/plain, no header yields JSON UTF-8, and
        // an unparseable value throws IllegalArgumentException before any body is created.
        String contentTypeString = headers.get("Content-Type");
        if (contentTypeString == null) {
            return jsonMediaType();
        }

        MediaType mediaType = MediaType.parse(contentTypeString);
        if (mediaType == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "The %1$s with value %2$s could not be parsed into a MediaType. Is it a valid %1$s header?",
                            "Content-Type",
                            contentTypeString
                    )
            );
        }

        return mediaType;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public NetworkResponse getRequest(BaseRequestConfig baseRequestConfig) {
        // Params are appended to the URL as query parameters for every method, including the ones
        // that carry a body.
        Request okHttpRequest = buildGetRequest(
                baseRequestConfig,
                Headers.of(baseRequestConfig.getHeaders()),
                getUrlWithParamsAppended(baseRequestConfig.getParams(),baseRequestConfig.getUrl())
        );
        OkHttpClient okHttpClient = this.getOkHttpClientForRequest(baseRequestConfig);

        // callForResponse receives the pending queue and this object as the finish listener along
        // with the request and client.
        return RequestExecutor.callForResponse(baseRequestConfig,okHttpRequest,okHttpClient, this.pendingCalls, this);
    }

    @Override
    public NetworkResponse postRequest(BaseRequestConfig baseRequestConfig){
        Request okHttpRequest = buildPostRequest(baseRequestConfig,
                Headers.of(baseRequestConfig.getHeaders()),
                getUrlWithParamsAppended(baseRequestConfig.getParams(),baseRequestConfig.getUrl()));
        OkHttpClient okHttpClient = this.getOkHttpClientForRequest(baseRequestConfig);

        return RequestExecutor.callForResponse(baseRequestConfig,okHttpRequest,okHttpClient, this.pendingCalls, this);
    }

    @Override
    public NetworkResponse putRequest(BaseRequestConfig baseRequestConfig) {
        Request okHttpRequest = buildPutRequest(baseRequestConfig,
                Headers.of(baseRequestConfig.getHeaders()),
                getUrlWithParamsAppended(baseRequestConfig.getParams(),baseRequestConfig.getUrl()));
        OkHttpClient okHttpClient = this.getOkHttpClientForRequest(baseRequestConfig);

        return RequestExecutor.callForResponse(baseRequestConfig, okHttpRequest, okHttpClient, this.pendingCalls, this);
    }

    @Override
    public NetworkResponse deleteRequest(BaseRequestConfig baseRequestConfig) {
        Request okHttpRequest = buildDeleteRequest(baseRequestConfig,
                Headers.of(baseRequestConfig.getHeaders()),
                getUrlWithParamsAppended(baseRequestConfig.getParams(),baseRequestConfig.getUrl()));
        OkHttpClient okHttpClient = this.getOkHttpClientForRequest(baseRequestConfig);

        return RequestExecutor.callForResponse(baseRequestConfig, okHttpRequest, okHttpClient, this.pendingCalls, this);
    }

    @Override
    public NetworkResponse postAttatchmentRequest(BaseRequestConfig baseRequestConfig) {
        // The cast throws ClassCastException if the config is not an AttachmentRequestConfig.
        AttachmentRequestConfig attachReqConf = (AttachmentRequestConfig) baseRequestConfig;

        Headers okhttpHeaders = Headers.of(baseRequestConfig.getHeaders());
        String urlWithParamsAppended = getUrlWithParamsAppended(baseRequestConfig.getParams(),baseRequestConfig.getUrl());

        Request okhttpAttachmentRequest;
        // Setting both bodies is rejected before any request is built. A string body takes the
        // ordinary POST path with the header-derived media type; otherwise the prebuilt
        // RequestBody is posted.
        if( attachReqConf.getBody() != null && attachReqConf.getRequestBody() != null){
            throw new IllegalArgumentException("You can EITHER specify the RequestBody OR the body. Not both");
        } else if( baseRequestConfig.getBody() != null){
            okhttpAttachmentRequest = buildPostRequest(baseRequestConfig,okhttpHeaders,urlWithParamsAppended);
        } else{
            okhttpAttachmentRequest = buildPostAttachmentRequest(attachReqConf,okhttpHeaders,urlWithParamsAppended);
        }

        OkHttpClient okHttpClient = this.getOkHttpClientForRequest(baseRequestConfig);

        return RequestExecutor.callForResponse(baseRequestConfig,okhttpAttachmentRequest,okHttpClient,
                this.pendingCalls, this);
    }

    @Override
    public NetworkResponse putAttatchmentRequest(BaseRequestConfig baseRequestConfig) {
        AttachmentRequestConfig attachReqConf = (AttachmentRequestConfig) baseRequestConfig;

        Headers okhttpHeaders = Headers.of(baseRequestConfig.getHeaders());
        String urlWithParamsAppended = getUrlWithParamsAppended(baseRequestConfig.getParams(),baseRequestConfig.getUrl());

        Request okHttpAttachmentRequest;
        // Same rule as postAttatchmentRequest, using the PUT builders.
        if (attachReqConf.getBody() != null && attachReqConf.getRequestBody() != null) {
            throw new IllegalArgumentException("You can EITHER specify the RequestBody OR the body. Not both");
        } else if (baseRequestConfig.getBody() != null) {
            okHttpAttachmentRequest = buildPutRequest(baseRequestConfig,okhttpHeaders,urlWithParamsAppended);
        } else {
            okHttpAttachmentRequest = buildPutAttachmentRequest(attachReqConf,okhttpHeaders,urlWithParamsAppended);
        }
        OkHttpClient okHttpClient = this.getOkHttpClientForRequest(baseRequestConfig);

        return RequestExecutor.callForResponse(baseRequestConfig,okHttpAttachmentRequest,okHttpClient,
                this.pendingCalls, this);
    }

    public String getUrlWithParamsAppended(Map<String, String> params, String url) {
        Set paramKeys = params.keySet();
        // HttpUrl.parse returns null for a malformed or non-http(s) url, which makes the next line
        // throw NullPointerException.
        HttpUrl okHttpUrl = HttpUrl.parse(url);
        HttpUrl.Builder builder = okHttpUrl.newBuilder();
        Iterator param = paramKeys.iterator();

        while(param.hasNext()) {
            String key = (String)param.next();
            builder.addQueryParameter(key, params.get(key));
        }

        return builder.build().toString();
    }

    public OkHttpClient getOkHttpClientForRequest(BaseRequestConfig baseRequestConfig){
        // newBuilder copies the base client's settings and shares its connection pool and
        // dispatcher. All three timeouts are replaced together, in milliseconds. When the config
        // uses default timeouts, the base client is reused as it is.
        if( ! baseRequestConfig.hasDefaultTimeout()) {
            OkHttpClient.Builder builder = this.client.newBuilder();
            return builder.readTimeout(baseRequestConfig.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(baseRequestConfig.getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .connectTimeout(baseRequestConfig.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }else{
            return this.client;
        }
    }

    @Override
    public synchronized void onFinish(Call originalCall) {
        // Removes only the first pending entry whose call equals the finished one and then
        // returns; a call that is not in the queue leaves the queue unchanged. The lock serializes
        // this removal with other synchronized calls on this object.
        Iterator iterator = this.pendingCalls.iterator();

        while(true) {
            PendingCall pending;
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                pending = (PendingCall)iterator.next();
            } while(!originalCall.equals(pending.getCall()));

            iterator.remove();
            return;
        }
    }
}
