package com.solnono.veil.moudle.business.chat.mymessage;

/**
 * Holds only the element name constant "time".
 */
public class YJMessage {

    //常量
    public static final String ELEMENT_NAME = "time";


}
