/*
 * Holds three distinct request codes plus imageUri, a static field shared by the code that starts
 * the camera and the code that handles its result.
 */
package com.zalviria.apps.utils;

import android.net.Uri;

/** 选头像的请求码；imageUri 是相机拍照的输出 */
public class ChoosePictureUtils {
    public static final int ALBUM = 1;
    public static final int CAMERA = 2;
    public static final int CUT_PHOTO = 3;
    public static Uri imageUri;
}
