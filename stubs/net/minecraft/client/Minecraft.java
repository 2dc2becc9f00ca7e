// Stand-in for Minecraft's client: the instance and its loaded level, by the game's runtime names.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level: null until a world is loaded */
    public ClientLevel f_91073_;

    /** getInstance() */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
