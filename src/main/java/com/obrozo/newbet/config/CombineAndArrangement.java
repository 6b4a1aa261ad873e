package com.obrozo.newbet.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合 (串关)
 */
public class CombineAndArrangement {

    /**
     * Adds to result every k-subset of arr[index..] in index order, each a new List of the picks.
     * Example: 4 picks and k = 2 give 6 entries.
     */
    public static void combine(int index, int k, Object[] arr, List<Object> result) {
        combine(index, k, arr, new ArrayList<Object>(), result);
    }

    private static void combine(int index, int k, Object[] arr, List<Object> picked, List<Object> result) {
        if (k == 0) {
            result.add(new ArrayList<>(picked));
            return;
        }
        for (int i = index; i <= arr.length - k; i++) {
            picked.add(arr[i]);
            combine(i + 1, k - 1, arr, picked, result);
            picked.remove(picked.size() - 1);
        }
    }
}
