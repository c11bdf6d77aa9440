/*
 * Serializable holder of four String fields, id, customerImgId, headerImgId and nickName, each
 * read and written through a plain getter and setter with no checks or conversion.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

public class AccountCustomerBean implements Serializable {
	private String	id;
	private String	customerImgId;
	public String getCustomerImgId() {
		return customerImgId;
	}
	public void setCustomerImgId(String customerImgId) {
		this.customerImgId = customerImgId;
	}
	private	  String headerImgId;
	private	  String nickName ;
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getHeaderImgId() {
		return headerImgId;
	}
	public void setHeaderImgId(String headerImgId) {
		this.headerImgId = headerImgId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
