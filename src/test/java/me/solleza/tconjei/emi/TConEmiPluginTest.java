/*
 * Builds one small world in load (four materials, two harvest tools, two basin recipes and a level
 * on Minecraft), registers TConEmiPlugin once into a shared registry and checks its tabs,
 * workstations, recipe ids, inputs and page widgets, compared as Widget.toString strings. All
 * fixtures sit in static global registries and caches that every test shares; register() builds a
 * fresh registry over them, and the one test that clears the level puts it back.
 */
package me.solleza.tconjei.emi;

import static org.junit.jupiter.api.Assertions.*;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;
import java.util.stream.IntStream;

import me.solleza.tconjei.ColorProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.client.materials.MaterialTooltipCache;
import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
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

class TConEmiPluginTest {
    /**
     * Recipe ids are built from these: tab path, then the material's namespace and path, e.g.
     * tconjei:harvest_stats/test/iron.
     */
    static final MaterialId IRON = new MaterialId("test", "iron"), WOOD = new MaterialId("test", "wood"),
            ZOMBIE = new MaterialId("test", "zombie");
    static final ClientLevel LEVEL = new ClientLevel();
    static EmiRegistry registry;

    @BeforeAll
    static void load() throws Exception {
        Component.loadLanguage("tconjei");
        // iron: harvest and armor stats, an item and a fluid
        add(IRON, 2, 0x111111, new HeadMaterialStats(250, 6f, 2f), new HandleMaterialStats(1f, 1f),
                new PlatingMaterialStats(PlatingMaterialStats.HELMET, 200, 2f, 1f, 0f),
                new PlatingMaterialStats(PlatingMaterialStats.CHESTPLATE, 280, 5.5f, 0f, 0f),
                StatlessMaterialStats.MAILLE);
        // Keyed to the head stat, so the trait shows on the head heading's row: its name
        // right-aligned at x 177 in its colour AA0000, with a tooltip over the right half.
        MaterialRegistry.addTraits(IRON, HeadMaterialStats.ID,
                new ModifierEntry(new Modifier(new ResourceLocation("test", "magnetic"), 0xAA0000)));
        MaterialRecipeCache.addItem(IRON, new ItemStack(item("ingot")));
        // Added as 90, yet expected among the inputs as 1000 units.
        MaterialRecipeCache.addFluid(IRON, new FluidStack(new Fluid(new ResourceLocation("test", "molten_iron")), 90));
        // wood: a tier with no colour, and a head stat of 20 lines whose second has a blank description
        add(WOOD, 9, 0x222222, new IMaterialStats() {
            public MaterialStatsId getIdentifier() {
                return HeadMaterialStats.ID;
            }

            public List<Component> getLocalizedInfo() {
                return IntStream.range(0, 20).mapToObj(i -> Component.m_237113_("line " + i)).toList();
            }

            public List<Component> getLocalizedDescriptions() {
                return List.of(Component.m_237113_("about 0"), Component.m_237113_(""));
            }
        });
        // Only skull stats, so zombie gets a skull-tab page and nothing else.
        add(ZOMBIE, 1, 0x333333, new SkullStats(100, 2));
        add(new MaterialId("test", "slime"), 1, 0x444444);

        // handle is in both tools, yet iron's inputs list it once, so a part shared by tools is
        // not repeated.
        ToolPartItem handle = new ToolPartItem(new ResourceLocation("test", "handle"), HandleMaterialStats.ID);
        tool(TinkerTags.Items.HARVEST, new ToolPartItem(new ResourceLocation("test", "pick_head"), HeadMaterialStats.ID), handle);
        tool(TinkerTags.Items.HARVEST, handle);

        // The level goes in before the basin recipes and before register, which takes skull casts
        // from it.
        Minecraft.m_91087_().f_91073_ = LEVEL;
        // Iron has no skull stats, so this cast must not show up; it checks that casts are matched
        // to a material through the output's material tag.
        basinRecipe(IRON, "iron_cast");
        basinRecipe(ZOMBIE, "zombie_head");
        registry = register();
    }

    static void add(MaterialId id, int tier, int color, IMaterialStats... stats) {
        MaterialRegistry.addMaterial(new Material(id, tier), stats);
        MaterialTooltipCache.setColor(id, color);
    }

    static Item item(String name) {
        return new Item(new ResourceLocation("test", name));
    }

    static void tool(TagKey<Item> tag, ToolPartItem... parts) {
        tag.values.add(new ModifiableItem(new ResourceLocation("test", "tool"), new ToolDefinition(List.of(parts))));
    }

    static void basinRecipe(MaterialId material, String cast) {
        ItemStack output = new ItemStack(item("skull"));
        new MaterialIdNBT(List.of(material)).updateStack(output);
        LEVEL.m_7465_().add(TinkerRecipeTypes.CASTING_BASIN.get(),
                new ItemCastingRecipe(List.of(new ItemStack(item(cast))), output));
    }

    static EmiRegistry register() {
        EmiRegistry registry = new EmiRegistry();
        new TConEmiPlugin().register(registry);
        return registry;
    }

    static EmiRecipe recipe(EmiRegistry registry, String path) {
        // orElseThrow makes a missing recipe id fail the test with NoSuchElementException.
        return registry.recipes.stream().filter(r -> r.getId().toString().equals("tconjei:" + path)).findFirst().orElseThrow();
    }

    static String stacks(List<? extends EmiIngredient> ingredients) {
        // Each ingredient prints as its stack list, giving e.g. "[[1 test:ingot], [1000
        // test:molten_iron]]".
        return ingredients.stream().map(i -> i.getEmiStacks().toString()).toList().toString();
    }

    static List<String> widgets(String path) {
        WidgetHolder holder = new WidgetHolder();
        recipe(registry, path).addWidgets(holder);
        return holder.widgets.stream().map(Object::toString).toList();
    }

    @Test
    void fiveTabsWithTheirIcons() {
        assertEquals(List.of("tconjei:harvest_stats", "tconjei:ranged_stats", "tconjei:armor_stats",
                "tconjei:ammo_stats", "tconjei:skull_stats"), registry.categories.stream().map(c -> c.id.toString()).toList());
        // Ammo reuses ranged's u of 16 and skull reuses armor's 32.
        assertEquals(List.of(0, 16, 32, 16, 32), registry.categories.stream().map(c -> c.icon.u()).toList());
        assertEquals("tconjei:textures/gui/jei.png", registry.categories.get(0).icon.texture().toString());
        assertEquals("Harvest Stats", registry.categories.get(0).getName().getString());
    }

    @Test
    void toolTabsGetStationAndAnvilsSkullTabBasins() {
        // Index 3 is the ammo tab, which gets the station and both anvils, while the skull tab at
        // 4 gets the two basins.
        assertEquals("[[1 tconstruct:tinker_station], [1 tconstruct:tinkers_anvil], [1 tconstruct:scorched_anvil]]",
                stacks(registry.workstations.get(registry.categories.get(3))));
        assertEquals("[[1 tconstruct:seared_basin], [1 tconstruct:scorched_basin]]",
                stacks(registry.workstations.get(registry.categories.get(4))));
    }

    @Test
    void aRecipePerTabWithStatsInputsInOrder() {
        // Grouped by material in registration order, then by tab: iron's harvest and armor pages,
        // wood's harvest page, zombie's skull page; slime has none.
        assertEquals(List.of("tconjei:harvest_stats/test/iron", "tconjei:armor_stats/test/iron",
                "tconjei:harvest_stats/test/wood", "tconjei:skull_stats/test/zombie"),
                registry.recipes.stream().map(r -> r.getId().toString()).toList());
        // Items first, then the tagged tools' parts carrying the material, then the fluid.
        assertEquals("[[1 test:ingot], [1 test:pick_head{tic_materials=[test:iron]}, 1 test:handle{tic_materials=[test:iron]}],"
                + " [1000 test:molten_iron]]", stacks(recipe(registry, "harvest_stats/test/iron").getInputs()));
        // wood has no items, no fluid and no handle stats
        assertEquals("[[1 test:pick_head{tic_materials=[test:wood]}]]",
                stacks(recipe(registry, "harvest_stats/test/wood").getInputs()));
    }

    @Test
    void skullCastItemsComeFromItsBasinRecipeAndNeedALevel() {
        assertEquals("[[1 test:zombie_head]]", stacks(recipe(registry, "skull_stats/test/zombie").getInputs()));
        Minecraft.m_91087_().f_91073_ = null;
        try {
            // With no level, a fresh registration gives the zombie page no cast items; finally
            // restores LEVEL, since the other tests share it.
            assertEquals("[]", stacks(recipe(register(), "skull_stats/test/zombie").getInputs()));
        } finally {
            Minecraft.m_91087_().f_91073_ = LEVEL;
        }
    }

    @Test
    void genericPage() {
        List<String> iron = widgets("harvest_stats/test/iron");
        // Name and tier are centred at x 89 on a 178-wide page, at y 0 and 10; the name uses the
        // material colour, the tier its tier colour.
        assertTrue(iron.contains("text 89,0 \"material.test.iron\" #111111 CENTER"), iron::toString);
        assertTrue(iron.contains(String.format("text 89,10 \"Tier 2\" #%06X CENTER", ColorProvider.getTierColor(2).get())));
        assertTrue(iron.contains("text 177,20 \"modifier.test.magnetic\" #AA0000 END"));
        assertTrue(iron.contains("tooltip 89,20 89x10 tooltip [modifier.test.magnetic.description]"));
        assertTrue(iron.contains("text 0,20 \"stat.tconstruct.head\" #111111 START"));
        // Stat lines are grey 3F3F3F and start one row under their heading.
        assertTrue(iron.contains("text 0,30 \"stat.tconstruct.durability[250]\" #3F3F3F START"));
        assertTrue(iron.contains("text 0,65 \"stat.tconstruct.handle\" #111111 START"));

        List<String> wood = widgets("harvest_stats/test/wood");
        // Tier 9 is outside the tier colours, so the tier text falls back to the material colour
        // 222222.
        assertTrue(wood.contains("text 89,10 \"Tier 9\" #222222 CENTER"), wood::toString);
        assertTrue(wood.contains("tooltip 0,30 178x10 tooltip [about 0]"));
        assertTrue(wood.stream().noneMatch(w -> w.startsWith("tooltip 0,40")));
        // info lines stop past y 190
        assertTrue(wood.contains("text 0,190 \"line 16\" #3F3F3F START"));
        assertTrue(wood.stream().noneMatch(w -> w.contains("line 17")));
    }

    @Test
    void armorPage() {
        // The last twelve widgets: the plating heading, one row per plating with durability gold
        // at x 125 and armor blue at x 177, then the rest of the first plating's info (helmet
        // toughness 1.0 rather than chestplate's 0.0), and the maille heading 15 below the last
        // line.
        List<String> armor = widgets("armor_stats/test/iron");
        assertEquals(List.of("text 0,20 \"stat.tconstruct.plating\" #111111 START",
                "text 0,30 \"stat.tconstruct.plating_helmet\" #3F3F3F START",
                "text 125,30 \"200\" #C2A852 END",
                "text 177,30 \"2\" #8AA6D9 END",
                "text 0,40 \"stat.tconstruct.plating_chestplate\" #3F3F3F START",
                "text 125,40 \"280\" #C2A852 END",
                "text 177,40 \"5.5\" #8AA6D9 END",
                "text 0,50 \"stat.tconstruct.toughness[1.0]\" #3F3F3F START",
                "tooltip 0,50 178x10 tooltip [stat.tconstruct.toughness.description]",
                "text 0,60 \"stat.tconstruct.knockbackResistance[0.0]\" #3F3F3F START",
                "tooltip 0,60 178x10 tooltip [stat.tconstruct.knockbackResistance.description]",
                "text 0,75 \"stat.tconstruct.maille\" #111111 START"), armor.subList(armor.size() - 12, armor.size()));
    }

    @Test
    void aFailureWhileRegisteringKeepsWhatWasAdded() {
        EmiRegistry failing = new EmiRegistry() {
            @Override
            public void addRecipe(EmiRecipe recipe) {
                throw new IllegalStateException("full");
            }
        };
        // A registry whose addRecipe throws must not make register throw; the five categories and
        // five workstation lists added before any recipe stay.
        assertDoesNotThrow(() -> new TConEmiPlugin().register(failing));
        assertEquals(5, failing.categories.size());
        assertEquals(5, failing.workstations.size());
    }
}
