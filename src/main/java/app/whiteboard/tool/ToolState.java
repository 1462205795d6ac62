/*
 * Value pair of an enabled flag and a drawing tool, with equality over both fields and an in-place
 * update that reports whether anything changed.
 */
package app.whiteboard.tool;

public class ToolState {

    public boolean enabled;
    public DrawTool tool;

    public ToolState(boolean enabled, DrawTool tool) {
        this.enabled = enabled;
        this.tool = tool;
    }

    public DrawTool getTool() {
        return tool;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a ToolState.
        if (o == null || ToolState.class != o.getClass()) return false;

        ToolState toolState = (ToolState) o;

        if (enabled != toolState.enabled) return false;
        return tool == toolState.tool;
    }

    @Override
    public int hashCode() {
        int result = (enabled ? 1 : 0);
        result = 31 * result + (tool != null ? tool.hashCode() : 0);
        return result;
    }

    public boolean updateFrom(ToolState state) {
        // Returns false and leaves the fields alone when equal; state must be non-null, since a
        // null argument reaches state.enabled.
        if (equals(state)) {
            return false;
        }
        enabled = state.enabled;
        tool = state.tool;
        return true;
    }
}
