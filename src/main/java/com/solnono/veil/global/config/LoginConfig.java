/*
 * A plain holder with no checks: a new instance holds the Java defaults (null, 0, false) and each
 * getter returns what was last set. getLoginConfig in the base activities fills it from
 * preferences with its own defaults, and saveLoginConfig writes every field back.
 */
package com.solnono.veil.global.config;

/**
 * Login and XMPP settings kept in the "eim_login_set" preferences (see BaseActivity and
 * MyBaseActivity saveLoginConfig/getLoginConfig).
 */
public class LoginConfig {
    private String  xmppHost;
    /**
     * Stays 0 until set, while getLoginConfig supplies 5222 when none was saved.
     */
    private int     xmppPort;
    private String  xmppServiceName;
    private String  username;
    private String  password;
    private boolean autoLogin;
    private boolean novisible;
    private boolean remember;
    private boolean online;
    /**
     * Comes back true from getLoginConfig when the key was never saved.
     */
    private boolean firstStart;

    public String getXmppHost() {
        return xmppHost;
    }

    public void setXmppHost(String xmppHost) {
        this.xmppHost = xmppHost;
    }

    public int getXmppPort() {
        return xmppPort;
    }

    public void setXmppPort(int xmppPort) {
        this.xmppPort = xmppPort;
    }

    public String getXmppServiceName() {
        return xmppServiceName;
    }

    public void setXmppServiceName(String xmppServiceName) {
        this.xmppServiceName = xmppServiceName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isNovisible() {
        return novisible;
    }

    public void setNovisible(boolean novisible) {
        this.novisible = novisible;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    public void setFirstStart(boolean firstStart) {
        this.firstStart = firstStart;
    }
}
