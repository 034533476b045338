package com.brivitra.patientengagement.core.webservice;

import android.os.AsyncTask;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.processor.RequestBody2;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Collects URL, headers, parameters and processors, and is itself the RequestContentHandler the
 * WebRequestTask reads. getQueryParams, getRequestLength, hasPostBody, populateRequestContent and
 * handleResponseContent need the matching processor set first, as they call it without checks.
 */
public class HttpWebServiceRequest implements WebServiceRequest, RequestContentHandler {
    public String url;
    public boolean useCustomExecutor;

    public RequestBody2 requestProcessor;
    public ResponseProcessor responseProcessor;
    public HashMap headers;
    public HashMap parameters;
    public boolean refreshableOrganizationLink;
    public ErrorListener errorListener;
    public CompleteListener completeListener;
    public String authorization;
    public String userAgent;

    public static ThreadPoolExecutor threadPool;
    /**
     * A community link counts as failed when its status is anything other than this value.
     */
    public final int linkStatusConnected = 1;

    /**
     * Set to a fresh list on every response, and null until the first one is handled.
     */
    public List communityLinks;
    public final String linkStatusHeader = "COMMUNITY_LINK_STATUS";
    public final String headerSeparator = "~";
    public final String communityLinkHeader = "X-Epic-H2G-CommunityLinkHeader";

    /**
     * Creates a new instance for the HttpWebServiceRequest
     *
     * @param customExecutor whether to run on the custom thread pool instead of AsyncTask's default executor
     */
    public HttpWebServiceRequest(boolean customExecutor) {
        useCustomExecutor = customExecutor;
        parameters = new HashMap();
        headers = new HashMap();
    }

    /**
     * Describes a thread pool executor of the HTTPWebServiceRequests
     *
     * @return the custom thread pool executor
     */
    public static Executor getCustomThreadPoolExecutor() {
        // Created once and shared by all instances that ask for the custom executor.
        if (threadPool == null) {
            ThreadPoolExecutor existingExecutor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            // The keep-alive only affects threads above the core size. Core and max are both 10,
            // so it has no effect here.
            long keepAlive = existingExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS);
            int corePoolSize = 10;
            int maxPoolSize = 10;

            // The queue is unbounded, so at most 10 requests run at once and any further requests
            // wait instead of being rejected.
            BlockingQueue workQueue = new LinkedBlockingQueue<Runnable>();
            threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAlive, TimeUnit.MILLISECONDS, workQueue);
        }

        return threadPool;
    }

    /**
     * Sets whether the request uses a refreshible link to an organization
     *
     * @param b the boolean value
     */
    public final void setRefreshableOrganizationLink(boolean b) {
        refreshableOrganizationLink = b;
    }

    /**
     * Adds a given header to the request
     *
     * @param key    the unique key for the header
     * @param header the header to add to the request
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest addHeader(String key, String header) {
        // A null, empty or whitespace key and a null value are dropped silently. An empty value is
        // kept, and a repeated key replaces the earlier value.
        if (!StringUtils2.isNullOrWhiteSpace(key) && header != null) {
            headers.put(key, header);
        }
        return this;
    }

    /**
     * Adds a parameters based on its unique key
     *
     * @param key       the key for the parameter
     * @param parameter the actual parameter
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest addParameter(String key, Object parameter) {
        // Null keys and values are accepted, and a repeated key replaces the earlier value.
        parameters.put(key, parameter);
        return this;
    }

    /**
     * Describes the organizations that failed the HttpWebServiceRequest
     *
     * @return the failed organizations of the request
     */
    public List<PEOrganizationInfo> getFailedOrganizations() {
        // Call only after handleResponseContent has run, because communityLinks is null until
        // then.
        List<PEOrganizationInfo> failed = new ArrayList<PEOrganizationInfo>();
        for (PEOrganizationInfo org : (List<PEOrganizationInfo>) communityLinks) {
            if (org.getLinkStatus() != linkStatusConnected) {
                failed.add(org);
            }
        }
        return failed;
    }

    /**
     * Describes a string representation of the query params from the RequestBody
     *
     * @return the string representation of the query params
     */
    @Override
    public String getQueryParams() {
        return requestProcessor.getQueryParams();
    }

    /**
     * Builds the HTTP headers for the request
     *
     * @return the request headers
     */
    @Override
    public HashMap<String, String> getRequestHeaders() {
        // Standard headers go in first and custom headers last, so a custom header with the same
        // key replaces a standard one. Keys are case-sensitive, so "Content-Type" would sit
        // alongside "Content-type" rather than replace it.
        HashMap<String, String> headers = new HashMap<String, String>();

        if (requestProcessor != null) {
            headers.put("Content-type", requestProcessor.getMimeType());
        }
        if (responseProcessor != null) {
            headers.put("Accept", responseProcessor.getMimeType());
        }
        if (authorization != null) {
            headers.put("Authorization", authorization);
        }
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }

        // add list of custom headers
        for (String key : (Set<String>) this.headers.keySet()) {
            headers.put(key, (String) this.headers.get(key));
        }


        return headers;
    }

    /**
     * Describes the length of the request in bytes
     *
     * @return the length of the request in bytes
     */
    @Override
    public long getRequestLength() {
        return requestProcessor.getRequestLength();
    }

    /**
     * Retrieves the URL endpoint that is linked to the webpage that is being requested
     *
     * @return the URL
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Reads the community link status headers when the organization supports it, then passes the content
     * to the response processor
     *
     * @param responseContent An InputStream object with the response content
     * @param fields          A map with the header field values
     * @return the processed response
     * @throws WebServiceException
     */
    @Override
    public Object handleResponseContent(InputStream responseContent, Map<String, List<String>> fields)
            throws WebServiceException {
        // Reset before anything else, so links from a previous response never carry over, even
        // when the feature check below fails.
        communityLinks = new ArrayList<PEOrganizationInfo>();

        OrganizationContext context = SessionManager.get().getContext();
        IPEOrganization org = context != null ? context.getOrganization() : null;

        // Falls back to the restricted access organization when the session has no organization.
        if(org == null) {
            IAuthenticationComponentAPI api = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

            if(api != null) {
                org = api.getCurrentRestrictedAccessOrganization();
            }
        }
        // When the feature is unavailable, the refreshable link flag keeps whatever value it had
        // before.
        if(org != null && org.isFeatureAvailable(SupportedFeature.HAPPY_TOGETHER)) {
            List<String> communityStatuses = fields.get(linkStatusHeader);

            if (communityStatuses != null && communityStatuses.size() > 0) {
                // Only the first value of the status header is read, split on "~", and the entry
                // equal to the community link header name is skipped. For example,
                // "<communityLinkHeader>~A~B" yields two organizations, A and B.
                for (String item : communityStatuses.get(0).split(headerSeparator)) {
                    if (!(item.equals(communityLinkHeader))) {
                        communityLinks.add(new PEOrganizationInfo(item));
                    }
                }
            }

            List<String> hasDxRLink = fields.get("COMMUNITY_HAS_DXR_LINK");
            // True only when the first header value equals "true" in any letter case. A missing,
            // empty or blank value gives false.
            boolean isDxRLinkAvailable = hasDxRLink != null && hasDxRLink.size() > 0 && !StringUtils2.isNullOrWhiteSpace(hasDxRLink.get(0)) &&
                    hasDxRLink.get(0).equalsIgnoreCase("true");
            setRefreshableOrganizationLink(isDxRLinkAvailable);
        }

        // Link headers are read before the body is processed, so failed organizations are already
        // known when the response is handed on.
        return responseProcessor.getResponse(responseContent, fields);
    }

    /**
     * Determines whether the request as a post body object associated with it
     *
     * @return true or false depending on the existence of a post body
     */
    @Override
    public boolean hasPostBody() {
        return requestProcessor.hasPostBody();
    }

    /**
     * Determines whether the instance of the HttpWebServiceRequest has a refreshable organization link
     *
     * @return true or false depending on its existence
     */
    public boolean hasRefreshableOrganizationLink() {
        return refreshableOrganizationLink;
    }

    /**
     * Describes an event that occurs when the HttpWebServiceRequest is complete
     * In this case, it calls the listener parameter with the complete method
     *
     * @param obj results of the HttpWebServiceRequest
     */
    @Override
    public void onComplete(Object response) {
        if (completeListener != null) {
            completeListener.onWebServiceComplete(response);
        }
    }

    /**
     * Describes an event that occurs when the HttpWebServiceRequest has a result as an error
     * In this case, it calls the listener parameter with the error method
     *
     * @param error the error contained in the event
     */
    @Override
    public void onError(WebServiceException error) {
        if (errorListener != null) {
            errorListener.onWebServiceError(error);
        }
    }

    /**
     * Describes the content of the post object as a byte array writable to an OutputStream
     *
     * @param byteOutput Outputstream that defines this content
     * @throws WebServiceException returns an error during processing the post object
     */
    @Override
    public void populateRequestContent(OutputStream byteOutput) throws WebServiceException {
        requestProcessor.setPostContent(byteOutput);
    }

    /**
     * Starts a WebRequestTask for this request, on the custom thread pool if requested
     */
    @Override
    public void run() {
        // Parameters reach the request body only here, so parameters added after run() are not
        // handed over by this call.
        setupRequestProcessor();

        WebRequestTask asyncTask = new WebRequestTask();
        // Without the custom executor, AsyncTask.execute uses AsyncTask's default executor.
        if (useCustomExecutor) {
            asyncTask.executeOnExecutor(getCustomThreadPoolExecutor(), this);

        } else {
            asyncTask.execute(this);
        }
    }

    /**
     * Modifies the instance of HttpWebServiceRequest, with an authorization string
     *
     * @param authorization the authorization string that will be added to the request
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest setAuthorization(String authorization) {
        this.authorization = authorization;
        return this;
    }

    /**
     * Modifies the instance of HttpWebServiceRequest with a completeListener as a parameter
     *
     * @param completeListener the completion event listener
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    /**
     * Modifies the instance of HttpWebServiceRequest with an error event attached to it
     *
     * @param errorListener the error event listener
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * Modifies the instance of the HttpWebServiceRequest with an addition of requestProcessor object
     *
     * @param requestProcessor the instance of the RequestBody2 that signifies the request parameters
     * @return the modified instance of the HttpWebServiceRequest
     */
    @Override
    public WebServiceRequest setRequestProcessor(RequestBody2 requestProcessor) {
        this.requestProcessor = requestProcessor;
        return this;
    }

    /**
     * Modifies the instance of the HttpWebServiceRequest with an addition of responseProcessor object
     *
     * @param responseProcessor the instance of the ResponseProcessor that signifies the response parameters
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest setResponseProcessor(ResponseProcessor responseProcessor) {
        this.responseProcessor = responseProcessor;
        return this;
    }

    /**
     * Modifies the instance of the HttpWebServiceRequest with an addition of a URL string that is explicitly the address of the request
     *
     * @param url the URL string
     * @return the modified instance of the HttpWebServiceRequest
     */
    public WebServiceRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Modifies the instance of the HttpWebServiceRequest with an user agent string that allows the client to self identtify when requesting a page
     *
     * @param userAgent the user agent string
     * @return the modified instance of the HttpWebServiceRequest
     */
    @Override
    public WebServiceRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * Passes the collected parameters to the request processor
     */
    public void setupRequestProcessor() {
        if (requestProcessor != null && parameters != null) {
            requestProcessor.setRequestParameters(parameters);
        }
    }
}
