package app.api;

import i.h.d.A;
import i.h.d.B;
import i.h.d.C;
import i.h.d.D;
import i.h.d.t;
import i.h.d.u;
import i.h.d.v;
import i.h.d.z;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements C<Integer>, u<Integer> {
    public v a(Integer value, Type type, B context) {
        return new A(value);
    }

    /**
     * Blank or "null" input yields 0 rather than an error.
     */
    public Integer a(v json, Type type, t context) throws z {
        // Blank or "null" values are read as 0
        try {
            // Any exception from this check is swallowed, so the value still goes on to normal
            // parsing.
            if (json.d().equals("") || json.d().equals("null")) {
                return 0;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.a();
        } catch (NumberFormatException e) {
            // A NumberFormatException is rethrown wrapped in D, so callers see one failure type.
            throw new D(e);
        }
    }
}
