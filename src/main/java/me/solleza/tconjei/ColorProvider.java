package me.solleza.tconjei;

import java.util.Optional;

public final class ColorProvider {
    /** By material tier, 0 to 4: wood, stone, iron, diamond and netherite's colours. */
    private static final int[] TIER_COLORS = {0x8B6B3D, 0x9A9A9A, 0xD8D8D8, 0x4AEDD9, 0x6A5F66};

    private ColorProvider() {
    }

    /** The colour of a material tier Tinkers' uses; empty for any other. */
    public static Optional<Integer> getTierColor(int tier) {
        return tier >= 0 && tier < TIER_COLORS.length ? Optional.of(TIER_COLORS[tier]) : Optional.empty();
    }
}
