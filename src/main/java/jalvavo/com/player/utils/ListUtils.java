/*
 * Static helpers that compare lists, check list indexes, and compute the difference and
 * intersection of two collections. getDifference and getSame both build on analyticCollection,
 * which counts each element. Elements of the larger collection start at 1. Each distinct element
 * of the smaller one then becomes 2 if already present, or is added at 1. Difference keeps the
 * keys counted 1 and intersection keeps those above 1. Both results come from map keys, so each
 * element appears once, in HashMap iteration order.
 */
package jalvavo.com.player.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ListUtils {

    /**
     * Equal only when both lists have the same size and, position by position, list1's element
     * equals list2's, so order matters; the same reference or two nulls count as equal.
     */
    public static boolean isSame(List list1, List list2) {
        if (list1 == list2) {
            return true;
        }

        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * The index must fall in 0 to size-1 of a non-null, non-empty list.
     */
    public static boolean checkValid(List list, int index) {
        return checkValid(list) && index >= 0 && index < list.size();
    }

    public static boolean checkValid(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * The keys from getDifference are already distinct, so the HashSet changes only the collection
     * type.
     */
    public static Collection getDiffentNoDuplicate(Collection bigA, Collection bigB) {
        return new HashSet(getDifference(bigA, bigB));
    }

    /**
     * 独一无二的元素取出来;返回结果会去除重复元素
     */
    public static Collection getDifference(Collection bigA, Collection bigB) {
        Collection out = new LinkedList();
        Map<Object, Integer> stat = analyticCollection(bigA, bigB);

        for (Map.Entry<Object, Integer> entry : stat.entrySet()) {
            // Example: A=[1,2,3], B=[3,4] gives counts 1:1, 2:1, 3:2, 4:1, so the difference is 1,
            // 2 and 4.
            if (entry.getValue() == 1) {
                out.add(entry.getKey());
            }
        }
        return out;
    }

    /**
     * 提取相同的元素;返回结果会去除重复元素
     */
    public static <T extends Collection> List getSame(T bigA, T bigB) {

        List<Object> out = new LinkedList();
        Map<Object, Integer> stat = analyticCollection(bigA, bigB);

        for (Map.Entry<Object, Integer> entry : stat.entrySet()) {
            // With the same A=[1,2,3], B=[3,4], only 3 reaches 2, so the result is [3].
            if (entry.getValue() > 1) {
                out.add(entry.getKey());
            }
        }

        return out;
    }

    /**
     * 将A+B的计算结果,转化为元素的数量 查找两个集合中的元素
     *
     * @return 返回的key/value: value=1表示元素只存在单个集合 value>1表示两个集合的共有元素
     */
    private static Map<Object, Integer> analyticCollection(Collection bigA, Collection bigB) {
        //将B的大小调到最小
        if (bigA.size() < bigB.size()) {
            // Swapping puts the larger collection first, so the map is sized and filled from it
            // and only the smaller one is deduplicated into a HashSet.
            Collection<Object> temp = bigA;
            bigA = bigB;
            bigB = temp;
        }

        Map<Object, Integer> calculation = new HashMap<>(bigA.size());

        for (Object object : bigA) {
            // Repeats inside the larger collection keep overwriting the same key with 1, so they
            // are never counted as shared.
            calculation.put(object, 1);
        }

        for (Object object : new HashSet(bigB)) {

            // B is walked without its repeats, so a key already counted from A is marked 2 and a
            // new key is marked 1. An element repeated inside the smaller collection alone stays
            // at 1. Example: B=[5,5] with 5 not in A gives 5 a count of 1.
            if (calculation.get(object) == null) {
                calculation.put(object, 1);
            } else {
                calculation.put(object, 2);
            }

        }

        return calculation;

    }
}
