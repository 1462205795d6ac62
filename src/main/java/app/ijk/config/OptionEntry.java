/*
 * Parses one conditional option value. The version text may end in "-" or "+", which picks LESS or
 * MORE, and the rest must be a decimal SDK level, so "21+" becomes MORE with version 21.
 */
package app.ijk.config;

public class OptionEntry {
    public String model;
    public String rawVersion;
    public VersionOperator operator;
    public int version;
    public Object value;

    public OptionEntry(String model, String version, Object value) {
        this.model = model;
        this.value = value;
        this.rawVersion = version;
        if (version.endsWith(VersionOperator.LESS.value())) {
            operator = VersionOperator.LESS;
            version = version.replace(operator.value(), "");
        } else if (version.endsWith(VersionOperator.MORE.value())) {
            operator = VersionOperator.MORE;
            version = version.replace(operator.value(), "");
        } else {
            operator = VersionOperator.EQUAL;
        }

        // Throws NumberFormatException when the remaining text is not an integer; the version
        // argument must not be null.
        this.version = Integer.parseInt(version);
    }

    public String getModel() {
        return model;
    }

    public String getRawVersion() {
        return rawVersion;
    }

    public VersionOperator getOperator() {
        return operator;
    }

    public int getVersion() {
        return version;
    }

    public Object getValue() {
        return value;
    }
}
