package com.zalviria.apps.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageTool {

    /**
     * The path is turned into a file Uri as it is, and the context is not consulted.
     */
    public static Uri getUriByPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
