/*
 * Menu over a fridge container laid out as up to six rows of nine slots above the player's 27
 * inventory slots and 9 hotbar slots. The client constructor builds a placeholder container of the
 * configured size with six data slots, while the block entity passes itself and its energyData.
 * The constructor calls the container's m_5856_ and m_6877_ calls m_5785_, keeping the fridge's
 * viewer count balanced. Stacks leaving fridge slots pass through normalizeFoodStack.
 */
package zenmerix.block;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import zenmerix.registry.ModMenuTypes;

public class ElectricFridgeMenu extends AbstractContainerMenu {
	public static final int COLUMNS = 9;
	private static final int PLAYER_SLOT_COUNT = 36;

	private final Container container;
	private final ContainerData energyData;
	private final int rows;
	private final int fridgeSlotCount;

	public ElectricFridgeMenu(int id, Inventory playerInventory) {
		this(id, playerInventory, new SimpleContainer(ElectricFridgeBlockEntity.getConfiguredSlotCount()), new SimpleContainerData(6));
	}

	public ElectricFridgeMenu(int id, Inventory playerInventory, Container container, ContainerData energyData) {
		super(ModMenuTypes.ELECTRIC_FRIDGE.get(), id);
		this.fridgeSlotCount = container.m_6643_();
		// Rows round up, e.g. 18 slots give (18 + 8) / 9 = 2 and 20 give 3; in a last partial row
		// only indexes below fridgeSlotCount get slots.
		this.rows = Math.max(ElectricFridgeBlockEntity.MIN_ROWS, Math.min(ElectricFridgeBlockEntity.MAX_ROWS, (this.fridgeSlotCount + COLUMNS - 1) / COLUMNS));
		this.m_38869_(container, this.fridgeSlotCount);
		this.m_38886_(energyData, 6);
		this.container = container;
		this.energyData = energyData;
		container.m_5856_(playerInventory.f_35978_);

		for (int row = 0; row < this.rows; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				final int slot = column + row * COLUMNS;
				if (slot < this.fridgeSlotCount) {
					this.m_38897_(new FridgeSlot(container, slot, 8 + column * 18, 18 + row * 18));
				}
			}
		}

		// Player rows shift with fridge height: 4 rows put them at y 103, 2 rows at 67, with the
		// hotbar 58 lower.
		final int playerInventoryY = 103 + (this.rows - 4) * 18;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				// Player inventory indexes 9 to 35 fill these rows; hotbar indexes 0 to 8 follow
				// below.
				this.m_38897_(new Slot(playerInventory, column + row * COLUMNS + COLUMNS, 8 + column * 18, playerInventoryY + row * 18));
			}
		}

		final int hotbarY = playerInventoryY + 58;
		for (int column = 0; column < COLUMNS; column++) {
			this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, hotbarY));
		}
		this.m_38884_(energyData);
	}

	public int getRows() {
		return rows;
	}

	public int getFridgeSlotCount() {
		return fridgeSlotCount;
	}

	/**
	 * Rejoins the two 16-bit halves from the block entity's energyData, e.g. 4464 and 1 give
	 * 70000.
	 */
	public int getEnergyStored() {
		return combineUnsignedShorts(energyData.m_6413_(0), energyData.m_6413_(1));
	}

	public int getMaxEnergyStored() {
		return combineUnsignedShorts(energyData.m_6413_(2), energyData.m_6413_(3));
	}

	public boolean isPowered() {
		return energyData.m_6413_(4) != 0;
	}

	public boolean shouldShowPowerIndicator() {
		return energyData.m_6413_(5) != 0;
	}

	private static int combineUnsignedShorts(int low, int high) {
		return (low & 0xFFFF) | ((high & 0xFFFF) << 16);
	}

	@Override
	public boolean m_6875_(Player player) {
		return container.m_6542_(player);
	}

	/**
	 * Menu slots below fridgeSlotCount are the fridge and the next 36 the player. Fridge stacks
	 * move into the player range filling from the end; player stacks move into the fridge. The
	 * copy is taken before moving so the result reports the original count, and an empty result
	 * means nothing moved.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		final Slot slot = this.f_38839_.get(index);
		if (slot == null || !slot.m_6657_()) {
			return ItemStack.f_41583_;
		}

		final ItemStack stack = slot.m_7993_();
		ElectricFridgeBlockEntity.normalizeFoodStack(stack);
		final ItemStack result = stack.m_41777_();
		ElectricFridgeBlockEntity.normalizeFoodStack(result);

		if (index < fridgeSlotCount) {
			if (!m_38903_(stack, fridgeSlotCount, fridgeSlotCount + PLAYER_SLOT_COUNT, true)) {
				return ItemStack.f_41583_;
			}
		} else {
			ElectricFridgeBlockEntity.normalizeFoodStack(stack);
			if (!m_38903_(stack, 0, fridgeSlotCount, false)) {
				return ItemStack.f_41583_;
			}
		}

		if (stack.m_41619_()) {
			slot.m_5852_(ItemStack.f_41583_);
		} else {
			slot.m_6654_();
		}
		return result;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		container.m_5785_(player);
		if (!player.m_9236_().f_46443_ && container instanceof ElectricFridgeBlockEntity fridge) {
			player.m_9236_().m_5594_(null, fridge.m_58899_(), SoundEvents.f_12055_, SoundSource.BLOCKS, 0.5F, 1.0F);
		}
	}

	/**
	 * Enforces the configured size limit and runs taken stacks through normalizeFoodStack.
	 */
	private static final class FridgeSlot extends Slot {
		private FridgeSlot(Container container, int slot, int x, int y) {
			super(container, slot, x, y);
		}

		@Override
		public boolean m_5857_(ItemStack stack) {
			return ElectricFridgeBlockEntity.isAllowedItemSize(stack);
		}

		@Override
		public void m_142406_(Player player, ItemStack stack) {
			ElectricFridgeBlockEntity.normalizeFoodStack(stack);
			super.m_142406_(player, stack);
		}

		@Override
		public ItemStack m_6201_(int amount) {
			final ItemStack stack = super.m_6201_(amount);
			ElectricFridgeBlockEntity.normalizeFoodStack(stack);
			return stack;
		}
	}
}
