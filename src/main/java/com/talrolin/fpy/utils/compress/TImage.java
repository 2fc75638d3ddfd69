/*
 * An image to compress: the original path is fixed at creation, and compressPath stays null until
 * CompressImageImpl or other package code sets it.
 */
package com.talrolin.fpy.utils.compress;

/**
 * 一张待压缩的图片：原图路径和压缩后的路径
 */
public class TImage {

    public enum FromType {
        OTHER
    }

    private String originalPath;
    String compressPath;

    private TImage(String path) {
        this.originalPath = path;
    }

    /**
     * fromType 只标记来源，压缩时不区分
     */
    public static TImage of(String path, FromType fromType) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
