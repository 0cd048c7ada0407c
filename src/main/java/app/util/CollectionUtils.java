/*
 * Null-tolerant helpers for checking, searching and de-duplicating collections, in which a null
 * collection behaves like an empty one. The de-duplication methods differ in what counts as a
 * duplicate and whether order survives: Comparator-based removal costs quadratic time through
 * containsWith, the HashSet route loses order, and the key-extractor route keeps the first element
 * per key in a set presized by hashCapacity.
 */
package app.util;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Lint's API check is silenced for the whole class because distinct2 and distinctBy rely on
 * streams and java.util.function, which need API 24.
 */
@SuppressLint("NewApi")
public final class CollectionUtils {

    private CollectionUtils() {
        // hidden
    }

    /**
     * 创建 0 分配的空集合
     */
    public static <T> List<T> newEmptyList() {
        return new ArrayList<>(0);
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }

    /**
     * 判断集合中的每项是否值为null,若空集合也为真
     */
    public static boolean isAllNull(Collection<?> coll) {
        // A null or empty collection counts as all-null and yields true, the opposite of
        // isNoneNull, which yields false for it.
        boolean tag = true;
        if (isEmpty(coll)) {
            return tag;
        }
        for (Object ot : coll) {
            if (ot != null) {
                tag = false;
                break;
            }
        }
        return tag;
    }

    /**
     * 判断集合是否非空
     */
    public static boolean isNotEmpty(Collection<?> coll) {
        return !isEmpty(coll);
    }

    /**
     * 去重 - 根据Comparator
     * <p>
     * 1. 算法实现
     * <p>
     * 2. 性能较差
     * <p>
     * 3. 适用于 API < 24
     */
    public static <T> List<T> distinctWith(List<T> list, Comparator<? super T> comparator) {
        // A null list yields a new mutable empty list rather than null.
        if (list == null) {
            return new ArrayList<>();
        }
        List<T> orderedList = new ArrayList<>(list.size());
        for (T curr : list) {
            // Each element is compared with every one kept so far, so n elements cost up to
            // n(n-1)/2 comparisons; the first of any equal group is kept and input order is
            // preserved.
            if (!containsWith(orderedList, curr, comparator)) {
                // 性能差
                orderedList.add(curr);
            }
        }
        return orderedList;
    }


    /**
     * 去重 - 依据 hashCode 和 equals.
     * <p>
     * 将会破坏当前的有序性
     * 仅能用于所有项是无序的，没有相同的 hashCode 和 属性相等.
     * 如: 基本数据类型的集合. "String"
     *
     * @return List
     */
    public static <T> List<T> distinctByHash(List<T> list) {
        if (list == null) {
            return newEmptyList();
        }
        // The result follows HashSet iteration order, not input order; equality comes from equals
        // and hashCode.
        return new ArrayList<>(new HashSet<>(list));
    }

    /**
     * 去重 - 利用api 24 的 stream延迟调用
     * <p>
     * distinct() 依赖：public boolean equals(Object obj)方法
     */
    public static <T> List<T> distinct2(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // On a list stream distinct keeps the first occurrence of each equal group in encounter
        // order.
        return list.stream().distinct().collect(Collectors.toList());
    }

    /**
     * 判断集合中是否包含某个元素
     * <p>
     * 1. 算法实现
     * <p>
     * 2. 性能较差
     * <p>
     * 3. 适用于 API < 24
     */
    public static <T> boolean containsWith(List<T> list, T object, Comparator<? super T> comparator) {
        if (list != null && !list.isEmpty()) {
            for (T o : list) {
                // Only compare() returning 0 counts as a match; equals is never consulted, and the
                // comparator is only invoked when the list is non-empty.
                if (comparator.compare(o, object) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 集合中的每项是否都不为null
     */
    public static boolean isNoneNull(Collection<?> coll) {
        boolean tag = true;
        if (isEmpty(coll)) {
            // Unlike isAllNull, an empty or null collection returns false here.
            return false;
        }
        for (Object ot : coll) {
            if (ot == null) {
                tag = false;
                break;
            }
        }
        return tag;
    }

    /**
     * 去重
     * <p>
     * 通过`Hash` + 匿名函数
     * <p>
     * 代替重载的`equals`方法
     */
    public static <T, V> List<T> distinctBy(List<T> list, Function<T, V> keyExtractor) {
        // 1. 为null || 空集合
        if (isEmpty(list)) {
            // Returns a fresh empty list, not the input, so a null argument never leaks out.
            return newEmptyList();
        }
        // 2. 去重
        List<T> rst = new ArrayList<>();
        // Presized so the expected keys fit without rehashing: hashCapacity(10) gives round(10 /
        // 0.75) + 1 = 13 + 1 = 14, and 14 at the default 0.75 load factor holds 10.5 entries.
        Set<V> seen = new HashSet<>(hashCapacity(list.size()));
        for (T t : list) {
            // The key decides duplication, so two different objects with equal keys collapse to
            // the first one met; a null key is allowed and counts once.
            V v = keyExtractor.apply(t);
            if (seen.contains(v)) {
                continue;
            }
            seen.add(v);
            rst.add(t);
        }
        return rst;
    }

    /**
     * HashMap、HashSet初始化大小.
     *
     * @param expectSize 期望大小>=1
     * @return HashMap、HashSet的初始化大小
     */
    public static int hashCapacity(int expectSize) {
        /*
          1. loadFactor 默认为 0.75F
          2. 给定期望的值expectSize大小和经过计算的loadFactor大小*expectSize后得出的大小再+1.
         */

        return (int) (Math.round(expectSize / 0.75) + 1L);

    }
}
