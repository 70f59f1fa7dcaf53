/*
 * Static helpers for arrays: membership tests, copying and slicing, null filtering, joining
 * elements into bracketed strings, and wrapping arrays as lists or sets. The methods keep no
 * state, and the joining methods read option bits from their int parameter.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public abstract class ArrayHelpers extends ArrayHelpersBase {
    /**
     * Arrays.asList gives a fixed-size view backed by arr, so writes through the list change the
     * array and add or remove throws UnsupportedOperationException.
     */
    public static List asList(Object[] arr) {
        List asListOfType = Arrays.asList(arr);
        return asListOfType;
    }

    /**
     * Linear scan that stops at the first match; an empty array gives false.
     */
    public static boolean containsInt(int element, int[] array) {
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (element == array[i]) {
                index = i;
                break;
            }
        }
        return index >= 0;
    }

    public static boolean contains(Object[] arr, Object element) {
        int index = -1;
        // A null element is matched by identity against null slots, so equals is never called on
        // null; otherwise element.equals decides, so equal but distinct objects match.
        if (element == null) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < arr.length; i++) {
                if (element.equals(arr[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index >= 0;
    }

    /**
     * Copies endIndex - startIndex elements; endIndex is exclusive, so start 2 and end 5 copies
     * three elements to destinationOffset onward.
     */
    public static void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Returns a new array from array[startIndex] up to but not including array[endIndex]; the
     * source array is not changed.
     */
    public static Object[] sliceArray(Object[] array, int startIndex, int endIndex) {
        int size = array.length;
        // An end past the size throws IndexOutOfBoundsException, as a bad start does.
        if (endIndex <= size) {
            return Arrays.copyOfRange(array, startIndex, endIndex);
        }
        DebugLog.throwIndexOutOfBounds("toIndex (" + endIndex + ") is greater than size (" + size + ").");
        return null;
    }

    public static ArrayList filterNotNull(Object[] arr) {
        ArrayList destination = new ArrayList();
        for (Object element : arr) {
            if (element != null) {
                destination.add(element);
            }
        }
        return destination;
    }

    public static Object first(Object[] arr) {
        if (arr.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return arr[0];
    }

    /**
     * Bits of limit select options: 2 drops the opening bracket, 4 drops the closing one, and 0x20
     * ignores transform; bytes {1, 2} with separator ";", limit 0 and a null transform give
     * "[1;2]".
     */
    public static String joinBytesToString(byte[] arr, String separator, ElementTransform transform, int limit) throws IOException {
        String prefix = "[";
        String postfix = "]";
        if ((limit & 2) != 0) {
            prefix = "";
        }
        if ((limit & 4) != 0) {
            postfix = "";
        }
        if ((limit & 0x20) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int count = 0;
        for (byte element : arr) {
            if (++count > 1) {
                sb.append((CharSequence) separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.apply(element));
            } else {
                sb.append((CharSequence) String.valueOf(element));
            }
        }
        sb.append((CharSequence) postfix);
        return sb.toString();
    }

    public static String joinToString(Object[] arr, String separator, ElementTransform transform, int limit) {
        // Unlike the byte variant, bit 1 also replaces separator with ", "; with limit 3 the array
        // {"a", "b"} joins as "a, b]" because bit 2 drops the prefix.
        if ((limit & 1) != 0) {
            separator = ", ";
        }
        String prefix = "[";
        String postfix = "]";
        if ((limit & 2) != 0) {
            prefix = "";
        }
        if ((limit & 4) != 0) {
            postfix = "";
        }
        if ((limit & 0x20) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) prefix);
        int count = 0;
        for (Object element : arr) {
            if (++count > 1) {
                sb.append((CharSequence) separator);
            }
            TextAppender.appendElement(sb, element, transform);
        }
        sb.append((CharSequence) postfix);
        String result = sb.toString();
        return result;
    }

    /**
     * Sizes 0 and 1 get the Kotlin stdlib empty and singleton lists; larger arrays are copied
     * first, so later writes to arr do not show in the returned list.
     */
    public static List listOf(Object[] arr) {
        int size = arr.length;
        if (size != 0) {
            if (size != 1) {
                return Arrays.asList(Arrays.copyOf(arr, arr.length));
            }
            return CollectionsKt.listOf(arr[0]);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Duplicates collapse and the LinkedHashSet keeps first-seen order; its capacity comes from
     * MapsKt.mapCapacity for arr.length elements.
     */
    public static Set setOf(Object[] arr) {
        int size = arr.length;
        if (size != 0) {
            if (size != 1) {
                int capacity = MapsKt.mapCapacity(arr.length);
                LinkedHashSet linkedHashSet = new LinkedHashSet(capacity);
                for (Object element : arr) {
                    linkedHashSet.add(element);
                }
                return linkedHashSet;
            }
            return SetsKt.setOf(arr[0]);
        }
        return SetsKt.emptySet();
    }
}
