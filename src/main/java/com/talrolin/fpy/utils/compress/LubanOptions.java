/*
 * Holds the maximum compressed size in bytes. Builder sets it on one instance and create returns
 * that same instance; the default of 0 sends every image down to quality 10.
 */
package com.talrolin.fpy.utils.compress;

/**
 * 压缩参数：压缩后文件的最大字节数
 */
public class LubanOptions {

    int maxSize;

    public static class Builder {
        private LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
