/*
 * Opens an HTTP connection from a URL given as text and forwards a set of HttpURLConnection calls
 * to it. Only the methods overridden here reach the inner connection. Any other HttpURLConnection
 * method acts on this object's own fields, so it has no effect on the request that is actually
 * sent.
 */
package com.lorlanex.android.highavailable.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * An HTTP connection to a URL given as text; it hands the work to the platform's connection.
 */
public class HAHttpUrlConnection extends HttpURLConnection {

    private final HttpURLConnection connection;

    public HAHttpUrlConnection(String url) throws IOException {
        // Text that is not a valid URL fails here with MalformedURLException, which is an
        // IOException.
        super(new URL(url));
        // openConnection does not connect yet. A URL whose scheme does not give an
        // HttpURLConnection fails this cast with ClassCastException.
        connection = (HttpURLConnection) getURL().openConnection();
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return connection.usingProxy();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        connection.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        connection.setReadTimeout(timeout);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        connection.setDoOutput(doOutput);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }
}
