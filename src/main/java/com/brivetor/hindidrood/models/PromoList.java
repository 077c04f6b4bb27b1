/*
 * Gson model for a promotion feed: the JSON "data" array maps to a list of Promo entries, each
 * carrying title, message, image link and store link.
 */
package com.brivetor.hindidrood.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromoList {
	
	/**
	 * Each item of the data list
	 */
	public class Promo {

		@Expose
		@SerializedName("title")
		private String title;

		@Expose
		@SerializedName("message")
		private String message;

		@Expose
		@SerializedName("imagelink")
		private String imageLink;

		@Expose
		@SerializedName("store_link")
		private String storeLink;

		public String getTitle() {
			return title;
		}

		public String getMessage() {
			return message;
		}

		public String getImageLink() {
			return imageLink;
		}

		public String getStoreLink() {
			return storeLink;
		}

	}

	@Expose
	@SerializedName("data")
	private List<Promo> items;
	
	public PromoList() {
		// Starts with an empty list, so a feed without a "data" field leaves getItems returning an
		// empty list.
		items = new ArrayList<Promo>();
	}

	public List<Promo> getItems() {
		return items;
	}
	
}
