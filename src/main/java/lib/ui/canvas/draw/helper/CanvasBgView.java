package lib.ui.canvas.draw.helper;

/**
 * The background setters of a view painted by a CanvasHelper. Each setter stores a value and returns
 * the receiver for chaining; the change shows on the next draw, so callers invalidate the view after
 * their last setter.
 *
 * @param <T> the type the setters return, normally the view itself
 */
public interface CanvasBgView<T> {

    /** First colour of the gradient fill. */
    T setStartColor(int sc);

    /** Middle colour of the gradient fill; 0 leaves the gradient with two colours. */
    T setCenterColor(int cc);

    /** Solid fill inside the shape, used while no gradient colour is set. */
    T setContentColor(int cc);

    /** Colour painted under the content, between the view's bounds and the shape. */
    T setCornerColor(int cc);

    /** Colour painted over the content between the view's bounds and the shape, hiding what spills out. */
    T setClipColor(int cc);

    /** Colour painted over the content inside the shape. */
    T setCoverColor(int cc);

    /** Last colour of the gradient fill. */
    T setEndColor(int ec);

    /** Colour of the stroke along the shape's edge. */
    T setEdgeColor(int ec);

    /** One of CanvasHelper.SHAPE_RECTANGLE, SHAPE_ROUND, SHAPE_OVAL. */
    T setShape(int shape);

    /** One of CanvasHelper.SHAPE_TYPE_FILL_EDGE, SHAPE_TYPE_FILL, SHAPE_TYPE_EDGE. */
    T setShapeType(int shape);

    /** Corner radii in pixels, used by the rectangle shape. */
    T setCornerRadii(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius);

    /** Angle in degrees whose cosine sets the horizontal reach of a linear gradient. */
    T setSolidHorizontalGradientAngle(float solidHorizontalGradientAngle);

    /** Angle in degrees whose sine sets the vertical reach of a linear gradient. */
    T setSolidVerticalGradientAngle(float solidVerticalGradientAngle);

    /** One of CanvasHelper.GRADIENT_LINEAR, GRADIENT_RADIAL, GRADIENT_SWEEP. */
    T setSolidGradientType(int solidGradientType);
}
