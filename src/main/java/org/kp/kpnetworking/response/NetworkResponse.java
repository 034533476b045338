package org.kp.kpnetworking.response;

import androidx.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * An object representing the results of a request call, sent from the server.
 */
public class NetworkResponse {

	/** The JSON or XML string from the response. */
	public String response;

	/** The HTTP status code. */
	public int httpStatusCode;

	/** The headers received from the response. */
	public Map<String, List<String>> headers;

	public String contentType;

	public String encoding;

	public byte[] bytes;

	public boolean isFromCache;

	public InputStream inputStream;

	public NetworkResponse(String response, int statusCode) {
		this.response = response;
		this.httpStatusCode = statusCode;
	}

	/**
	 * Only the status code and response text take part in equality. Headers, bytes, stream and
	 * cache flag are ignored, and hashCode must use the same two fields.
	 */
	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NetworkResponse that = (NetworkResponse) o;

		if (httpStatusCode != that.httpStatusCode) return false;
		return response != null ? response.equals(that.response) : that.response == null;
	}

	/**
	 * In the case of attachments we may want to send bytes
	 */
	public byte[] getBytes(){
		return this.bytes;
	}

	/**
	* @return byte stream content type
	*/
	public String getContentType(){
		return this.contentType;
	}

	/**
	* @return byte stream encoding
	*/
	public String getEncoding(){
		return this.encoding;
	}

	/** @return the HTTP status code of the response. */
	public int getHTTPStatusCode() {
		return httpStatusCode;
	}

	/**
	 * Get the value of a specific key. Can see all headers {@link #getHeaders()}.
	 *
	 * @param key to grab the header response for
	 * @return the value for that response
	 */
	public List<String> getHeaderValue(@NonNull String key) {
		// A null key fails here instead of reaching the map lookup.
		$Gson$Preconditions.checkNotNull(key);
		if (headers != null) {
			// Null both when headers were never set and when the key is absent.
			return headers.get(key);
		}

		return null;
	}

	/** @return the headers of the response. */
	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	/** @return the InputStream for the response body. */
	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * Uses the platform default charset and throws when no input stream has been set.
	 */
	public InputStreamReader getInputStreamReader() {
		return new InputStreamReader(inputStream);
	}

	/** @return the JSON or XML formatted string received from the response. */
	public String getResponse() {
		return response;
	}

	@Override public int hashCode() {
		int result = response != null ? response.hashCode() : 0;
		// Example: response "a" (hash 97) with status 200 gives 31 * 97 + 200 = 3207.
		result = 31 * result + httpStatusCode;
		return result;
	}

	public void setBytes(byte[] bytes){
		this.bytes = bytes;
	}

	/**
	* @param contentType sets the byte stream content type
	*/
	public void setContentType(String contentType){
		this.contentType = contentType;
	}

	/**
	* @param encoding sets the byte stream encoding information
	*/
	public void setEncoding(String encoding){
		this.encoding = encoding;
	}

	public void setHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public void setIsFromCache(boolean isFromCache) {
		this.isFromCache = isFromCache;
	}

	/**
	 * Returns true if status code is within the 200 range.
	 *
	 * @return true if the request was successful.
	 */
	public boolean wasSuccessful() {
		// The range is 200 to 299 inclusive: 204 counts as success, 300 does not.
		return this.httpStatusCode >= 200 && this.httpStatusCode < 300;
	}
}
