/*
 * Saves the raw bytes of an attachment response to a file in a cache directory and returns a file
 * Uri to it. The directory is chosen once, in the constructor. convert returns null when free
 * space does not exceed the response size, or when writing throws an IOException.
 */
package org.kp.m.messages.business.bff;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.kp.app.messages.StorageUtils;
import org.kp.app.messages.ImageFileCache;
import org.kp.m.messages.business.MessageAttachmentWriter;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Converts the incoming data from a http network request into a URI to an image file in the
 * applications private data.
 */
public class AttachmentUriConverter implements ResponseConverter {

	public File directory;
	public String fileName;
	public KaiserDeviceLog log;

	public AttachmentUriConverter(final String fileName, final String fileExt, KaiserDeviceLog log) {
		// The extension is appended as given, so it must carry its own dot: "scan" + ".jpg" gives
		// "scan.jpg".
		this.fileName = fileName + fileExt;
		this.log = log;
		directory = ImageFileCache.getInstance(log).getDir(1002);
	}

	@Override
	public Uri convert(NetworkResponse result) {
		File file = new File(this.directory, this.fileName);

		InputStream inputStream = new ByteArrayInputStream(result.getBytes());
		try {
			long availableStorage = StorageUtils.getAvailableStorageSpace(102);
			// The check is strictly greater: a 500-byte response with exactly 500 bytes free is
			// not saved.
			if (availableStorage > result.getBytes().length) {
				MessageAttachmentWriter messageAttachmentWriter = new MessageAttachmentWriter();
				messageAttachmentWriter.saveStreamToFile(inputStream, file, log);
			} else {
				inputStream.close();
				return null;
			}
		} catch (IOException e) {
			log.e("Messages:MessageAttachmentBFFConverter", "Exception while saving the image to internal storage", e);
			return null;
		}

		return Uri.fromFile(file);
	}


}
