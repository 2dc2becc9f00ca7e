// Stand-in for a Tinkers' Construct material: its id and tier.
package slimeknights.tconstruct.library.materials.definition;

public record Material(MaterialId id, int tier) {
    public MaterialId getIdentifier() {
        return id;
    }

    public int getTier() {
        return tier;
    }
}
