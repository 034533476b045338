/*
 * Carries a failed request's error category, user-facing text and optional underlying exception.
 * Factory methods build one for a lost connection or from an HTTP status code, resolving the text
 * from Android string resources, and isNoInternetConnectionError recognises the no-connection
 * case.
 */
package org.kp.m.network;

import android.content.Context;

import java.net.HttpURLConnection;

/**
 * Represents an HTTP error.
 */
public class HttpError {
  public final HttpErrorCode code;
  public final String description;
  public final Throwable cause;

  public HttpError(HttpErrorCode code, String description) {
    this(code, description, null);
  }

  public HttpError(HttpErrorCode code, String description, Throwable cause) {
    this.code = code;
    this.description = description;
    this.cause = cause;
  }

  /**
   * Its description is the exact text that isNoInternetConnectionError also accepts.
   */
  public static HttpError getHtpErrorWithNoConnection() {
    return new HttpError(HttpErrorCode.NO_INTERNET, "No internet connection");
  }

  /**
   * Needs a Context to resolve the message string. Example: 403 gives FORBIDDEN with the
   * http_forbidden text; a code with no branch, such as 418, falls to SYSTEM_ERROR with the same
   * text as 503.
   */
  public static HttpError getHttpErrorWith(Context arg, int statusCode) {
    HttpError networkError;
    if (HttpURLConnection.HTTP_FORBIDDEN == statusCode) {
      networkError = new HttpError(HttpErrorCode.FORBIDDEN, arg.getString(
          R.string.http_forbidden));
    } else if (HttpURLConnection.HTTP_UNAVAILABLE == statusCode) {
      networkError = new HttpError(HttpErrorCode.SYSTEM_ERROR, arg.getString(
          R.string.http_unavailable));
    } else if (HttpURLConnection.HTTP_INTERNAL_ERROR == statusCode) {
      networkError = new HttpError(HttpErrorCode.VORDEL_ERROR, arg.getString(
          R.string.http_internal_error));
    } else if (HttpURLConnection.HTTP_PRECON_FAILED == statusCode) {
      networkError = new HttpError(HttpErrorCode.PRECONDITION_FAIL, arg.getString(
          R.string.http_bad_request));
    } else if (HttpURLConnection.HTTP_BAD_METHOD == statusCode) {
      networkError = new HttpError(HttpErrorCode.METHOD_UNSUPPORTED, arg.getString(
          R.string.http_method_not_supported));
    } else if (HttpURLConnection.HTTP_UNAUTHORIZED == statusCode) {
      networkError = new HttpError(HttpErrorCode.UNAUTHORIZED, arg.getString(
          R.string.http_unauthorized));
    } else if (HttpURLConnection.HTTP_NOT_FOUND == statusCode) {
      networkError = new HttpError(HttpErrorCode.NOT_FOUND, arg.getString(
          R.string.http_resource_not_found));
    } else if (HttpURLConnection.HTTP_PARTIAL == statusCode) {
      networkError = new HttpError(HttpErrorCode.PARTIAL_RESPONSE, arg.getString(
          R.string.http_partial_response));
    } else if (HttpURLConnection.HTTP_BAD_REQUEST == statusCode) {
      networkError = new HttpError(HttpErrorCode.INVALID_REQUEST, arg.getString(
          R.string.http_internal_error));
    } else {
      networkError = new HttpError(HttpErrorCode.SYSTEM_ERROR, arg.getString(
          R.string.http_unavailable));
    }
    return networkError;
  }

  /**
   * Returns false for null; an error built with the no-connection description counts even when its
   * code differs.
   */
  public static boolean isNoInternetConnectionError(HttpError error) {
    return error != null && (error.code == HttpErrorCode.NO_INTERNET
        || "No internet connection".equals(error.description));
  }

  public Throwable getCause() {
    return cause;
  }

  public HttpErrorCode getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Example: HttpError[code=NO_INTERNET, description="No internet connection"]; the cause's
   * message is added only when a cause is set.
   */
  @Override public String toString() {
    StringBuilder stack = new StringBuilder().append("HttpError[")
        .append("code=")
        .append(code)
        .append(", description=\"")
        .append(description)
        .append('"');

    if (cause != null) {
      stack.append(", cause=\"").append(getCause().getMessage()).append('"');
    }

    return stack.append(']').toString();
  }
}
