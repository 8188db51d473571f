/*
 * Base for turning a WebResponse into a value of type T, with a helper that reads a stream to its
 * end into a byte array.
 */
package com.webapp.client.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseHandler<T> {
    public abstract T onParseResponse(WebResponse response);

    /**
     * Leaves the stream open; closing it is up to the caller.
     */
    public static byte[] input2byte(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
