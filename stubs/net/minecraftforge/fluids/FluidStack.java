// Stand-in for Forge's fluid stack: a fluid and an amount in mB.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid fluid, int amount) {
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    public Fluid getFluid() {
        return fluid;
    }

    public boolean isEmpty() {
        return fluid == null || amount <= 0;
    }
}
