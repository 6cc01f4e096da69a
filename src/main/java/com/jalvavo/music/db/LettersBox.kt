/*
 * Stores letter items with a replace-by-LettersId write and reads the letters of one HiId sorted
 * by Time.
 */
package com.jalvavo.music.db

import com.jalvavo.music.module.letter.data.LettersItem
import com.jalvavo.music.module.letter.data.LettersItem_

import io.objectbox.Box

class LettersBox(val originBox:Box<LettersItem>) {

    fun updateOrInsertByLetterId(item:LettersItem){
        // Removes every stored item with the same LettersId before the put, so the item replaces
        // them instead of sitting beside them, whatever its own id is.
        originBox.query().equal(LettersItem_.LettersId,item.LettersId).build().remove()
        originBox.put(item)
    }

    fun updateOrInsertByLetterId(itemList:Collection<LettersItem>){
        itemList.forEach { updateOrInsertByLetterId(it) }
    }

    fun getLettersByOrderTime(hiId:String,isDescOrder:Boolean = true):List<LettersItem>{
        return if(isDescOrder){
            originBox.query().equal(LettersItem_.HiId,hiId).orderDesc(LettersItem_.Time).build().find()
        }else{
            originBox.query().equal(LettersItem_.HiId,hiId).order(LettersItem_.Time).build().find()
        }

    }
}
