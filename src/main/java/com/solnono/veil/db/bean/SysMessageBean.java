/*
 * Declares an empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

public class SysMessageBean implements Serializable {
}
