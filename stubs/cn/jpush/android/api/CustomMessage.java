// Stand-in for JPush's CustomMessage: a custom (non-notification) push message; no fields are read by the app.
package cn.jpush.android.api;

public class CustomMessage {
}
