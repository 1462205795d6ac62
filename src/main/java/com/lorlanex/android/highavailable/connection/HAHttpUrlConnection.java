package com.lorlanex.android.highavailable.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP connection to a URL given as text; it hands the work to the platform's connection.
 */
public class HAHttpUrlConnection extends HttpURLConnection {

    private final HttpURLConnection connection;

    public HAHttpUrlConnection(String url) throws IOException {
        super(new URL(url));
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
}
