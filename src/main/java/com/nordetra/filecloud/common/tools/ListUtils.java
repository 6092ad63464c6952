/*
 * Splits a list into consecutive chunks of at most n elements.
 */
package com.nordetra.filecloud.common.tools;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    private static final String TAG = "ListUtils";

    /**
     * n is the chunk size, not the number of chunks: 7 elements with n = 3 give [0,3), [3,6) and
     * [6,7). The chunks are subList views of source, and a list no longer than n is added as it
     * is, so later changes to source show through. Null, empty or n ≤ 0 give an empty list.
     */
    public static  <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<>();
        if (source == null || source.size() <= 0 || n <= 0) {
            return result;
        }
        if (source.size() <= n) {
            result.add(source);
        } else {
            // 按每组n个元素分组，最后一组放剩余的元素
            int groupCount;
            if (source.size() % n == 0) {
                groupCount = source.size() / n;
            } else {
                groupCount = source.size() / n + 1;
            }

            for (int i = 0; i < groupCount; i++) {
                List<T> value = null;
                if (i < groupCount - 1) {
                    value = source.subList(i * n, (i + 1) * n);
                } else {
                    value = source.subList(i * n, source.size());
                }
                result.add(value);
            }
        }
        return result;
    }
}
