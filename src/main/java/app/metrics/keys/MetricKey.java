/*
 * Pairs a type code with a metric name and renders it as a key string made of the prefix picked by
 * type, an underscore, then the name.
 */
package app.metrics.keys;

public class MetricKey {

    public static final int TYPE_COUNTER = 1;
    public static final int TYPE_EVENT = 2;
    public static final int TYPE_STATE = 3;
    public static final int TYPE_RATE = 4;

    public int type;
    public String name;
    // key prefix per type, indexed by type
    public String[] prefixes = {"", "!", "@", "#", "$"};

    public MetricKey(int type, String name) {
        this.type = type;
        this.name = name;
    }

    private String prefixForType() {
        // The type must be 0 to 4, or the array lookup throws.
        return prefixes[type];
    }

    public String getKey() {
        // For example, TYPE_COUNTER (1) with name "login" gives "!_login".
        return prefixForType() + "_" + name;
    }

    public int getType() {
        return type;
    }

    // Replaces the placeholders {1}, {2}, ... in the name with the given arguments.
    public String formatKey(String ...args) {
        String formatted = name;
        if (args != null) {
            int i = 0;
            for (String arg : args) {
                // Each argument must be non-null for String.replace. Placeholders without a
                // matching argument stay literal.
                formatted = formatted.replace("{" + (++i) + "}", arg);
            }
        }

        return prefixForType() + "_" + formatted;
    }
}
