// Forge stand-in.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.*;
import net.minecraftforge.items.*;

public final class ForgeCapabilities {
	public static final Capability<IEnergyStorage> ENERGY = new Capability<>();
	public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>();
}
