/*
 * Holds a network response body in stream, reader and byte-array form, along with its status code,
 * request URL and message. The getters return the stored objects as given, and the timestamp
 * records when the object was built.
 */
package org.kp.m.network;

import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkResponseImpl implements NetworkResponse {

	public byte[] bytes;
	public int statusCode;
	public InputStream inputStream;
	public InputStreamReader inputStreamReader;
	public long timestamp;
	public String requestUrl;
	public String responseMessage;

	public NetworkResponseImpl(InputStream inputStream,InputStreamReader inputStreamReader,byte[] bytes,int statusCode, String requestUrl,String responseMessage) {
		
		this.inputStream = inputStream;
		this.inputStreamReader = inputStreamReader;
		this.bytes = bytes;
		this.statusCode = statusCode;
		this.timestamp = System.currentTimeMillis();	
		this.requestUrl=requestUrl;
		this.responseMessage=responseMessage;
	}
	
	@Override
	public InputStreamReader getInputStreamReader() {
		  return inputStreamReader;
	}

	@Override
	public InputStream getInputStream() {
		 return inputStream;
	}

	@Override
	public byte[] getBytes(){
		return bytes;	
	}
}
