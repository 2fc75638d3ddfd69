package com.talrolin.fpy.utils.compress;

import java.util.ArrayList;

/**
 * Compression runs via compress() and reports through CompressListener; on failure the images
 * passed back are the originals.
 */
public interface CompressImage {

    /**
     * 开始压缩
     */
    void compress();

    /**
     * 设置监听，并接收回调
     */
    interface CompressListener {
        /**
         * 压缩成功
         * @param images 压缩成功的集合
         */
        void onCompressSuccess(ArrayList<TImage> images);

        /**
         * 压缩失败
         * @param images 原始的集合
         * @param msg 失败描述
         */
        void onCompressFailed(ArrayList<TImage> images, String msg);
    }

}
