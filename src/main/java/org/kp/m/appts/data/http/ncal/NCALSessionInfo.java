package org.kp.m.appts.data.http.ncal;

import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds one mutable SessionIdentity per instance. Its fields supply the headers for each call, and
 * demographic and end-session calls reset it.
 */
public class NCALSessionInfo {
    public SessionIdentity identity;

    public NCALSessionInfo() {
        identity = new SessionIdentity();
    }

    /**
     * setSessionData stores the session cookie, the contextId and the MRN.
     *
     * @param cookie - The cookie sent as the X-dpCookie header
     * @param value  - The contextId
     * @param mrn    - The MRN sent as the X-mrn header
     */
    public void setSessionData(String cookie, String value, String mrn) {
        // Only the cookie, contextId and MRN are replaced here; encodedContext and integrationId
        // keep whatever they held before.
        identity.setContextId(value);
        identity.setDPCookie(cookie);
        identity.setMrn(mrn);
    }

    /**
     * addHeadersToRequest adds the session-specific headers for the given task type to the
     * request.
     *
     * @param request - Request object the headers are added to.
     * @param type    - Type of the request
     */
    public void addHeadersToRequest(TimeoutRequestConfig request, TaskType type,
                                    String emptyBodyJson, KaiserDeviceLog log) {
        KaiserDeviceLog kdLog = log;
        TimeoutRequestConfig task = request;
        // A null type throws NullPointerException at this switch, before any header is added or
        // the log line runs.
        switch (type) {
            case GetDemographicTask:
                // Clear the session identity
                clearIdentity(identity);
                break;
            case EndSessionTask:
                // The headers must be added before clearIdentity below. Every add helper skips
                // null fields, so clearing first would send none of them.
                addEncodedContextHeader(request, identity);
                addDPCookieHeader(request, identity);
                addCtxIdHeader(request, identity);
                addContextIdHeader(request, identity);
                // Clear the session identity once its headers are added
                clearIdentity(identity);
                break;
            case CancelTask:
                // The contextId goes out twice, as X-ctxId and X-contextId, along with X-mrn but
                // no cookie. The identity is kept for later calls.
                addCtxIdHeader(request, identity);
                addMrnHeader(task, identity);
                addContextIdHeader(request, identity);
                break;
            case NormalTask:
                // Normal calls carry only the cookie.
                addDPCookieHeader(request, identity);
                break;
            default:
                break;
        }
        // This runs for every type, including the default branch that adds nothing.
        kdLog.v("NCalTaskHelper", "NCal Task call type: " + type);
    }

    /**
     * addCtxIdHeader - adds the contextId as the X-ctxId header
     *
     * @param request - object to be sent over the network
     */
    public final void addCtxIdHeader(TimeoutRequestConfig request, SessionIdentity identity) {
        // Each add helper omits the header when its field is null, so a missing value is never
        // sent. An empty string is still sent.
        if (identity.getContextId() != null) {
            request.addHeader("X-ctxId", identity.getContextId());
        }
    }

    /**
     * addContextIdHeader - adds the contextId as the X-contextId header
     *
     * @param request - object to be sent over the network
     */
    public final void addContextIdHeader(TimeoutRequestConfig request, SessionIdentity identity) {
        if (identity.getContextId() != null) {
            request.addHeader("X-contextId", identity.getContextId());
        }
    }

    /**
     * addEncodedContextHeader - adds the encoded context as the X-apptContext header
     *
     * @param request - object to be sent over the network
     */
    public final void addEncodedContextHeader(TimeoutRequestConfig request, SessionIdentity identity) {
        if (identity.getEncodedContext() != null) {
            request.addHeader("X-apptContext", identity.getEncodedContext());
        }
    }

    public final void addDPCookieHeader(TimeoutRequestConfig request, SessionIdentity identity) {
        if (identity.getDPCookie() != null) {
            request.addHeader("X-dpCookie", identity.getDPCookie());
        }
    }

    public final void addMrnHeader(TimeoutRequestConfig request, SessionIdentity identity) {
        if (identity.getMrn() != null) {
            request.addHeader("X-mrn", identity.getMrn());
        }
    }

    /**
     * All five fields are reset, but the same object is kept, so anyone holding it through
     * getIdentity sees the cleared values.
     */
    public final void clearIdentity(SessionIdentity identity) {
        identity.setDPCookie(null);
        identity.setEncodedContext(null);
        identity.setIntegrationId(null);
        identity.setContextId(null);
        identity.setMrn(null);
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing NCALSessionInfo.
     */
    public class SessionIdentity {
        public String dpCookie;
        public String contextId;
        public String encodedContext;
        public String integrationId;
        public String mrn;

        public SessionIdentity() {
            dpCookie = null;
            contextId = null;
            encodedContext = null;
            integrationId = null;
            mrn = null;
        }

        public String getContextId() {
            return contextId;
        }

        public String getDPCookie() {
            return dpCookie;
        }

        public String getEncodedContext() {
            return encodedContext;
        }

        public String getMrn() {
            return mrn;
        }

        public void setContextId(String contextId) {
            this.contextId = contextId;
        }

        public void setDPCookie(String cookie) {
            this.dpCookie = cookie;
        }

        public void setEncodedContext(String apptContext) {
            this.encodedContext = apptContext;
        }

        public void setIntegrationId(String integrationId) {
            this.integrationId = integrationId;
        }

        public void setMrn(String mrn) {
            this.mrn = mrn;
        }
    }

    public SessionIdentity getIdentity() {
        return identity;
    }

    public enum TaskType {
        GetDemographicTask,
        NormalTask,
        EndSessionTask,
        CancelTask
    }
}
