package com.zalviria.apps.utils;

import java.util.regex.Pattern;

public class Regexp {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }
}
