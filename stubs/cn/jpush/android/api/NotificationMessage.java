// Stand-in for JPush's NotificationMessage: a tapped notification; carries its extras JSON string.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;
}
