/*
 * Builds the EMI display for one material in one category: the constructor computes the id, parts
 * and input list once, while addWidgets queries the wrapper again each time it lays out widgets.
 * Material data, stats, traits, parts and colors are all reached through Reflect, and most lookups
 * fall back to empty lists, EMPTY ingredients or the material color, so a failing call drops part
 * of the display instead of the whole recipe. Layout runs top to bottom with a y cursor stepped by
 * LINE: name and tier on the first two rows, then drawArmor for the armor tab or drawGeneric for
 * every other tab, both cutting rows off near the bottom of the 200-pixel height.
 */
package me.solleza.tconjei.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.TextWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

/**
 * Display "recipe" for one material in one stat category: material header,
 * input item + fluid tank, right-side tool-parts slot, traits column, and
 * per-stat rows with info/description tooltips.
 */
final class TConEmiRecipe implements EmiRecipe {
    /**
     * LINE is the pixel height of one text row and the unit of every y step.
     */
    private static final int WIDTH = 178, HEIGHT = 200, LINE = 10;

    private final TConEmiPlugin.Def def;
    private final Object wrapper;
    private final ResourceLocation id;

    private final List<EmiIngredient> inputs;
    private final List<Object> parts; // tool parts, or cast items for the skull tab

    TConEmiRecipe(TConEmiPlugin.Def def, Object wrapper) {
        this.def = def;
        this.wrapper = wrapper;
        // The id is built from the material, e.g. def.path "harvest_stats" and material
        // "tconstruct:iron" give tconjei:harvest_stats/tconstruct/iron; the colon is replaced
        // because it is not allowed in a path.
        String mat = materialId();
        String path = mat.replace(':', '/');
        this.id = new ResourceLocation(TConEmiPlugin.MOD_ID, def.path + "/" + path);
        // parts must be set before buildInputs runs, since buildInputs reads this field; swapping
        // the two lines would pass null to ingredientOfStacks.
        this.parts = def.skull ? skullParts() : toolParts();
        this.inputs = buildInputs();
    }

    @Override
    public EmiRecipeCategory getCategory() {
        return def.category;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public List<EmiIngredient> getInputs() {
        return inputs;
    }

    /**
     * No outputs: the recipe is a stat sheet, so EMI reaches it through its material, part and
     * fluid inputs.
     */
    @Override
    public List<EmiStack> getOutputs() {
        return List.of();
    }

    @Override
    public int getDisplayWidth() {
        return WIDTH;
    }

    @Override
    public int getDisplayHeight() {
        return HEIGHT;
    }

    /**
     * With no outputs there is nothing to plan in a recipe tree, and the recipe is kept out of
     * craftable listings.
     */
    @Override
    public boolean supportsRecipeTree() {
        return false;
    }

    @Override
    public boolean hideCraftable() {
        return true;
    }

    /**
     * Order is material items, then parts, then fluid, with empty ones dropped; List.copyOf makes
     * the stored list immutable.
     */
    private List<EmiIngredient> buildInputs() {
        List<EmiIngredient> out = new ArrayList<>();

        Object mat = Reflect.call(wrapper, "getInputs");
        EmiIngredient materialInput = ingredientOfStacks(Reflect.list(mat));
        if (!materialInput.isEmpty())
            out.add(materialInput);

        // tool parts count as inputs too
        EmiIngredient partsInput = ingredientOfStacks(parts);
        if (!partsInput.isEmpty())
            out.add(partsInput);

        EmiIngredient fluidInput = fluidIngredient();
        if (!fluidInput.isEmpty())
            out.add(fluidInput);

        return List.copyOf(out);
    }

    @Override
    public void addWidgets(WidgetHolder w) {
        // material input items
        Object mat = Reflect.call(wrapper, "getInputs");
        EmiIngredient ing = ingredientOfStacks(Reflect.list(mat));
        if (!ing.isEmpty())
            w.addSlot(ing, 0, 0).drawBack(false);
        EmiIngredient fluid = fluidIngredient();
        if (!fluid.isEmpty())
            // 1000 mB tank
            w.addTank(fluid, 18, 0, 16, 16, 1000);

        // tool parts slot on the right
        EmiIngredient partsInput = ingredientOfStacks(parts);
        if (!partsInput.isEmpty())
            w.addSlot(partsInput, 160, 0).drawBack(false);

        int mCol = materialColor();
        int tier = tier();

        // Name and tier are centered at x 89, half of WIDTH; if translatable fails, the raw key is
        // shown as literal text.
        Component name = Reflect.translatable(materialTranslationKey());
        Component tierText = Reflect.translatable("tconjei.tooltip.tier", tier);
        w.addText(name, 89, 0, mCol, true).horizontalAlign(TextWidget.Alignment.CENTER);
        w.addText(tierText, 89, LINE, tierColor(tier, mCol), true).horizontalAlign(TextWidget.Alignment.CENTER);
        // flavor text on hover
        w.addTooltipText(List.of(Reflect.translatable(materialTranslationKey() + ".flavor")), 36, 0, 106, LINE);

        // The layout is chosen by the Def path string, so renaming "armor_stats" in the plugin
        // would send armor through drawGeneric.
        if (def.path.equals("armor_stats")) {
            drawArmor(w, mCol);
        } else {
            drawGeneric(w, mCol);
        }
    }

    /** Generic layout (all tabs but armor): traits column top-right, stats below. */
    private void drawGeneric(WidgetHolder w, int mCol) {
        // Stats keep the Def's id order and include only those the material has.
        List<Object> stats = statsPresent();

        int y = LINE * 2;
        if (!stats.isEmpty()) {
            // Traits are looked up with the id of the first present stat only and drawn
            // right-aligned at x 177 on rows that run alongside the stat rows instead of pushing
            // them down.
            Object firstId = Reflect.call(stats.get(0), "getIdentifier");
            List<Object> traits = Reflect.list(Reflect.call(wrapper, "getTraits", firstId));

            int ty = y;
            for (Object trait : traits) {
                Component tname = (Component) Reflect.call(trait, "getDisplayName");
                w.addText(tname, 177, ty, componentColor(tname, mCol), true)
                        .horizontalAlign(TextWidget.Alignment.END);
                List<Component> desc = components(
                        Reflect.list(Reflect.call(Reflect.call(trait, "getModifier"), "getDescriptionList")));
                // The trait's description tooltip covers the right half of its row, x 89 to 178.
                if (!desc.isEmpty())
                    w.addTooltipText(desc, 89, ty, 89, LINE);
                ty += LINE;
            }
        }

        for (Object stat : stats) {
            w.addText((Component) Reflect.call(stat, "getLocalizedName"), 0, y, mCol, true);
            y += LINE;
            List<Object> info = Reflect.list(Reflect.call(stat, "getLocalizedInfo"));
            List<Object> descList = Reflect.list(Reflect.call(stat, "getLocalizedDescriptions"));
            // Info lines stop once y passes 190, leaving one 10-pixel row before HEIGHT 200; the
            // stat name row itself has no check, so later stats still print their names.
            for (int i = 0; i < info.size() && y <= 190; i++, y += LINE) {
                Component infoLine = (Component) info.get(i);
                w.addText(infoLine, 0, y, 0x3F3F3F, false);
                // Descriptions pair with info lines by index; a tooltip spanning the full row is
                // added only where a non-empty Component sits at the same index.
                if (i < descList.size() && descList.get(i) instanceof Component tip
                        && !Reflect.componentString(tip).isEmpty())
                    w.addTooltipText(List.of(tip), 0, y, WIDTH, LINE);
            }
            // Half a row of space separates consecutive stats.
            y += LINE / 2;
        }
    }

    /** Armor: traits column top-right, plating rows with durability/armor columns, then other stats. */
    private void drawArmor(WidgetHolder w, int mCol) {
        List<Object> stats = statsPresent();
        // With no armor stats nothing is drawn below the header, not even traits.
        if (stats.isEmpty())
            return;

        int y = LINE * 2;
        // The first present stat acts as core: its id selects the traits, and its info lines
        // follow the plating rows.
        Object core = stats.get(0);
        Object coreId = Reflect.call(core, "getIdentifier");
        List<Object> traits = Reflect.list(Reflect.call(wrapper, "getTraits", coreId));

        int ty = y;
        for (Object trait : traits) {
            Component tname = (Component) Reflect.call(trait, "getDisplayName");
            w.addText(tname, 177, ty, componentColor(tname, mCol), true)
                    .horizontalAlign(TextWidget.Alignment.END);
            List<Component> desc = components(
                    Reflect.list(Reflect.call(Reflect.call(trait, "getModifier"), "getDescriptionList")));
            if (!desc.isEmpty())
                w.addTooltipText(desc, 89, ty, 89, LINE);
            ty += LINE;
        }
        // Header height grows with the trait column, e.g. 3 traits give 30, so plating rows start
        // below the traits; with no traits it is one LINE.
        int headerHeight = Math.max(LINE, traits.size() * LINE);

        List<Object> platingStats = new ArrayList<>();
        List<Object> otherStats = new ArrayList<>();
        for (Object s : stats) {
            // Plating stats are recognised by their runtime class name suffix, not by their id.
            if (s.getClass().getName().endsWith("PlatingMaterialStats"))
                platingStats.add(s);
            else
                otherStats.add(s);
        }

        if (!platingStats.isEmpty()) {
            // The plating heading shares row y with the first trait, then y jumps by headerHeight.
            w.addText(Reflect.translatable("stat.tconstruct.plating"), 0, y, mCol, true);
            y += headerHeight;

            for (Object plating : platingStats) {
                // Plating rows stop once y passes 170.
                if (y > 170)
                    break;
                Component platingName = (Component) Reflect.call(plating, "getLocalizedName");
                // Durability is right-aligned at x 125 and armor at x 177, forming two columns;
                // values that cannot be read show as 0.
                int durability = Reflect.integer(Reflect.call(plating, "durability"), 0);
                float armor = Reflect.floatValue(Reflect.call(plating, "armor"), 0f);
                w.addText(platingName, 0, y, 0x3F3F3F, false);
                w.addText(Reflect.literal(String.valueOf(durability)), 125, y, 0xC2A852, true)
                        .horizontalAlign(TextWidget.Alignment.END);
                w.addText(Reflect.literal(trimFloat(armor)), 177, y, 0x8AA6D9, true)
                        .horizontalAlign(TextWidget.Alignment.END);
                y += LINE;
            }

            // Core info appears only when plating rows exist, placed after them and under the same
            // 190 cutoff as the generic layout.
            List<Object> info = Reflect.list(Reflect.call(core, "getLocalizedInfo"));
            List<Object> descList = Reflect.list(Reflect.call(core, "getLocalizedDescriptions"));
            // core-stat info, skipping its first two lines
            for (int i = 2; i < info.size() && y <= 190; i++, y += LINE) {
                w.addText((Component) info.get(i), 0, y, 0x3F3F3F, false);
                if (i < descList.size() && descList.get(i) instanceof Component tip
                        && !Reflect.componentString(tip).isEmpty())
                    w.addTooltipText(List.of(tip), 0, y, WIDTH, LINE);
            }
            y += LINE / 2;
        }

        for (Object stat : otherStats) {
            // Non-plating stats get a heading and info lines without tooltips; a stat is skipped
            // entirely once y passes 180, and its lines stop after 190.
            if (y > 180)
                break;
            w.addText((Component) Reflect.call(stat, "getLocalizedName"), 0, y, mCol, true);
            y += LINE;
            List<Object> info = Reflect.list(Reflect.call(stat, "getLocalizedInfo"));
            for (Object s : info) {
                if (y > 190)
                    break;
                w.addText((Component) s, 0, y, 0x3F3F3F, false);
                y += LINE;
            }
            y += LINE / 2;
        }
    }

    // Helpers

    private String trimFloat(float f) {
        // Whole values drop the decimal part, e.g. 2.0f prints 2 while 2.5f prints 2.5.
        if (f == Math.rint(f)) {
            return Integer.toString((int) f);
        }
        return Float.toString(f);
    }

    private List<Object> statsPresent() {
        // getStats is called once per stat id and only present values are kept, so ids the
        // material lacks leave no gap.
        List<Object> out = new ArrayList<>();
        for (Object sid : def.statIds) {
            Optional<?> opt = Reflect.optional(Reflect.call(wrapper, "getStats", sid));
            opt.ifPresent(out::add);
        }
        return out;
    }

    private String materialId() {
        // String.valueOf keeps this non-null: a null id becomes the text "null".
        return String.valueOf(Reflect.call(wrapper, "getMaterialId"));
    }

    /** material.<namespace>.<path> translation key. */
    private String materialTranslationKey() {
        String id = materialId();
        // Splits at the first colon, e.g. tconstruct:iron gives material.tconstruct.iron; an id
        // without a colon is appended whole.
        int colon = id.indexOf(':');
        if (colon >= 0)
            return "material." + id.substring(0, colon) + "." + id.substring(colon + 1);
        return "material." + id;
    }

    private int tier() {
        try {
            // Any failure, including a null material making call throw, gives tier 0.
            Object material = Reflect.call(wrapper, "material");
            return Reflect.integer(Reflect.call(material, "getTier"), 0);
        } catch (Throwable t) {
            return 0;
        }
    }

    private int materialColor() {
        try {
            // Falls back to white 0xFFFFFF when the cache call fails or its result yields no
            // number.
            Object color = Reflect.callStatic("slimeknights.tconstruct.library.client.materials.MaterialTooltipCache",
                    "getColor", Reflect.call(wrapper, "getMaterialId"));
            // RGB value of the returned color
            return Reflect.integer(Reflect.call(color, "m_131265_"), 0xFFFFFF);
        } catch (Throwable t) {
            return 0xFFFFFF;
        }
    }

    /**
     * {@code ColorProvider.getTierColor(tier)} returns an {@code Optional<Integer>};
     * use the present value when available, otherwise the material color.
     */
    private int tierColor(int tier, int fallback) {
        try {
            Object color = Reflect.callStatic("me.solleza.tconjei.ColorProvider", "getTierColor", tier);
            // Only an Integer inside the Optional is used; an empty Optional or another element
            // type falls back.
            if (color instanceof Optional<?> opt && opt.isPresent() && opt.get() instanceof Integer col) {
                return col;
            }
            return fallback;
        } catch (Throwable t) {
            return fallback;
        }
    }

    /** Color of a trait/stat Component: style color if present, else fallback. */
    private int componentColor(Component comp, int fallback) {
        try {
            // The first call's result is the target of the second, so a null there makes call
            // throw and the catch returns the fallback; a null color also returns it.
            Object color = Reflect.call(Reflect.call(comp, "m_7383_"), "m_131176_");
            if (color == null)
                return fallback;
            return Reflect.integer(Reflect.call(color, "m_131265_"), fallback);
        } catch (Throwable t) {
            return fallback;
        }
    }

    /** EmiIngredient over the ItemStacks in the list, or EMPTY if there are none. */
    private EmiIngredient ingredientOfStacks(List<Object> stacks) {
        // Entries that are not ItemStacks are skipped; several stacks are combined into one
        // ingredient so they share a single slot.
        List<EmiIngredient> stackIngredients = new ArrayList<>();
        for (Object o : stacks)
            if (o instanceof ItemStack s)
                stackIngredients.add(EmiStack.of(s));
        return stackIngredients.isEmpty() ? EmiStack.EMPTY : EmiIngredient.of(stackIngredients);
    }

    /** Input fluid from the wrapper's getFluidStack(), shown as a 1000 mB stack. */
    private EmiIngredient fluidIngredient() {
        try {
            Object stack = Reflect.call(wrapper, "getFluidStack");
            // A null stack, an empty stack or a fluid that is not a Fluid all give EMPTY, so no
            // tank is drawn and no fluid input is listed.
            if (stack == null || Reflect.bool(Reflect.call(stack, "isEmpty")))
                return EmiStack.EMPTY;
            Object fluid = Reflect.call(stack, "getFluid");
            if (fluid instanceof Fluid f)
                return EmiStack.of(f, 1000L);
            return EmiStack.EMPTY;
        } catch (Throwable t) {
            return EmiStack.EMPTY;
        }
    }

    /** Parts of the tools in this tab's tag that can use this material. */
    private List<Object> toolParts() {
        // The skull Def has no tag field, so it gets no tool parts here.
        if (def.tagField == null)
            return List.of();
        try {
            // The $ names the nested Items class of TinkerTags, the form Class.forName expects.
            Object tag = Reflect.field("slimeknights.tconstruct.common.TinkerTags$Items", def.tagField);
            Object tagValues = Reflect.callStatic("slimeknights.mantle.util.RegistryHelper", "getTagValueStream", tag);
            Class<?> iModifiable = Reflect.cls("slimeknights.tconstruct.library.tools.item.IModifiable");
            Object material = Reflect.call(wrapper, "getMaterialId");

            // de-dupe by the stack's string form, keeping first-seen order
            LinkedHashMap<String, Object> dedup = new LinkedHashMap<>();
            // try-with-resources closes the stream returned by getTagValueStream after use.
            try (Stream<Object> values = Reflect.stream(tagValues)) {
                // Only IModifiable tag entries are asked for a tool definition; a tool whose
                // lookup throws is skipped without affecting the others.
                values.filter(iModifiable::isInstance).forEach(item -> {
                    try {
                        Object definition = Reflect.call(item, "getToolDefinition");
                        Object partsList = Reflect.callStatic("slimeknights.tconstruct.library.tools.definition.module.material.ToolPartsHook", "parts", definition);
                        for (Object part : Reflect.list(partsList)) {
                            // A part is kept only if it accepts this material id, and its stack is
                            // then built with that material.
                            Object canUse = Reflect.call(part, "canUseMaterial", material);
                            if (!Reflect.bool(canUse))
                                continue;
                            Object stack = Reflect.call(part, "withMaterial", material);
                            if (stack instanceof ItemStack s)
                                dedup.putIfAbsent(String.valueOf(stack), s);
                        }
                    } catch (Throwable ignored) {
                    }
                });
            }
            // Copies into a mutable list in insertion order; a failure in the tag or class lookups
            // above gives an empty list instead.
            return new ArrayList<>(dedup.values());
        } catch (Throwable t) {
            return List.of();
        }
    }

    /** Cast items of the first basin casting recipe whose output is made of this material. */
    private List<Object> skullParts() {
        try {
            Object mc = Reflect.callStatic("net.minecraft.client.Minecraft", "m_91087_");
            Object level = mc.getClass().getField("f_91073_").get(mc);
            // When this field of the Minecraft instance is null, the skull tab gets no cast items.
            if (level == null)
                return List.of();
            Object recipeManager = Reflect.call(level, "m_7465_");
            // The holder in CASTING_BASIN is resolved with get() to the recipe type passed to the
            // lookup on the next line.
            Object basinType = Reflect.call(Reflect.field("slimeknights.tconstruct.library.recipe.TinkerRecipeTypes", "CASTING_BASIN"), "get");
            List<Object> recipes = Reflect.list(Reflect.call(recipeManager, "m_44013_", basinType));

            Class<?> displayable = Reflect.cls("slimeknights.tconstruct.library.recipe.casting.IDisplayableCastingRecipe");
            Object mat = Reflect.call(wrapper, "getMaterialId");

            // Recipes are scanned in list order, and the first whose output's material at index 0
            // equals this material id wins; later matches are ignored.
            for (Object recipe : recipes) {
                if (!displayable.isInstance(recipe))
                    continue;
                Object output = Reflect.call(recipe, "getOutput");
                // A recipe whose output material cannot be read is skipped instead of ending the
                // scan.
                try {
                    Object from = Reflect.callStatic("slimeknights.tconstruct.library.tools.nbt.MaterialIdNBT",
                            "from", output);
                    Object material = Reflect.call(from, "getMaterial", 0);
                    Object id = Reflect.call(material, "getId");
                    // equals compares the id objects, so both must be of the same type to match.
                    if (mat.equals(id)) {
                        return Reflect.list(Reflect.call(recipe, "getCastItems"));
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when nothing matched or any lookup above failed.
        return List.of();
    }

    /** Keep only the Components of a list. */
    private static List<Component> components(List<Object> list) {
        // Entries that are not Components are dropped, so a description that is not a list yields
        // an empty result and no tooltip.
        List<Component> out = new ArrayList<>();
        for (Object o : list)
            if (o instanceof Component c)
                out.add(c);
        return out;
    }
}
