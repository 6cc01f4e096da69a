/*
 * Splits the pipe-separated pointStep or pointRelation of an InvitationFather task, so "10|20|30"
 * gives three parts. Null and other task types give null, and each step accessor throws if the
 * list has too few parts.
 */
package com.jalvavo.music.module.user.pojo

fun Task?.getInviteStepPoints():List<String>?{
    return if(this != null && "InvitationFather" == type) pointStep.split("|") else null
}

fun Task?.getInviteRelationPoints():List<String>?{
    return if(this != null && "InvitationFather" == type) pointRelation.split("|") else null
}

fun List<String>.getInviteStep1Points() = this[0]
fun List<String>.getInviteStep2Points() = this[1]
fun List<String>.getInviteStep3Points() = this[2]
