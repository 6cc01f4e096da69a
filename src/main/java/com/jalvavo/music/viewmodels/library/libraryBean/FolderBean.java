/*
 * Holds one folder entry: its name, its path, the DbMusic list inside it, and a song-count label
 * that is built as localized plural text when the count is set.
 */
package com.jalvavo.music.viewmodels.library.libraryBean;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class FolderBean {
    private String folderName;
    private String SongNumber;
    private String Path;
    private List<DbMusic> musicList;


    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getSongNumber() {
        return SongNumber;
    }

    /**
     * Stores formatted text, not the number: setSongNumber(3) keeps the library_play_list_title
     * plural for quantity 3, with 3 as its format argument, so getSongNumber returns that string.
     */
    public void setSongNumber(int SongNumber) {
        this.SongNumber = GlobleKt.getResource().getQuantityString(R.plurals.library_play_list_title,SongNumber,SongNumber);
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public List<DbMusic> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<DbMusic> musicList) {
        this.musicList = musicList;
    }
}
