package org.kp.kpnetworking.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {

	/**
	 * On IOException, returns whatever was read so far. Text is decoded with the default charset,
	 * and the input stream is always closed.
	 */
	public static String readTextFile(InputStream inputStream) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buf)) != -1) {
				byteArrayOutputStream.write(buf, 0, len);
			}
			byteArrayOutputStream.close();
		} catch (IOException e) {

		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
			}
		}
		return byteArrayOutputStream.toString();
	}
}
