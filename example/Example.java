/*
 * Builds a small fixed set of game data and runs the mod's EMI plugin over it. The static helpers
 * at the bottom write straight into shared global state: MaterialRegistry, MaterialTooltipCache,
 * MaterialRecipeCache, the value lists of item tags and the recipe manager of the level set on
 * Minecraft. All of that must be filled before TConEmiPlugin.register runs. main then reads back
 * each category with its workstations, then each recipe with its inputs and the widgets its page
 * draws.
 */
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.Widget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import me.solleza.tconjei.emi.TConEmiPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.client.materials.MaterialTooltipCache;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.casting.ItemCastingRecipe;
import slimeknights.tconstruct.library.recipe.material.MaterialRecipeCache;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.nbt.MaterialIdNBT;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;
import slimeknights.tconstruct.tools.stats.*;

/**
 * Plays the game's and EMI's parts: loads a few materials, tools and a world into the stand-ins,
 * registers the mod's EMI plugin and prints every tab and every recipe page it made.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Comes first so that text built later can resolve the mod's language keys; the plugin
        // test reads the harvest tab's name as "Harvest Stats" after the same call.
        Component.loadLanguage("tconjei");

        // Iron has ids from both TConJEI's harvest list (head, handle, binding) and its armor list
        // (platings, maille), so, like the plugin test's iron, it gets a page in each tab.
        MaterialId iron = material("iron", 2, 0xCACACA, new HeadMaterialStats(250, 6f, 2f),
                new HandleMaterialStats(1.1f, 1f), StatlessMaterialStats.BINDING,
                new PlatingMaterialStats(PlatingMaterialStats.HELMET, 200, 2f, 0f, 0f),
                new PlatingMaterialStats(PlatingMaterialStats.CHESTPLATE, 280, 5.5f, 0f, 0.05f),
                StatlessMaterialStats.MAILLE);
        // Traits are keyed by material and stat type: this one goes with iron's head stats, the
        // next with its helmet plating.
        trait(iron, HeadMaterialStats.ID, "magnetic", 0xB0B0B0);
        trait(iron, PlatingMaterialStats.HELMET, "shielding", 0x7A8AC8);
        MaterialRecipeCache.addItem(iron, new ItemStack(item("minecraft", "iron_ingot")));
        // The 90 is not what the page shows: the plugin test adds 90 of molten iron and expects
        // the fluid input as 1000.
        MaterialRecipeCache.addFluid(iron, new FluidStack(new Fluid(new ResourceLocation("tconstruct", "molten_iron")), 90));

        MaterialId wood = material("wood", 1, 0x8B5A2B, new HeadMaterialStats(60, 2f, 1f),
                new LimbMaterialStats(60, 1f), new GripMaterialStats(1f, 1f), StatlessMaterialStats.BOWSTRING,
                StatlessMaterialStats.ARROW_SHAFT);
        trait(wood, HeadMaterialStats.ID, "cultivated", 0x8B5A2B);
        MaterialRecipeCache.addItem(wood, new ItemStack(item("minecraft", "oak_planks")));

        MaterialId zombie = material("zombie", 1, 0x4A6B3A, new SkullStats(100, 2));
        // Slime has no stats at all, so no tab lists it; the plugin test's slime yields no recipe.
        material("slime", 1, 0x8CD782);

        // handle and maille are each shared by two tools; a part names the stat type it needs, and
        // a material's page lists a part only when the material has that stat.
        ToolPartItem handle = part("tool_handle", HandleMaterialStats.ID), maille = part("maille", StatlessMaterialStats.MAILLE.getIdentifier());
        tool(TinkerTags.Items.HARVEST, "pickaxe", part("pick_head", HeadMaterialStats.ID), handle,
                part("tool_binding", StatlessMaterialStats.BINDING.getIdentifier()));
        tool(TinkerTags.Items.HARVEST, "hand_axe", part("small_axe_head", HeadMaterialStats.ID), handle);
        tool(TinkerTags.Items.RANGED, "longbow", part("bow_limb", LimbMaterialStats.ID), part("bow_grip", GripMaterialStats.ID),
                part("bowstring", StatlessMaterialStats.BOWSTRING.getIdentifier()));
        tool(TinkerTags.Items.ARMOR, "plate_helmet", part("helmet_plating", PlatingMaterialStats.HELMET), maille);
        tool(TinkerTags.Items.ARMOR, "plate_chestplate", part("chestplate_plating", PlatingMaterialStats.CHESTPLATE), maille);
        tool(TinkerTags.Items.AMMO, "arrow", part("arrow_head", StatlessMaterialStats.ARROW_HEAD.getIdentifier()),
                part("arrow_shaft", StatlessMaterialStats.ARROW_SHAFT.getIdentifier()));

        // the world is loaded, with a basin recipe for each of two materials
        ClientLevel level = new ClientLevel();
        // Set before registering: the plugin test shows the skull page's cast items come from this
        // level's basin recipes and are empty when no level is set.
        Minecraft.m_91087_().f_91073_ = level;
        basinRecipe(level, zombie, "zombie_head");
        // Iron has no skull stats, so this recipe shows on no page; the test's zombie page lists
        // only the cast whose output names zombie.
        basinRecipe(level, iron, "iron_block");

        EmiRegistry registry = new EmiRegistry();
        new TConEmiPlugin().register(registry);

        for (EmiRecipeCategory category : registry.categories) {
            System.out.println("category " + category.id + " \"" + category.getName() + "\" icon "
                    + category.icon.texture() + " u=" + category.icon.u());
            // getOrDefault covers a category that never got a workstation, since the map only
            // gains a key on addWorkstation.
            for (EmiIngredient workstation : registry.workstations.getOrDefault(category, List.of()))
                System.out.println("  workstation " + workstation.getEmiStacks());
        }
        for (EmiRecipe recipe : registry.recipes) {
            System.out.println("recipe " + recipe.getId());
            for (EmiIngredient input : recipe.getInputs())
                System.out.println("  input " + input.getEmiStacks());
            // A fresh holder per recipe, so each printout holds only that page's widgets.
            WidgetHolder widgets = new WidgetHolder();
            recipe.addWidgets(widgets);
            for (Widget widget : widgets.widgets)
                System.out.println("  " + widget);
        }
    }

    /**
     * Every material goes under the tconstruct namespace; its colour is what the page uses for the
     * material's name and stat headings.
     */
    private static MaterialId material(String name, int tier, int color, slimeknights.tconstruct.library.materials.stats.IMaterialStats... stats) {
        MaterialId id = new MaterialId("tconstruct", name);
        MaterialRegistry.addMaterial(new Material(id, tier), stats);
        MaterialTooltipCache.setColor(id, color);
        return id;
    }

    private static void trait(MaterialId material, MaterialStatsId statType, String name, int color) {
        MaterialRegistry.addTraits(material, statType, new ModifierEntry(new Modifier(new ResourceLocation("tconstruct", name), color)));
    }

    private static Item item(String namespace, String name) {
        return new Item(new ResourceLocation(namespace, name));
    }

    private static ToolPartItem part(String name, MaterialStatsId statType) {
        return new ToolPartItem(new ResourceLocation("tconstruct", name), statType);
    }

    private static void tool(TagKey<Item> tag, String name, ToolPartItem... parts) {
        tag.values.add(new ModifiableItem(new ResourceLocation("tconstruct", name), new ToolDefinition(List.of(parts))));
    }

    private static void basinRecipe(ClientLevel level, MaterialId material, String cast) {
        ItemStack output = new ItemStack(item("tconstruct", "slimeskull"));
        // updateStack writes the material id list into the output's tag, which is what ties this
        // recipe to one material.
        new MaterialIdNBT(List.of(material)).updateStack(output);
        level.m_7465_().add(TinkerRecipeTypes.CASTING_BASIN.get(),
                new ItemCastingRecipe(List.of(new ItemStack(item("minecraft", cast))), output));
    }
}
