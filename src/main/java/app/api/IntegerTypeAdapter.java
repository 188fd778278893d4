/*
 * Gson adapter for Integer that writes values as plain numbers and reads loose input leniently
 * instead of failing.
 */
package app.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    public JsonElement serialize(Integer value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }

    public Integer deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Blank or "null" values are read as 0
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0;
            }
        } catch (Exception ignored) {
        }
        try {
            // A string primitive such as "42" parses to 42, while "abc" or "4.5" throws
            // NumberFormatException.
            return json.getAsInt();
        } catch (NumberFormatException e) {
            // A NumberFormatException is rethrown wrapped in JsonSyntaxException, so callers see one failure type.
            throw new JsonSyntaxException(e);
        }
    }
}
