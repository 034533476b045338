package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A handle to one event stream, passed as sse to every Listener callback. Callbacks run on the
 * thread that handles the HTTP response, one event at a time. Returning false from onRetryError or
 * null from onPreRetry ends reconnection, and onClosed follows. onMessage fires only for events
 * that carried data. Its id is the latest one received, which may come from an earlier event.
 */
public interface ServerSentEvent {

    /**
     * Receives asynchronous events from a ServerSentEvent. Callbacks occur on a
     * background thread.
     */
    interface Listener {

        /**
         * Invoked upon connection to a ServerSentEvent source, indicating that it accepted the request.
         *
         * @param sse      The ServerSentEvent instance
         * @param response The Response from the server.
         */
        void onOpen(ServerSentEvent sse, Response response);

        /**
         * Invoked when an event has been received.
         *
         * @param sse     The ServerSentEvent that is the source of the event.
         * @param id      The last event ID if set, otherwise null.
         * @param type    The event type if set, otherwise "message".
         * @param message The message data.
         */
        void onMessage(ServerSentEvent sse, String id, String type, String message);

        /**
         * Invoked when an error has occurred, or when the connection is lost.
         *
         * @param sse       The ServerSentEvent that is sending the error.
         * @param throwable The error causing the failure, if known.
         * @param response  The Response if the error was caused by the server.
         * @return          true to attempt a reconnection.
         */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        /**
         * Invoked when a comment has been received.
         *
         * @param sse     The ServerSentEvent that is the source of the event.
         * @param comment The contents of the comment
         */
        void onComment(ServerSentEvent sse, String comment);

        /**
         * Invoked when the ServerSentEvent's retry time is set by the server.
         *
         * @param sse            The ServerSentEvent that received the retry timeout
         * @param milliseconds   the suggested retry time, in milliseconds.
         * @return               true to use the suggested retry time.
         */

        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /**
         * Invoked before a reconnection attempt.
         *
         * @param sse           The ServerSentEvent that is reconnecting.
         * @param originalReq   The original request made to the server.
         * @return              The request to use for the reconnection, or null to stop retrying.
         */
        Request onPreRetry(final ServerSentEvent sse, final Request originalReq);

        /**
         * Invoked when the ServerSentEvent has been closed and will no longer attempt to connect.
         *
         * @param sse   The ServerSentEvent that has closed.
         */
        void onClosed(ServerSentEvent sse);
    }

    /**
     * Stops the stream; no reconnection follows.
     */
    void close();
}
