/*
 * Reads and writes stored user records keyed by HiId, taking the logged-in user's HiId from
 * musicPre.
 */
package com.jalvavo.music.db

import android.text.TextUtils

import com.jalvavo.music.models.beans.UserBen
import com.jalvavo.music.models.beans.UserBen_
import com.jalvavo.music.musicPre

import io.objectbox.Box

class UserBox(private val originUserBox: Box<UserBen>) {

    fun getCurrentUserInfo(): UserBen? {
        val loginUserId = musicPre.loginUserId
        // A null or empty login id gives null without querying.
        return if (TextUtils.isEmpty(loginUserId)) null
        else originUserBox.query().equal(UserBen_.HiId,loginUserId).build().findUnique()
    }

    private fun findUserId(hiID: String): Long? {
        return originUserBox.query().equal(UserBen_.HiId, hiID).build().property(UserBen_.id).findLong()
    }

    fun updateUserInfo(user: UserBen) {
        val hiId = user.hiId
        // Reusing the stored record's id makes put overwrite that row instead of adding a second
        // one for the same HiId. With no match, the user keeps its own id.
        val l = findUserId(hiId)
        if (l != null) {
            user.id = l
        }
        originUserBox.put(user)
    }


    fun deleteUserInfo(user:UserBen){
        originUserBox.remove(user)
    }

    fun userExisted():Boolean{
      return  originUserBox.all.isNotEmpty()
    }
}
