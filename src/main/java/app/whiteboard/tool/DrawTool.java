/*
 * Drawing tools a whiteboard can select, with None for no tool.
 */
package app.whiteboard.tool;

public enum DrawTool {
    None,
    Erase,
    Ellipse,
    Rectangle,
    Text,
    Brush,
}
