/*
 * Carries one read-only Int point, so two events with the same point are equal.
 */
package com.jalvavo.music.event

data class EnterInvitationEvent(val point: Int)
