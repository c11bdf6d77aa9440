/*
 * Runs one file write off the caller's thread: starting it copies the record's text into the given
 * file through YJUtils.stringToFile, and any exception is only printed, so the caller gets no
 * signal of failure.
 */
package com.solnono.veil.tools.auxTools;

import com.solnono.veil.db.bean.RecordBean;

import java.io.File;

/**
 * 将记录内容写入文件的线程
 */
public class RecordThread extends Thread {
    private RecordBean recordBean;
    private File file ;
    public RecordThread(RecordBean recordBean, File file) {
        this.recordBean = recordBean;
        this.file= file;
    }
    @Override
    public void run() {
        super.run();
    try {
          YJUtils.stringToFile(recordBean.getRecord(), file);
          } catch (Exception e) {
              e.printStackTrace();
          }
        }

}
