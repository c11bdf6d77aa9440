// Stand-in for ShareSDK's entry point: hands out a Platform for a platform name; no share client exists here.
package cn.sharesdk.framework;

public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
