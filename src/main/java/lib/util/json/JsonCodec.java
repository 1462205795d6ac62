package lib.util.json;

import com.google.gson.Gson;

/**
 * Turns objects into JSON text with Gson.
 */
public class JsonCodec {

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
