/*
 * Keeps one config per HiId: update copies an existing config's id onto the new one, so put
 * replaces it instead of adding a duplicate.
 */
package com.jalvavo.music.db

import io.objectbox.Box

class UserConfigBox(private val originBox : Box<UserConfig>) {

    fun getUserConfig(hiId: String):UserConfig? = originBox.query().equal(UserConfig_.HiId , hiId).build().findUnique()

    fun update(config: UserConfig){
        getUserConfig(config.hiId)?.let {
            config.id = it.id
        }
        originBox.put(config)
    }

    fun clear(){
        originBox.removeAll()
    }

}
