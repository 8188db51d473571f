/*
 * Wraps the input stream of a web reply, the form ResponseHandler.onParseResponse takes.
 */
package com.webapp.client.web;

import java.io.InputStream;

public class WebResponse {
    public final InputStream inputStream;

    public WebResponse(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
