/*
 * Has no properties and no equals override, so each instance equals only itself.
 */
package com.jalvavo.music.event

class SearchLayoutClickEvent
