/*
 * Event object holding a target Class, an int action code and an untyped data payload, all
 * settable after construction; the static constants are the action codes.
 */
package com.solnono.veil.db.bean;

public class EventBusModel {
    /**
     * The seventeen codes are the distinct values 1212 through 1228, not declared in numeric
     * order; a new code needs a value outside this range to stay distinct from them.
     */
    public static final  int   FACEREGIST_CODE=1215;
    public static final int REALPERSONAUTH_CODE= 1214;
    public static final int LOCATION_SUCCESS_CODE=1212;
    public static final int LOCATION_ERROR_CODE=1213;
    public static final int APP_USER_LOGIN_CODE=1216;
    public static final int APP_PERSON_USER_PHOTO_CODE=1217;

    public static final int LIKE_DISLIKE_CODE=1218;

    public static final int PAY_MONERY_SUCCESS=1219;
    public static final int QIAN_DAO_SUCCESS=1220;
    public static final int UPDATE_FIND_DATA=1221;
    public static final int UPPHOTO_Fail=1222;

    public static final int UPDATE_PHONE_SUCCESS=1223;

    public static final int	KEFU_CLOSE_CHAT=1224;

    public static final int	KEFU_CHANGE_CHAT=1225;
    public static final int	WX_PAY_SUCCESS=1226;
    public static final int	WX_PAY_ERROR=1227;
    public static final int	UPDATE_USER_DETAIL=1228;

    private Class<?> target;

    private int  action;


    /**
     * Payload of any type, or null; the receiver must cast it to whatever type the sender stored.
     */
    private  Object data;

    public EventBusModel(Class<?> target, int action, Object data) {
        this.target = target;
        this.action = action;
        this.data = data;
    }

    public Class<?> getTarget() {
        return target;
    }

    public void setTarget(Class<?> target) {
        this.target = target;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * String concatenation prints a null target or null data as "null" instead of failing.
     */
    @Override
    public String toString() {
        return "EventBusModel{" +
                "target=" + target +
                ", action=" + action +
                ", data=" + data +
                '}';
    }
}
