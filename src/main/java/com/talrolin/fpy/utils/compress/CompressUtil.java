/*
 * Provides the shared compression settings and wraps photo path strings as TImage objects for
 * compression.
 */
package com.talrolin.fpy.utils.compress;

import java.util.ArrayList;
import java.util.List;

public class CompressUtil {

    public static CompressConfig getConfig() {
        // 2 * 1024 * 1000 evaluates to 2,048,000, which is the maximum size passed to the Luban
        // options.
        LubanOptions option = new LubanOptions.Builder().setMaxSize(2 * 1024 * 1000).create(); // 最大尺寸约2M
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        return config;
    }

    /**
     * Returns an empty list, never null, when photos is null or empty. Otherwise each path becomes
     * one TImage tagged FromType.OTHER, in input order.
     */
    public static ArrayList<TImage> getImages(List<String> photos) {
        ArrayList<TImage> images = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (String photo : photos) {
                images.add(TImage.of(photo, TImage.FromType.OTHER));
            }
        }
        return images;
    }
}
