// Stand-in for Tinkers' Construct's tables module: its station and anvil items.
package slimeknights.tconstruct.tables;

import slimeknights.mantle.registration.object.ItemObject;

public final class TinkerTables {
    public static final ItemObject tinkerStation = new ItemObject("tconstruct", "tinker_station"),
            tinkersAnvil = new ItemObject("tconstruct", "tinkers_anvil"),
            scorchedAnvil = new ItemObject("tconstruct", "scorched_anvil");

    private TinkerTables() {
    }
}
