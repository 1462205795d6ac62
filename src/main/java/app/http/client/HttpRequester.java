/*
 * Performs blocking HTTP calls through a shared OkHttpClient and turns the replies into strings or
 * Gson-parsed objects. Every public overload funnels into one of three builders. executeGet puts
 * params in the query string, executePost sends them as a form body, and executeBody sends raw
 * content with PUT while params still go in the query. Any reply outside the 2xx range becomes an
 * HttpException, carrying the status code and message, before the body is read. When userAgent is
 * non-empty, it is added after the caller's headers on every request.
 */
package app.http.client;

import android.text.TextUtils;

import app.http.error.HttpException;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A simple Http client
 * that sends requests through the given OkHttpClient
 */
public class HttpRequester implements app.dns.HttpRequester {
    /**
     * Each call runs through Call.execute and blocks the calling thread until the reply or an
     * IOException arrives.
     */
    public OkHttpClient client;
    public Gson gson;
    /**
     * When this is null or empty, this class adds no User-Agent header and the client's default
     * applies.
     */
    public String userAgent;


    public HttpRequester(OkHttpClient client) {
        this.client = client;
        this.gson = new Gson();
    }

    public HttpRequester(OkHttpClient client, String userAgent) {
        this.client = client;
        this.gson = new Gson();
        this.userAgent = userAgent;
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Class<T> clazz) throws Exception {
        // The table passed as headers lands in the params slot of the four-argument overload. It
        // is therefore sent as query parameters, and no headers are set.
        return get(url, null, headers, clazz);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers, Class<T> clazz) throws Exception {
        // Likewise, the table becomes the form fields of the body, and no headers are set.
        return post(url, null, headers, clazz);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params, Class<T> clazz) throws Exception {
        Response response = executeGet(url, headers, params);
        // Checked before reading, so an error reply surfaces as HttpException rather than as a
        // Gson failure on an error page.
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        // string() reads the whole body into memory and closes it. For an empty body, Gson yields
        // null, which is returned as is.
        String json = response.body().string();
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params, Class<T> clazz) throws Exception {
        Response response = executePost(url, headers, params);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        String json = response.body().string();
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers
            , Type type) throws Exception {
        // As with the Class variants, the headers table is forwarded as query parameters. The Type
        // form lets callers parse generic types such as a List of a model class.
        return get(url, null, headers, type);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers
            , Type type) throws Exception {
        return post(url, null, headers, type);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params
            , Type type) throws Exception {
        Response response = executeGet(url, headers, params);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        String json = response.body().string();
        return gson.fromJson(json, type);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params
            , Type type) throws Exception {
        Response response = executePost(url, headers, params);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        String json = response.body().string();
        return gson.fromJson(json, type);
    }

    @Override
    public String get(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params) throws Exception {
        Response response = executeGet(url, headers, params);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        // Returns the raw body text without parsing.
        return response.body().string();
    }

    @Override
    public String post(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params) throws Exception {
        Response response = executePost(url, headers, params);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        return  response.body().string();
    }

    @Override
    public <T> T get(String url, String content
            , String content_type, Class<T> clazz) throws Exception {
        // Named get, but executeBody sends the content as a PUT request body.
        return get(url, null, null, content, content_type, clazz);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, String content
            , String content_type, Class<T> clazz) throws Exception {
        return get(url, headers, null, content, content_type, clazz);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params
            , String content, String content_type, Class<T> clazz) throws Exception {
        // Params go into the query string here, while content goes into the body.
        Response response = executeBody(url, headers, params, content, content_type);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        String json = response.body().string();
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> T get(String url, String content
            , String content_type, Type type) throws Exception {
        return get(url, null, null, content, content_type, type);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, String content
            , String content_type, Type type) throws Exception {
        return get(url, headers, null, content, content_type, type);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params
            , String content, String content_type, Type type) throws Exception {
        Response response = executeBody(url, headers, params, content, content_type);
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        String json = response.body().string();
        return gson.fromJson(json, type);
    }

    private Response executeGet(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params) throws Exception {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before any
        // network work starts.
        HttpUrl httpUrl = HttpUrl.get(url);

        if (params != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                // addQueryParameter percent-encodes each key and value. Hashtable iteration order
                // is unspecified, so the parameter order in the URL can vary.
                builder.addQueryParameter(key, params.get(key));
            }
            httpUrl = builder.build();
        }

        Request.Builder rBuilder = new Request.Builder();
        rBuilder.url(httpUrl);
        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                // addHeader appends rather than replaces. If headers holds a User-Agent and
                // userAgent is also non-empty, both are sent.
                rBuilder.addHeader(key, headers.get(key));
            }
        }
        if (!TextUtils.isEmpty(userAgent)) {
            rBuilder.addHeader("User-Agent", userAgent);
        }
        Request request = rBuilder.build();
        Call call = this.client.newCall(request);
        Response httpResponse = call.execute();
        return httpResponse;
    }

    private Response executePost(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params) throws Exception {
        HttpUrl httpUrl = HttpUrl.get(url);
        FormBody formBody = null;
        // With null params no body is attached and the builder keeps its default GET method.
        if (params != null) {
            FormBody.Builder builder = new FormBody.Builder();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                // FormBody encodes the fields as application/x-www-form-urlencoded.
                builder.add(key, params.get(key));
            }
            formBody = builder.build();
        }
        Request.Builder rBuilder = new Request.Builder();
        rBuilder.url(httpUrl);
        if (formBody != null) {
            rBuilder.post(formBody);
        }
        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                rBuilder.addHeader(key, headers.get(key));
            }
        }
        if (!TextUtils.isEmpty(userAgent)) {
            rBuilder.addHeader("User-Agent", userAgent);
        }
        Request request = rBuilder.build();
        Call call = this.client.newCall(request);
        Response httpResponse = call.execute();
        return httpResponse;
    }

    private Response executeBody(String url, Hashtable<String, String> headers
            , Hashtable<String, String> params, String content
            , String content_type) throws Exception {
        HttpUrl httpUrl = HttpUrl.get(url);

        if (params != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.addQueryParameter(key, params.get(key));
            }
            httpUrl = builder.build();
        }

        Request.Builder rBuilder = new Request.Builder();
        rBuilder.url(httpUrl);
        // MediaType.parse returns null for an unparsable content type, and the body is then sent
        // without a Content-Type.
        RequestBody body = RequestBody.create(MediaType.parse(content_type), content);
        // Always PUT, whatever the public method name says.
        rBuilder.put(body);
        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                rBuilder.addHeader(key, headers.get(key));
            }
        }
        if (!TextUtils.isEmpty(userAgent)) {
            rBuilder.addHeader("User-Agent", userAgent);
        }
        Request request = rBuilder.build();
        Call call = this.client.newCall(request);
        Response httpResponse = call.execute();
        return httpResponse;
    }
}
