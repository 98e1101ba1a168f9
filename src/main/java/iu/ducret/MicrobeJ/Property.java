package iu.ducret.MicrobeJ;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A set of named values, kept in the order they were first set.
 */
public class Property {

    /** The values by name. */
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

    /** Sets the value of a name. */
    public void set(String name, Object value) {
        values.put(name, value);
    }

    /** Gets the value of a name, or null. */
    public Object get(String name) {
        return values.get(name);
    }

    /** Gets the names, in the order they were first set. */
    public Set<String> getNames() {
        return values.keySet();
    }
}
