// Part of the replacement server (see StubServer): one request's JSON body, with the
// coercions the app needs (ids come as "12" or 12).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

public class Req {
    public final JsonObject body;
    public final HttpExchange exchange;
    /** The body as sent (a multipart upload's handler reads it). */
    public byte[] raw = new byte[0];
    /** HTTP status to answer with; 0 means 200. */
    public int status;

    Req(JsonObject body, HttpExchange exchange) {
        this.body = body;
        this.exchange = exchange;
    }

    public boolean has(String key) {
        JsonElement e = body.get(key);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    public String str(String key) {
        return has(key) ? (body.get(key).isJsonPrimitive() ? body.get(key).getAsString() : body.get(key).toString()) : "";
    }

    public int num(String key) {
        if (!has(key)) return 0;
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int userId() {
        return num("user_id");
    }
}
