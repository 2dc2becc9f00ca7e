// Stand-in for Minecraft's text component: a literal or a translation key with arguments, and a
// style. The plugin reaches it by the game's runtime member names, so it has those.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    /** null for a literal */
    private final Object[] args;
    private Style style = new Style(null);

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /** translatable(key, args) */
    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    /** literal(text) */
    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    /** getStyle() */
    public Style m_7383_() {
        return style;
    }

    public Component withColor(int rgb) {
        style = new Style(new TextColor(rgb));
        return this;
    }

    /** A key the language lacks reads as itself, with its arguments. */
    public String getString() {
        if (args == null)
            return text;
        String format = LANGUAGE.get(text);
        if (format != null)
            return String.format(format, args);
        return args.length == 0 ? text : text + Arrays.toString(args);
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Reads a namespace's assets/NS/lang/en_us.json from the class path, as the game does for each mod. */
    public static void loadLanguage(String namespace) throws IOException {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            Matcher m = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find())
                LANGUAGE.put(m.group(1), m.group(2));
        }
    }
}
