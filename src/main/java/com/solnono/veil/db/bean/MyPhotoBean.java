/*
 * Holds one Drawable; it is transient, so Java serialization skips it and a deserialized copy has
 * null.
 */
package com.solnono.veil.db.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MyPhotoBean implements Serializable {
	private transient Drawable photo;

	public Drawable getPhoto() {
		return photo;
	}

	public void setPhoto(Drawable photo) {
		this.photo = photo;
	}
	
	
}
