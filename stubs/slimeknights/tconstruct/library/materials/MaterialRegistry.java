// Stand-in for Tinkers' Construct's material registry: the materials, and their stats and traits
// by stat type, as its data loading leaves them.
package slimeknights.tconstruct.library.materials;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import slimeknights.tconstruct.library.materials.definition.Material;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.IMaterialStats;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;

public final class MaterialRegistry {
    private static final Map<MaterialId, Material> MATERIALS = new LinkedHashMap<>();
    private static final Map<MaterialId, Map<MaterialStatsId, IMaterialStats>> STATS = new HashMap<>();
    private static final Map<MaterialId, Map<MaterialStatsId, List<ModifierEntry>>> TRAITS = new HashMap<>();

    private MaterialRegistry() {
    }

    /** Filled by the example and tests, in Tinkers' data loading's place. */
    public static void addMaterial(Material material, IMaterialStats... stats) {
        MATERIALS.put(material.getIdentifier(), material);
        for (IMaterialStats stat : stats)
            STATS.computeIfAbsent(material.getIdentifier(), m -> new HashMap<>()).put(stat.getIdentifier(), stat);
    }

    public static void addTraits(MaterialId material, MaterialStatsId statType, ModifierEntry... traits) {
        TRAITS.computeIfAbsent(material, m -> new HashMap<>()).put(statType, List.of(traits));
    }

    public static Collection<Material> getMaterials() {
        return MATERIALS.values();
    }

    public static Optional<IMaterialStats> getMaterialStats(MaterialId material, MaterialStatsId statType) {
        return Optional.ofNullable(STATS.getOrDefault(material, Map.of()).get(statType));
    }

    /**
     * A stat type with no traits of its own gives an empty list here, whereas Tinkers' falls back
     * to the material's default traits.
     */
    public static List<ModifierEntry> getTraits(MaterialId material, MaterialStatsId statType) {
        return TRAITS.getOrDefault(material, Map.of()).getOrDefault(statType, List.of());
    }
}
