package org.kp.m.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Three views of one response. An implementation may fill only some of them.
 */
public interface NetworkResponse {
    /**
     * Gets the response stream reader.
     */
    public InputStreamReader getInputStreamReader() throws IOException;

    /**
     * Gets the response stream.
     */
    public InputStream getInputStream() throws IOException;
    
    /**
     * Gets response bytes.
     */
    public byte[] getBytes();
   
}
