/*
 * Wraps Java reflection so the EMI classes can read static fields and call static or instance
 * methods by name without compiling against their owners, then converts the untyped results into
 * lists, streams, numbers, booleans, Optionals and Components. Both callStatic and call resolve
 * through call0, which takes the first method whose name, arity and argument types fit. It checks
 * public and inherited methods before those declared on the class itself. Lookup and invocation
 * failures surface as RuntimeExceptions, while the converters return empty or fallback values for
 * unexpected input instead of throwing.
 */
package me.solleza.tconjei.emi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

/**
 * Reflection helpers for calling into TConstruct, tconjei and Minecraft by
 * class and member name.
 */
final class Reflect {
    private Reflect() {
    }

    /**
     * Loads through Class.forName, so the class is initialised on first use; any failure is
     * rethrown unchecked with the name attached, so callers only ever see RuntimeException from
     * here.
     */
    static Class<?> cls(String name) {
        try {
            return Class.forName(name);
        } catch (Exception e) {
            throw new RuntimeException("Missing class: " + name, e);
        }
    }

    /**
     * getField sees public fields only, including inherited ones, and get(null) only works when
     * the field is static.
     */
    static Object field(String owner, String name) {
        try {
            return cls(owner).getField(name).get(null);
        } catch (Exception e) {
            throw new RuntimeException("Cannot read " + owner + "." + name, e);
        }
    }

    static Object callStatic(String owner, String name, Object... args) {
        return call0(cls(owner), null, name, args);
    }

    /**
     * Resolution uses the runtime class of target, so a method present only on a subclass of the
     * declared type is still found.
     */
    static Object call(Object target, String name, Object... args) {
        if (target == null)
            throw new IllegalArgumentException("null target for " + name);
        return call0(target.getClass(), target, name, args);
    }

    /**
     * First match wins, and getMethods returns methods in no fixed order, so with two overloads of
     * the same name and arity that both accept the arguments (say one taking Object and one taking
     * String, given a String) either may be picked. A null argument fits any reference parameter.
     */
    private static Object call0(Class<?> cls, Object target, String name, Object... args) {
        Method match = null;
        outer:
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length)
                continue;
            Class<?>[] pt = m.getParameterTypes();
            for (int i = 0; i < pt.length; i++) {
                if (!compatible(pt[i], args[i]))
                    continue outer;
            }
            match = m;
            break;
        }
        // public/inherited pass first, then any method declared on the class itself
        if (match == null) {
            outer:
            for (Method m : cls.getDeclaredMethods()) {
                if (!m.getName().equals(name) || m.getParameterCount() != args.length)
                    continue;
                Class<?>[] pt = m.getParameterTypes();
                for (int i = 0; i < pt.length; i++) {
                    if (!compatible(pt[i], args[i]))
                        continue outer;
                }
                match = m;
                break;
            }
        }
        if (match == null)
            throw new RuntimeException("No method " + cls.getName() + "." + name + "/" + args.length);
        try {
            // setAccessible lets the call reach non-public methods found by the second pass, as
            // well as public methods of non-public classes.
            match.setAccessible(true);
            return match.invoke(target, args);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown by the invoked method is rethrown unchanged, so callers
            // see the real failure type; checked exceptions and errors are wrapped instead.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re)
                throw re;
            throw new RuntimeException(cause);
        } catch (Exception e) {
            throw new RuntimeException("Call failed: " + cls.getName() + "." + name, e);
        }
    }

    /**
     * There is no widening: an Integer matches only an int parameter, so passing 5 where a long is
     * declared finds no method and call0 throws; pass 5L instead. A null never matches a primitive
     * parameter.
     */
    private static boolean compatible(Class<?> p, Object a) {
        if (a == null)
            return !p.isPrimitive();
        if (!p.isPrimitive())
            return p.isInstance(a);
        return p == int.class && a instanceof Integer
                || p == long.class && a instanceof Long
                || p == boolean.class && a instanceof Boolean
                || p == float.class && a instanceof Float
                || p == double.class && a instanceof Double
                || p == short.class && a instanceof Short
                || p == byte.class && a instanceof Byte
                || p == char.class && a instanceof Character;
    }

    /**
     * A List is returned as the same object, so later changes to it are shared with the source;
     * other Collections are copied into a new ArrayList, and null or any other value gives an
     * immutable empty list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<Object> list(Object value) {
        if (value == null)
            return List.of();
        if (value instanceof List l)
            return l;
        if (value instanceof Collection c)
            return new ArrayList<>(c);
        return List.of();
    }

    /**
     * A Stream argument is returned itself and can only be consumed once; null and every other
     * type give an empty stream.
     */
    static Stream<Object> stream(Object value) {
        if (value instanceof Stream s)
            return s;
        if (value instanceof Collection c)
            return c.stream();
        return Stream.empty();
    }

    /**
     * Only a Boolean true yields true; null or any other type counts as false.
     */
    static boolean bool(Object value) {
        return value instanceof Boolean b && b;
    }

    /**
     * Any Number is narrowed with intValue, so 5000000000L becomes 705032704; null or a non-number
     * returns the fallback.
     */
    static int integer(Object value, int fallback) {
        return value instanceof Number n ? n.intValue() : fallback;
    }

    static long longValue(Object value, long fallback) {
        return value instanceof Number n ? n.longValue() : fallback;
    }

    static float floatValue(Object value, float fallback) {
        return value instanceof Number n ? n.floatValue() : fallback;
    }

    /** Translatable component via net.minecraft.network.chat.Component. */
    static Component translatable(String key, Object... args) {
        // On failure the key is shown as text with its arguments appended, e.g. key
        // "tconjei.tooltip.tier" with args [3] becomes "tconjei.tooltip.tier [3]"; that fallback
        // itself goes through literal and can still throw.
        try {
            return (Component) cls("net.minecraft.network.chat.Component")
                    .getMethod("m_237110_", String.class, Object[].class)
                    .invoke(null, key, args);
        } catch (Exception e) {
            // if the reflective lookup fails, fall back to a literal component
            return literal(key + (args.length == 0 ? "" : " " + Arrays.toString(args)));
        }
    }

    /**
     * No fallback here, so a failed lookup or call propagates as RuntimeException.
     */
    static Component literal(String text) {
        try {
            return (Component) cls("net.minecraft.network.chat.Component")
                    .getMethod("m_237113_", String.class)
                    .invoke(null, text);
        } catch (Exception e) {
            throw new RuntimeException("Unable to construct Component", e);
        }
    }

    /**
     * Null gives the empty string, and if the getString call fails, toString is used instead.
     */
    static String componentString(Object comp) {
        if (comp == null)
            return "";
        try {
            return String.valueOf(call(comp, "getString"));
        } catch (Exception e) {
            return comp.toString();
        }
    }

    /** Unwrap java.util.Optional<T> into Optional<Object>. */
    static Optional<Object> optional(Object value) {
        // The identity map only widens the element type to Object; a non-Optional value, including
        // null, becomes an empty Optional.
        if (value instanceof Optional<?> o)
            return o.map(v -> v);
        return Optional.empty();
    }
}
