/*
 * Gson-mapped store resource: a resource string plus a list of items, each with an id, a point
 * count, a resource id and an enable flag.
 */
package com.jalvavo.music.module.user.pojo.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreItemBean extends Bean {

	@SerializedName("Resource")
	public String Resource;
	@SerializedName("Items")
	public List<ItemsBean> Items;

	public static class ItemsBean {
		@SerializedName("Id")
		public String Id;
		@SerializedName("Point")
		public int Point;
		@SerializedName("ResourceId")
		public String ResourceId;
		@SerializedName("Enable")
		public boolean Enable;
	}
}
