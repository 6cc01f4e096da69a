/*
 * Immutable search result row whose constants tag each row as online music, a divider, a
 * more-results row or its footer. isMusic and isVideo classify a row by how its description ends.
 */
package com.jalvavo.music.models.beans;

public class SearchResultBean {

	public static final int SEARCH_TYPE_ONLY_MUSIC = 1000;
	public static final int SEARCH_TYPE_NOT_MUSIC = 1001;              //列表中不是歌曲的item
	public static final int SEARCH_TYPE_DIVIDER_LINE = 1002;           //列表歌曲与视频的分割线
	public static final int SEARCH_TYPE_ONLINE_MUSIC = 1003;           //列表中的在线音乐
	public static final int SEARCH_TYPE_ONLINE_MORE_MUSIC = 1004;      //列表中更多在线音乐
	public static final int SEARCH_TYPE_ONLINE_MORE_MUSIC_TYPE_FOOTER = 1005;      //列表中更多在线音乐footer

	public final int type;
	/**
	 * Holds one of the first two constants, 1000 or 1001, while type holds the row's list role.
	 */
	public final int searchResultType;   /** 是歌曲还是视频 1000/1001 */
	public final String title;
	public final String subtitle;
	public final String description;
	public final int id;

	public SearchResultBean(String title, String subtitle, String description, int id, int type, int searchResultType) {
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.id = id;
		this.type = type;
		this.searchResultType = searchResultType;
	}

	public boolean isMusic(){
		// A null description counts as music, so "pop music" is music, "live video" is video, and
		// null is music but not video.
		return description == null || description.endsWith("music");
	}

	public boolean isVideo(){
		return description != null && description.endsWith("video");
	}
}
