/*
 * Energy buffer for one fridge whose capacity is read from config on every call, floored at 5, and
 * whose changes call the owner's m_6596_. Receive and extract ignore the base class transfer
 * limits and clamp only against stored energy and capacity.
 */
package zenmerix.block;

import net.minecraftforge.energy.EnergyStorage;

import zenmerix.config.FridgeConfig;

public class FridgeEnergyStorage extends EnergyStorage {
	private final ElectricFridgeBlockEntity owner;

	public FridgeEnergyStorage(ElectricFridgeBlockEntity owner) {
		super(FridgeConfig.ENERGY_CAPACITY.get(), FridgeConfig.ENERGY_CAPACITY.get(), 0, 0);
		this.owner = owner;
	}

	public void setEnergyStored(int energy) {
		this.energy = Math.max(0, Math.min(energy, getMaxEnergyStored()));
	}

	/**
	 * All or nothing: with 3 stored and 5 requested the simulated draw returns 3, so nothing is
	 * taken and false is returned.
	 */
	public boolean consume(int amount) {
		if (amount <= 0) {
			return true;
		}
		if (extractEnergy(amount, true) < amount) {
			return false;
		}
		extractEnergy(amount, false);
		return true;
	}

	@Override
	public int getMaxEnergyStored() {
		return Math.max(5, FridgeConfig.ENERGY_CAPACITY.get());
	}

	@Override
	public int receiveEnergy(int maxReceive, boolean simulate) {
		if (maxReceive <= 0) {
			return 0;
		}

		final int max = getMaxEnergyStored();
		// Free space is capacity minus energy, clamped so energy above a lowered capacity yields
		// 0; e.g. 990 of 1000 with 50 offered receives 10.
		final int received = Math.min(max - Math.min(energy, max), Math.min(max, maxReceive));
		if (!simulate && received > 0) {
			energy = Math.min(max, energy + received);
			owner.m_6596_();
		}
		return Math.max(0, received);
	}

	@Override
	public int extractEnergy(int maxExtract, boolean simulate) {
		if (maxExtract <= 0) {
			return 0;
		}

		final int extracted = Math.min(Math.min(energy, getMaxEnergyStored()), maxExtract);
		if (!simulate && extracted > 0) {
			energy -= extracted;
			owner.m_6596_();
		}
		return Math.max(0, extracted);
	}
}
