/*
 * Empty resource string holder with no fields.
 */
package tv.athena.klog;

public final class R$string {
}
