/*
 * Delegates MD5 hashing to HashUtil, so both produce identical strings.
 */
package com.talrolin.fpy.utils;

/**
 * 返回数据的签名校验（TReponse）
 */
public class MD5Utils {

    /**
     * 32 位小写 MD5，与请求签名（HashUtil.getMD5String）相同
     */
    public static String getMd5(String text) {
        return HashUtil.getMD5String(text);
    }
}
