// Stand-in for the maker's string helpers (com.yqbsoft.laser.service.tool.util.StringUtils), written from its callers.
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }

    public static boolean isEmpty(String value) {
        return null == value || value.isEmpty();
    }
}
