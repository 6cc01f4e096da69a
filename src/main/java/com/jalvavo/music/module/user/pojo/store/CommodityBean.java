/*
 * Maps a store catalogue JSON document: a version string, a list of items with images, text, value
 * and localization data, and a nested StoreItemBean. getAmazonItemBeanByName looks up an item by
 * resource name once Gson has filled the fields.
 */
package com.jalvavo.music.module.user.pojo.store;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

public class CommodityBean extends Bean {

	@SerializedName("Version")
	public String Version;
	/**
	 * The JSON key AmazonItems is read into the field Items.
	 */
	@SerializedName("AmazonItems")
	public List<AmazonItemsBean> Items;
	@SerializedName("StoreItemBean")
	public StoreItemBean StoreItemBean;

	public static class AmazonItemsBean extends Bean {
		@SerializedName("ResourceIdName")
		public String ResourceIdName;
		@SerializedName("Images")
		public ImagesBean Images;
		@SerializedName("Title")
		public String Title;
		@SerializedName("Description")
		public String Description;
		@SerializedName("Remark")
		public String Remark;
		@SerializedName("Value")
		public String Value;
		@SerializedName("Localizations")
		public LocalizationsBean Localizations;
	}

	public static class ImagesBean {
		@SerializedName("Android")
		public AndroidBean Android;
	}

	public static class LocalizationsBean {
		@SerializedName("Languages")
		public LanguagesBean Languages;
		@SerializedName("Allowed")
		public List<?> Allowed;
		@SerializedName("Blocked")
		public List<?> Blocked;
	}

	/**
	 * Has no fields, so anything under Languages is dropped when the JSON is parsed.
	 */
	public static class LanguagesBean {
	}

	public static class AndroidBean {
		@SerializedName("Standard")
		public StandardBean Standard;
	}

	public static class StandardBean {
		@SerializedName("Width")
		public int Width;
		@SerializedName("Height")
		public int Height;
		@SerializedName("URL")
		public String URL;
	}

	/**
	 * Scans the list in order and returns the first item whose ResourceIdName equals the argument.
	 * Returns null when the list is null, empty or has no match. Every item needs a
	 * ResourceIdName, because equals is called on the item's value.
	 */
	public AmazonItemsBean getAmazonItemBeanByName(final String ResourceIdName ){

		if(this.Items == null || this.Items.isEmpty()) return null;

		for ( AmazonItemsBean itemsBean :
			this.Items) {
			if(itemsBean.ResourceIdName.equals(ResourceIdName)){
				return itemsBean;
			}
		}

		return  null;
	}
}
