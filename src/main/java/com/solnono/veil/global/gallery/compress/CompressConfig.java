/*
 * Holds the two limits and two switches that CompressImageOptions reads for each picture. The
 * private constructor leaves ofDefaultConfig as the only way to get an instance, and only the
 * switches can change afterwards.
 */
package com.solnono.veil.global.gallery.compress;

/**
 * 图片压缩参数：像素压缩（长边上限）和质量压缩（文件大小上限），两者可分别开关
 */
public class CompressConfig {

    /**
     * 长边最大像素
     */
    private int maxPixel = 1280;
    /**
     * 文件最大字节数
     */
    private int maxSize = 200 * 1024;

    private boolean enablePixelCompress = true;
    /**
     * When false, the size check and the quality loop do not run. A picture over the pixel limit
     * is then re-encoded once at quality 90.
     */
    private boolean enableQualityCompress = true;

    private CompressConfig() {
    }

    /**
     * Long side at most 1280 px and at most 200 KB, both kinds of compression on.
     */
    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public void enablePixelCompress(boolean enablePixelCompress) {
        this.enablePixelCompress = enablePixelCompress;
    }

    public void enableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
