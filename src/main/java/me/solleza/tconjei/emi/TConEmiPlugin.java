/*
 * Registers EMI categories for TConstruct material stats and fills them with one display recipe
 * per material and category. register first resolves each Def's stat ids and creates its category,
 * then adds workstation items, and only then walks the wrappers from Utils.getMaterialWrappers,
 * adding a TConEmiRecipe wherever a wrapper reports stats for a Def's ids. The Defs are shared
 * mutable state: setupDefs must run before anything reads their category or statIds, including the
 * recipes built here. A failure anywhere in registration is printed and swallowed, so EMI keeps
 * whatever was registered up to that point.
 */
package me.solleza.tconjei.emi;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * EMI plugin adding TConstruct material stat categories, built from the
 * material wrappers and stat-id fields of me.solleza.tconjei, read by reflection.
 */
@EmiEntrypoint
public class TConEmiPlugin implements EmiPlugin {

    /**
     * Namespace for category ids, recipe ids and the icon texture.
     */
    static final String MOD_ID = "tconjei";
    /**
     * One texture sheet; each category icon is the 16x16 square at u = iconU, v = 0.
     */
    static final ResourceLocation ICONS = new ResourceLocation(MOD_ID, "textures/gui/jei.png");

    /**
     * One category tab. statField names a field on me.solleza.tconjei.TConJEI,
     * tagField a field on TConstruct's TinkerTags$Items; both are read by reflection.
     */
    static final class Def {
        final String path, titleKey, statField, tagField;
        final boolean skull;
        final int iconU;
        /**
         * Set by setupDefs and null before it runs; TConEmiRecipe.getCategory hands this object to
         * EMI.
         */
        EmiRecipeCategory category;
        /**
         * Starts empty and is replaced by setupDefs; a Def whose ids resolve to an empty list
         * still gets a category but no recipes.
         */
        List<Object> statIds = List.of();

        Def(String path, String titleKey, String statField, String tagField, boolean skull, int iconU) {
            this.path = path;
            this.titleKey = titleKey;
            this.statField = statField;
            this.tagField = tagField;
            this.skull = skull;
            this.iconU = iconU;
        }
    }

    /**
     * Ranged and ammo share icon column 16, armor and skull share 32. Registration of categories
     * and workstations follows this order. skull is true only for the last entry, which has no
     * stat or tag field and takes its single id from SkullStats.ID instead.
     */
    private final List<Def> defs = List.of(
            new Def("harvest_stats", "tconjei.tool_stats.harvest", "HARVEST_STAT_IDS", "HARVEST", false, 0),
            new Def("ranged_stats", "tconjei.tool_stats.ranged", "RANGED_STAT_IDS", "RANGED", false, 16),
            new Def("armor_stats", "tconjei.tool_stats.armor", "ARMOR_STAT_IDS", "ARMOR", false, 32),
            new Def("ammo_stats", "tconjei.tool_stats.ammo", "AMMO_STAT_IDS", "AMMO", false, 16),
            new Def("skull_stats", "tconjei.tool_stats.skull", null, null, true, 32));

    @Override
    public void register(EmiRegistry registry) {
        // One try around all steps: an exception in any step stops the remaining ones, including
        // recipes for wrappers not yet visited.
        try {
            setupDefs(registry);
            registerWorkstations(registry);

            Object wrappers = Reflect.callStatic("me.solleza.tconjei.Utils", "getMaterialWrappers");
            for (Object wrapper : Reflect.list(wrappers)) {
                for (Def def : defs) {
                    // hasStats receives the Def's whole id list; one wrapper can yield recipes in
                    // several categories, one per matching Def.
                    if (!Reflect.bool(Reflect.call(wrapper, "hasStats", def.statIds)))
                        continue;
                    registry.addRecipe(new TConEmiRecipe(def, wrapper));
                }
            }
        } catch (Throwable t) {
            // Throwable is caught so linkage errors, not just exceptions, are logged here rather
            // than thrown into EMI.
            System.err.println("[TConEMI] Failed to register TConstruct material stats: " + t);
            t.printStackTrace();
        }
    }

    /** Resolve stat ids and register the five category tabs. */
    private void setupDefs(EmiRegistry registry) {
        for (Def def : defs) {
            if (def.skull) {
                // SkullStats.ID is wrapped in a one-element list so the skull Def goes through the
                // same hasStats and getStats paths as the others.
                def.statIds = List.of(Reflect.field("slimeknights.tconstruct.tools.stats.SkullStats", "ID"));
            } else {
                // Reflect.list turns a field value that is not a collection into an empty list,
                // and such a Def registers a category that receives no recipes.
                def.statIds = Reflect.list(Reflect.field("me.solleza.tconjei.TConJEI", def.statField));
            }
            EmiTexture icon = new EmiTexture(ICONS, def.iconU, 0, 16, 16);
            def.category = new EmiRecipeCategory(new ResourceLocation(MOD_ID, def.path), icon);
            registry.addCategory(def.category);
        }
    }

    /** Workstations: tinker stations on each tool/ammo tab, basins on skull. */
    private void registerWorkstations(EmiRegistry registry) {
        // Each lookup yields null when the item cannot be read, and addWorkstation then skips it,
        // so one absent item does not stop the others.
        Object stationItem = getItemObject("slimeknights.tconstruct.tables.TinkerTables", "tinkerStation");
        Object tinkersAnvil = getItemObject("slimeknights.tconstruct.tables.TinkerTables", "tinkersAnvil");
        Object scorchedAnvil = getItemObject("slimeknights.tconstruct.tables.TinkerTables", "scorchedAnvil");
        // tool tabs get the tinker station and both anvils; skull gets the basins
        for (Def def : defs) {
            if (def.skull)
                continue;
            addWorkstation(registry, def.category, stationItem);
            addWorkstation(registry, def.category, tinkersAnvil);
            addWorkstation(registry, def.category, scorchedAnvil);
        }
        // Found by the skull flag, not by its position in defs.
        Def skull = defs.stream().filter(d -> d.skull).findFirst().orElse(null);
        if (skull != null) {
            addWorkstation(registry, skull.category, getItemObject("slimeknights.tconstruct.smeltery.TinkerSmeltery", "searedBasin"));
            addWorkstation(registry, skull.category, getItemObject("slimeknights.tconstruct.smeltery.TinkerSmeltery", "scorchedBasin"));
        }
    }

    private Object getItemObject(String owner, String field) {
        try {
            // The static field holds an object whose get() returns the item; a failure while
            // reading the field or calling get becomes null.
            return Reflect.call(Reflect.field(owner, field), "get");
        } catch (Throwable t) {
            return null;
        }
    }

    private void addWorkstation(EmiRegistry registry, EmiRecipeCategory cat, Object obj) {
        // Only ItemLike values become workstations; null and other types are ignored without
        // notice.
        if (obj instanceof ItemLike item)
            registry.addWorkstation(cat, EmiStack.of(item));
    }
}
