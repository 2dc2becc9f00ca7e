/*
 * Pins down Reflect: how call finds a method by name and the runtime types of its arguments, how
 * it passes exceptions on, and how its converters treat null and mistyped values.
 */
package me.solleza.tconjei.emi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ReflectTest {
    static class Target {
        public String pick(String s) {
            return "string";
        }

        public String pick(Integer i) {
            return "integer";
        }

        public String wide(long l) {
            return "long";
        }

        private String hidden() {
            return "private";
        }

        public void unchecked() {
            throw new IllegalStateException("own");
        }

        public void checked() throws IOException {
            throw new IOException("io");
        }
    }

    @Test
    void callPicksTheMethodWhoseParametersFit() {
        Target t = new Target();
        assertEquals("integer", Reflect.call(t, "pick", 3));
        assertEquals("string", Reflect.call(t, "pick", "x"));
        assertEquals("private", Reflect.call(t, "hidden"));
        // 3 boxes to Integer and there is no wide(Integer): call does not widen to long, it fails
        // with a RuntimeException whose message starts "No method".
        assertTrue(assertThrows(RuntimeException.class, () -> Reflect.call(t, "wide", 3)).getMessage().startsWith("No method"));
        assertEquals("own", assertThrows(IllegalStateException.class, () -> Reflect.call(t, "unchecked")).getMessage());
        // Unchecked exceptions come through unchanged, while a checked one arrives wrapped in a
        // RuntimeException with the original as its cause.
        assertInstanceOf(IOException.class, assertThrows(RuntimeException.class, () -> Reflect.call(t, "checked")).getCause());
    }

    @Test
    void conversionsOfNullAndOtherTypes() {
        assertEquals(List.of(), Reflect.list(null));
        assertEquals(List.of(1), Reflect.list(Set.of(1)));
        assertEquals(List.of(), Reflect.list("x"));
        assertFalse(Reflect.bool(null));
        assertFalse(Reflect.bool("true"));
        assertTrue(Reflect.bool(true));
        assertEquals(7, Reflect.integer(null, 7));
        assertEquals(7, Reflect.integer("3", 7));
        // Strings never parse: "3" gives the default 7, while a Number is cut to its int part, 3.9
        // giving 3.
        assertEquals(3, Reflect.integer(3.9, 7));
        assertEquals(Optional.empty(), Reflect.optional(null));
        assertEquals(Optional.empty(), Reflect.optional("x"));
        assertEquals(Optional.of(1), Reflect.optional(Optional.of(1)));
    }
}
