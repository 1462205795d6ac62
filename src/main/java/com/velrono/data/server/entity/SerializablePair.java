/*
 * Immutable two-value holder that implements Serializable, with value-based equals and hashCode.
 * Serializing it succeeds only when both held values are serializable or null.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * 可序列化的{@link android.util.Pair}
 * 1、{@link android.util.Pair}不能序列化
 */
public class SerializablePair<F, S> implements Serializable {

    public final F first;
    public final S second;

    public SerializablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> SerializablePair<A, B> create(A a, B b) {
        return new SerializablePair<A, B>(a, b);
    }

    /**
     * Null-aware equality: two nulls are equal, while a null and a non-null value are not.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        // instanceof ignores type parameters, so pairs with equal contents compare equal whatever
        // their declared generic types.
        if (!(o instanceof SerializablePair)) {
            return false;
        }
        SerializablePair<?, ?> p = (SerializablePair<?, ?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, with null counting as 0. Swapping first and second gives the same
        // hash even though equals tells the two pairs apart.
        return ((first == null) ? 0 : first.hashCode()) ^ ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "SerializablePair{" +
                first +
                " " + second +
                "}";
    }
}
