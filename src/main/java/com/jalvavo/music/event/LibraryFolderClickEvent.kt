/*
 * Carries a mutable ArrayList of DbMusic, and equality compares the lists element by element.
 */
package com.jalvavo.music.event

import java.util.ArrayList

import music.commonlibrary.datasource.bean.DbMusic

data class LibraryFolderClickEvent(var musicList: ArrayList<DbMusic>)
