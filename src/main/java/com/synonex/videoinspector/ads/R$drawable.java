/*
 * Empty drawable resource class for the ads package, with no members.
 */
package com.synonex.videoinspector.ads;

public final class R$drawable {
}
