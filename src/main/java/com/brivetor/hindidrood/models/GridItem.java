package com.brivetor.hindidrood.models;

/**
 * Model class for Grid Item
 *
 */
public class GridItem {
	/**
	 * Asset file name of one grid cell, such as "1.png".
	 */
	private String name;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
