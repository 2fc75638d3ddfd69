/*
 * Empty FileProvider subclass, giving a separate provider class for file URIs.
 */
package com.talrolin.fpy.service;

import androidx.core.content.FileProvider;

public class ImgFileProvider extends FileProvider {

}
