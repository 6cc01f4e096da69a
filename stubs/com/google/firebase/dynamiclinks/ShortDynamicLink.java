// Stand-in for Firebase Dynamic Links' ShortDynamicLink (firebase-dynamic-links, not served): the result of a short-link request.
package com.google.firebase.dynamiclinks;

public interface ShortDynamicLink {
}
