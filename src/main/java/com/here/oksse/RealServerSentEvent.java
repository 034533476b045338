/*
 * Runs one server-sent event stream over OkHttp. connect builds a GET call with event-stream
 * headers and enqueues it; EventReader then reads a successful response line by line on the
 * callback thread and passes completed events to the Listener. Read errors and the end of the
 * stream go to handleFailure, where retry asks the listener whether to reconnect, waits retryTime
 * and enqueues a new call. lastEventId and retryTime are shared between the reader and the
 * reconnect logic.
 */
package com.here.oksse;

import com.dynatrace.android.callback.OkCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

public class RealServerSentEvent implements ServerSentEvent {

    public final Listener listener;
    public final Request request;
    public OkHttpClient client;
    public Call call;
    /**
     * Starts at 3000 ms; a server retry field can replace it if the listener accepts.
     */
    public long retryTime = TimeUnit.SECONDS.toMillis(3);
    public String lastEventId;
    /**
     * Applied to the response body's source; 0 means no timeout in Okio.
     */
    public long readTimeoutMillis = 0L;
    public EventReader reader;

    public RealServerSentEvent(Request request, Listener listener) {
        // Non-GET requests fail here, before any call exists.
        if (!"GET".equals(request.method())) {
            throw new IllegalArgumentException("Request must be GET: " + request.method());
        }
        this.request = request;
        this.listener = listener;
    }

    public void close() {
        // Cancelling the current call stops both the read loop and any pending retry, since both
        // check isCanceled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void connect(OkHttpClient client) {
        // The client must be stored first because createCall throws AssertionError without one.
        this.client = client;
        createCall(request);
        enqueueCall();
    }

    public final void enqueueCall() {
        // The OkCallback enter and exit calls bracket each callback, and exit sits in finally so
        // it runs even when handling throws.
        OkCallback.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkCallback.onFailure_enter(call, e);
                try {
                    handleFailure(e, null);
                } finally {
                    OkCallback.onFailure_exit();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OkCallback.onResponse_enter(call, response);
                try {
                    // A successful response stays open for the read loop; a failed one is closed
                    // after handleFailure, and its message becomes the IOException text.
                    if (response.isSuccessful()) {
                        handleResponse(response);
                    } else {
                        try {
                            handleFailure(new IOException(response.message()), response);
                        } finally {
                            response.close();
                        }
                    }
                } finally {
                    OkCallback.onResponse_exit();
                }
            }
        });
    }

    public final void handleFailure(Throwable throwable, Response response) {
        // onClosed fires before the call is cancelled, and only when no retry was scheduled.
        if (!retry(throwable, response)) {
            listener.onClosed(this);
            close();
        }
    }

    /**
     * Blocks the callback thread for the life of the stream; the loop ends when close cancels the
     * call or readNextLine fails, and a failure has already been passed to handleFailure.
     */
    public final void handleResponse(Response response) {
        reader = new EventReader(response.body().source());
        reader.setReadTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        listener.onOpen(this, response);
        // Keep reading lines until the call is cancelled or reading fails
        while (call != null && !call.isCanceled() && reader.readNextLine()) {}
    }

    public final void createCall(Request request) {
        if (client == null) {
            throw new AssertionError("Client is null");
        }
        // header replaces any earlier value; an Accept-Encoding header that is present, even
        // empty, stops OkHttp from requesting gzip on its own.
        Request.Builder builder = request.newBuilder()
                .header("Accept-Encoding", "")
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        // Sends the id from the last id field, so a reconnection can resume after it.
        if (lastEventId != null) {
            builder.header("Last-Event-Id", lastEventId);
        }
        call = client.newCall(builder.build());
    }

    public final boolean retry(Throwable throwable, Response response) {
        // Retries only if the thread is not interrupted, the call is not cancelled and the
        // listener agrees; onPreRetry then supplies the request, and null ends retrying.
        if (!Thread.currentThread().isInterrupted()
                && !call.isCanceled()
                && listener.onRetryError(this, throwable, response)) {

            Request newRequest = listener.onPreRetry(this, request);
            if (newRequest != null) {
                createCall(newRequest);
            } else {
                return false;
            }
            try {
                Thread.sleep(retryTime);
            } catch (InterruptedException e) {
                return false;
            }
            // call now refers to the new call, so a close during the sleep cancels it and prevents
            // enqueueing.
            if (!Thread.currentThread().isInterrupted() && !call.isCanceled()) {
                enqueueCall();
                return true;
            }
        }
        return false;
    }

    public class EventReader {

        public final BufferedSource source;
        /**
         * A retry value counts only if it consists entirely of decimal digits.
         */
        public final Pattern retryPattern = Pattern.compile("^[\\d]+$");
        public StringBuilder data = new StringBuilder();
        public String eventType = "message";

        public EventReader(BufferedSource source) {
            this.source = source;
        }

        public void setReadTimeout(long timeout, TimeUnit unit) {
            if (source != null) {
                source.timeout().timeout(timeout, unit);
            }
        }

        public final void dispatchEvent() {
            // Empty data dispatches nothing and leaves eventType as set.
            if (data.length() == 0) {
                return;
            }
            String dataString = data.toString();
            // Each data line appends a newline; lines "data: a" and "data: b" give "a\nb\n", which
            // is sent as "a\nb".
            if (dataString.endsWith("\n")) {
                dataString = dataString.substring(0, dataString.length() - 1);
            }
            listener.onMessage(RealServerSentEvent.this, lastEventId, eventType, dataString);
            data.setLength(0);
            eventType = "message";
        }

        public final void processField(String field, String value) {
            if ("data".equals(field)) {
                data.append(value).append('\n');
            } else if ("id".equals(field)) {
                lastEventId = value;
            } else if ("event".equals(field)) {
                eventType = value;
            } else if ("retry".equals(field)) {
                if (retryPattern.matcher(value).matches()) {
                    long retry = Long.parseLong(value);
                    if (listener.onRetryTime(RealServerSentEvent.this, retry)) {
                        retryTime = retry;
                    }
                }
            }
        }

        public final void processLine(String line) {
            if (line == null || line.isEmpty()) {
                dispatchEvent();
            } else {
                int colonIndex = line.indexOf(':');
                // A line that starts with a colon is a comment: the colon is dropped and the rest
                // trimmed.
                if (colonIndex == 0) {
                    listener.onComment(RealServerSentEvent.this, line.substring(1).trim());
                } else if (colonIndex != -1) {
                    String field = line.substring(0, colonIndex);
                    int valueIndex = colonIndex + 1;
                    // Only one leading space is removed: "data:  x" yields the value " x", and
                    // "data:" yields "".
                    String value = (valueIndex < line.length()) ? line.substring(line.charAt(valueIndex) == ' ' ? valueIndex + 1 : valueIndex) : "";
                    processField(field, value);
                } else {
                    processField(line, "");
                }
            }
        }

        public boolean readNextLine() {
            try {
                // readUtf8LineStrict throws EOFException when the stream ends, which reaches
                // handleFailure like any other read error.
                String line = source.readUtf8LineStrict();
                processLine(line);
                return true;
            } catch (IOException e) {
                handleFailure(e, null);
                return false;
            }
        }
    }
}
