// Forge stand-in.
package net.minecraftforge.energy;

public abstract class EnergyStorage implements IEnergyStorage {
	protected int energy;
	/**
	 * Ignores capacity and transfer limits, which Forge's class keeps.
	 */
	public EnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) { this.energy = energy; }
	public int getEnergyStored() { return energy; }
}
