package com.talrolin.fpy.wxapi;

import androidx.core.content.FileProvider;

/**
 * 微信分享文件提供者
 */
public class WeChatShareProvider extends FileProvider {

}
