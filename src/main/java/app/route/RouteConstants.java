/*
 * Declares no fields or methods, so it holds no route constants.
 */
package app.route;

public class RouteConstants {
}
