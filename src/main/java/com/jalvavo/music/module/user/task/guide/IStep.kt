/*
 * Callback through which a guide step hands control on to the next TaskStep.
 */
package com.jalvavo.music.module.user.task.guide

interface IStep {
    fun onNext(step: TaskStep)
}
