/*
 * Reads a response body fully into a String through the response's character reader, and closes
 * the reader in finally even when reading throws.
 */
package org.kp.m.commons.http.converter;

import java.io.IOException;
import java.io.InputStreamReader;

import org.kp.m.network.NetworkResponse;
import org.kp.m.network.cache.StreamUtil;
import org.kp.m.network.converter.ResponseConverter;

public final class StringConverter implements ResponseConverter {
	public final static StringConverter INSTANCE = new StringConverter();

	/**
	 * Returns response as a String
	 * 
	 * @param response
	 * @return String
	 * @throws IOException
	 */
	@Override
	public String convert(NetworkResponse response) throws IOException {
		InputStreamReader reader = null;
		
		try {
			reader = response.getInputStreamReader();
			return readToString(reader);
		}
		finally {
			StreamUtil.closeStream(reader);
		}
	}
	
	public static String readToString(final InputStreamReader reader) throws IOException {
		final StringBuilder sb = new StringBuilder();
		final char[] buffer = new char[2048];
		int count = -1;

		// Each read fills at most 2048 chars and returns -1 at end of stream, so an empty body
		// yields an empty string, and 5000 chars might arrive as 2048, 2048 and 904.
		count = reader.read(buffer, 0, 2048);
		
		while (count != -1) {
			sb.append(buffer, 0, count);
			count = reader.read(buffer, 0, 2048);
		}
		
		return sb.toString();
	}
}
