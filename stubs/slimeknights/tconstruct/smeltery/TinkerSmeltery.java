// Stand-in for Tinkers' Construct's smeltery module: its basin items.
package slimeknights.tconstruct.smeltery;

import slimeknights.mantle.registration.object.ItemObject;

public final class TinkerSmeltery {
    public static final ItemObject searedBasin = new ItemObject("tconstruct", "seared_basin"),
            scorchedBasin = new ItemObject("tconstruct", "scorched_basin");

    private TinkerSmeltery() {
    }
}
