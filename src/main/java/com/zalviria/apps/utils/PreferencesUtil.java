/*
 * Keeps the login token under the key "token" in the private "user" preferences, and logout
 * removes only that key. apply writes in the background, so these calls return before the change
 * reaches disk.
 */
package com.zalviria.apps.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 登录信息保存在 SharedPreferences "user" */
public class PreferencesUtil {
    private static final String TOKEN = "token";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void saveUserToken(Context context, String token) {
        getPreferences(context).edit().putString(TOKEN, token).apply();
    }

    public static void logout(Context context) {
        getPreferences(context).edit().remove(TOKEN).apply();
    }
}
