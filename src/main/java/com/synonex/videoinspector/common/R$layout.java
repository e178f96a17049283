/*
 * Empty final class that declares no fields, methods or explicit constructor.
 */
package com.synonex.videoinspector.common;

public final class R$layout {
}
