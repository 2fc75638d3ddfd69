/*
 * Holds the settings CompressImageImpl reads: the LubanOptions size limit and whether originals
 * are kept. reserveRaw defaults to false, so originals are deleted.
 */
package com.talrolin.fpy.utils.compress;

/**
 * 压缩配置
 */
public class CompressConfig {

    LubanOptions lubanOptions;
    /**
     * 是否保留原图，为 false 时压缩成功后删除原图
     */
    boolean reserveRaw;

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.lubanOptions = options;
        return config;
    }

    public void enableReserveRaw(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
    }
}
