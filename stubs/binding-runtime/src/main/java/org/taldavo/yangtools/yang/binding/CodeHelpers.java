/*
 * Stand-in for the binding runtime's CodeHelpers, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

import com.google.common.base.MoreObjects.ToStringHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.yang.common.Uint32;

/**
 * Helpers that generated binding classes call.
 */
public final class CodeHelpers {

    private CodeHelpers() {
    }

    /**
     * Returns the map, or an empty one for {@code null}.
     */
    public static <K, V> Map<K, V> nonnull(Map<K, V> map) {
        return map != null ? map : Collections.emptyMap();
    }

    /**
     * Returns {@code null} for an empty map, otherwise the map.
     */
    public static <K, V> Map<K, V> emptyToNull(Map<K, V> map) {
        return map != null && map.isEmpty() ? null : map;
    }

    /**
     * Returns obj as a {@code T}, or {@code null} when it is not one.
     */
    public static <T> T checkCast(Class<T> type, Object obj) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    /**
     * Adds a named value to the text form; a {@code null} value is left out.
     */
    public static void appendValue(ToStringHelper helper, String name, Object value) {
        if (value != null) {
            helper.add(name, value);
        }
    }

    /**
     * Refuses an argument that is not one of the expected types.
     *
     * @throws IllegalArgumentException if {@code valid} is false
     */
    public static void validValue(boolean valid, Object value, String expected) {
        if (!valid) {
            throw new IllegalArgumentException("expected one of: " + expected + " \n but was: " + value);
        }
    }

    /**
     * Returns a key component, refusing {@code null}.
     *
     * @throws NullPointerException if value is null
     */
    public static <T> T requireKeyProp(T value, String name) {
        return Objects.requireNonNull(value, () -> "Key component \"" + name + "\" may not be null");
    }

    /**
     * The hash code of a key component.
     */
    public static int wrapperHashCode(Object value) {
        return Objects.hashCode(value);
    }

    /**
     * Turns the list form of a keyed list into its map form, keyed by each entry's key.
     *
     * @return {@code null} for a {@code null} list
     * @throws IllegalArgumentException if two entries have the same key
     */
    public static <K extends Identifier<V>, V extends Identifiable<K>> Map<K, V> compatMap(List<V> list) {
        if (list == null) {
            return null;
        }
        Map<K, V> map = new LinkedHashMap<>();
        for (V value : list) {
            K key = value.key();
            if (map.putIfAbsent(key, value) != null) {
                throw new IllegalArgumentException("Duplicate key " + key + " in " + list);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * Turns the {@code Long} form of an unsigned 32-bit leaf into its {@link Uint32} form.
     *
     * @return {@code null} for {@code null}
     * @throws IllegalArgumentException if the value is out of range
     */
    public static Uint32 compatUint(Long value) {
        return value != null ? Uint32.valueOf(value) : null;
    }
}
