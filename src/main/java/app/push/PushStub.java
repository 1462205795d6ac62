/*
 * A final class with no members, state or behavior.
 */
package app.push;

public final class PushStub {}
