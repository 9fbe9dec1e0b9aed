/*
 * Two-way lookup between three d_2 constants and small ints: DEFAULT is 0, VERY_LOW is 1 and
 * HIGHEST is 2. The static block fills the HashMap first and builds the SparseArray from it, so
 * both directions agree.
 */
package app.priority;

import android.util.SparseArray;

import app.text.Strings;

import f5.d_2;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<d_2> valueToPriority;
    public static final HashMap<d_2, Integer> priorityToValue;

    static {
        SparseArray<d_2> sparseArray = new SparseArray<>();
        valueToPriority = sparseArray;
        HashMap<d_2, Integer> hashMap = new HashMap<>();
        priorityToValue = hashMap;
        hashMap.put(d_2.DEFAULT, 0);
        hashMap.put(d_2.VERY_LOW, 1);
        hashMap.put(d_2.HIGHEST, 2);
        // HashMap key order is unspecified, but SparseArray.append falls back to a sorted insert
        // when a key is not larger than the last one, so the reverse table comes out sorted either
        // way.
        for (d_2 priority : hashMap.keySet()) {
            sparseArray.append(hashMap.get(priority).intValue(), priority);
        }
    }

    public static int toValue(d_2 priority) {
        Integer num = priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Reached for null or for any d_2 outside the three mapped constants.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static d_2 fromValue(int priorityValue) {
        d_2 priority = valueToPriority.get(priorityValue);
        if (priority != null) {
            return priority;
        }
        // Any int other than 0, 1 or 2, such as 3 or -1, has no entry and ends here.
        throw new IllegalArgumentException(Strings.concat("Unknown Priority for value ", priorityValue));
    }
}
