/*
 * Process-wide holder for an invitation code that is still waiting to be shown.
 */
package com.jalvavo.music.module.dynamic.processor

object InvitationCodeProcessorDataTemp {
    var tempInviteCode: String? = null
    var isNewNeedHandleLink = false
}
