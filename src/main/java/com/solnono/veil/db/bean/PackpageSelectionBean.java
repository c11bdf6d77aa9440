/*
 * Serializable package option with a regular price, a limited-offer price and its flag, month
 * counts and a VIP time text; getPayMonery picks which of the two prices applies.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

public class PackpageSelectionBean implements Serializable {
	private int oneMonth;
	private String vipTime;
	private int price;
	private	int isLimit;
	private	int limitMonth;
	private	int id;

	public int getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(int limitPrice) {
		this.limitPrice = limitPrice;
	}

	private	int limitPrice;

	public int getOneMonth() {
		return oneMonth;
	}

	public void setOneMonth(int oneMonth) {
		this.oneMonth = oneMonth;
	}

	public String getVipTime() {
		return vipTime;
	}

	public void setVipTime(String vipTime) {
		this.vipTime = vipTime;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getIsLimit() {
		return isLimit;
	}

	public void setIsLimit(int isLimit) {
		this.isLimit = isLimit;
	}

	public int getLimitMonth() {
		return limitMonth;
	}

	public void setLimitMonth(int limitMonth) {
		this.limitMonth = limitMonth;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}


	/**
	 * Only an isLimit of exactly 1 selects limitPrice; any other value returns price. Example:
	 * with price 30 and limitPrice 20, isLimit 1 gives 20 and isLimit 0 gives 30.
	 */
	public int	getPayMonery(){
		if (isLimit==1){
			return  limitPrice;
		}else{
			return  price;
		}

	}

	/**
	 * Lists all seven fields, with vipTime in single quotes.
	 */
	@Override
	public String toString() {
		return "PackpageSelectionBean{" +
				"oneMonth=" + oneMonth +
				", vipTime='" + vipTime + '\'' +
				", price=" + price +
				", isLimit=" + isLimit +
				", limitMonth=" + limitMonth +
				", id=" + id +
				", limitPrice=" + limitPrice +
				'}';
	}
}
