/*
 * Declares a member-less Error subclass, unchecked, so throwing it needs no throws clause.
 */
package app.animation;

public final class StateError extends Error {
}
