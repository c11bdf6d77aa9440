/*
 * Source for a wheel list: string item by index, item count, maximum length.
 */
package com.solnono.veil.db.adapter;

public interface WheelAdapter {
  String getItem(int paramInt);
  
  int getItemsCount();
  
  int getMaximumLength();
}
