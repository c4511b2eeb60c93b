/*
 * MAIN_PATH is fixed when the class loads; getPhotoName gives names of the form IMG_<current
 * millis>.jpg.
 */
package com.zalviria.apps.utils;

import android.os.Environment;

public class Constants {
    /** 图片保存的目录 */
    public static final String MAIN_PATH = Environment.getExternalStorageDirectory().getPath() + "/zalviria";

    public static String getPhotoName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
