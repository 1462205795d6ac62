/*
 * Declares a client contract for HTTP calls: GET overloads combine a URL with header and parameter
 * tables and a jsonParam with its name, while POST overloads take headers and parameters. Each
 * form returns a String, or a value converted to a caller-supplied Class or reflective Type. The
 * Type forms can carry generic results such as List<Foo>, which a Class argument cannot express
 * because of erasure. Every method declares throws Exception.
 */
package app.dns;

import java.lang.reflect.Type;
import java.util.Hashtable;

public interface HttpRequester {

    /**
     * Hashtable throws NullPointerException on a null key or value, so a header or parameter with
     * no value cannot be placed in these tables.
     */
    String get(String url, Hashtable<String, String> headers, Hashtable<String, String> params) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> classOfT) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Class<T> classOfT) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Type type) throws Exception;

    <T> T get(String url, String jsonParam, String jsonParamName, Class<T> classOfT) throws Exception;

    <T> T get(String url, String jsonParam, String jsonParamName, Type type) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, String jsonParam, String jsonParamName, Class<T> classOfT) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, String jsonParam, String jsonParamName, Type type) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, String jsonParam, String jsonParamName, Class<T> classOfT) throws Exception;

    <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, String jsonParam, String jsonParamName, Type type) throws Exception;

    String post(String url, Hashtable<String, String> headers, Hashtable<String, String> params) throws Exception;

    <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> classOfT) throws Exception;

    <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception;

    <T> T post(String url, Hashtable<String, String> headers, Class<T> classOfT) throws Exception;

    <T> T post(String url, Hashtable<String, String> headers, Type type) throws Exception;
}
