/*
 * Extracts image addresses from HTML.
 */
package com.solvero.luoyang.local_utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Case-insensitive; matches a src attribute inside an img tag with single or double quotes and
     * captures the value; unquoted src values are not matched.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * 获取html中所有图片的地址; none for null.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        // Always an array, empty when nothing matched.
        return urls.toArray(new String[0]);
    }
}
