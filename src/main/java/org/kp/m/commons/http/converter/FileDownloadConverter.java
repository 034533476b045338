/*
 * Saves a network response body into a new temporary file ending in .pdf inside the configured
 * directory and returns the file's Uri. convert creates the file, then writeStreamToFile copies
 * the response stream into it in 1024-byte chunks and closes both streams. A failed copy is logged
 * and makes convert return null.
 */
package org.kp.m.commons.http.converter;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class FileDownloadConverter implements ResponseConverter {
	public static String logTag = "Commons:FileDownloadConverter";
	public String directory;
	public String prefix;
	public KaiserDeviceLog kaiserDeviceLog;
	
	public FileDownloadConverter(String directory, String prefix, KaiserDeviceLog kaiserDeviceLog) {
		this.directory = directory;
		this.prefix = prefix;
		this.kaiserDeviceLog = kaiserDeviceLog;
	}
	
	@Override
	public Uri convert(NetworkResponse networkResponse) throws Exception {
		
		// File.createTempFile needs a prefix of at least three characters and throws IOException
		// if the directory cannot hold the file; either exception leaves convert.
		File file = File.createTempFile(prefix, ".pdf", new File(directory));
		boolean isSuccess = writeStreamToFile(networkResponse.getInputStream(), file);
		
		if (isSuccess == false) {
			return null;
		}
		return Uri.fromFile(file);
	}

	public final boolean writeStreamToFile(InputStream inputStream, File file) {
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int n;
			while ((n = inputStream.read(buffer)) != -1) {
				fout.write(buffer, 0, n);
			}
			return true;
		} catch (IndexOutOfBoundsException | IOException e) {
			kaiserDeviceLog.e(logTag, e.getMessage(), e);
			return false;
		} finally {
			// This runs on success and failure alike, so the response stream passed in is closed
			// by this method whenever it is not null.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					kaiserDeviceLog.e(logTag, e.getMessage(), e);
				}
			}
			if (fout != null) {
				try {
					fout.flush();
					fout.close();
				} catch (IOException e) {
					kaiserDeviceLog.e(logTag, e.getMessage(), e);
				}
			}
		}
	}

	
}
