// Stand-in for the Mobvista SDK (com.mobvista.msdk, not served): a reachable network that has no ad to fill any request.
package com.mobvista.msdk.out;

/**
 * A group of loaded ads.
 */
public interface Frame {
}
