package com.solnono.veil.tools.auxTools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：数据库读写、XMPP 收发等耗时工作
 */
public class AppExecutorsUtils {

    /**
     * Shared by every instance, so creating an AppExecutorsUtils per screen starts no new pool.
     * Unbounded: a task may itself submit work here and wait for it (XmppManager.connIm is reached
     * from such tasks), which would deadlock a fixed-size pool.
     */
    private static final ExecutorService DISK_IO = Executors.newCachedThreadPool();

    public ExecutorService getDiskIO() {
        return DISK_IO;
    }
}
