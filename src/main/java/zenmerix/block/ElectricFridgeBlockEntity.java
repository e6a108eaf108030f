/*
 * Block entity that holds a configurable grid of items, draws energy every server tick, and gives
 * stored food a powered or unpowered fridge trait depending on whether that draw succeeded.
 * serverTick drives the cycle: it consumes energy, records the result in poweredLastTick, syncs
 * the block's POWERED and OPEN properties, and every 20 ticks reapplies traits to all contents.
 * Traits are stripped when stacks are replaced, dropped, loaded or resized. One item list backs
 * the menu, the InvWrapper and the sided-container methods, and energyData exposes energy and
 * power flags to the menu.
 */
package zenmerix.block;

import java.util.stream.IntStream;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodTraits;
import net.dries007.tfc.common.capabilities.size.ItemSizeManager;
import net.dries007.tfc.common.capabilities.size.Size;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.Nullable;

import zenmerix.config.FridgeConfig;
import zenmerix.registry.ModBlockEntities;
import zenmerix.registry.ModFoodTraits;

public class ElectricFridgeBlockEntity extends BaseContainerBlockEntity implements MenuProvider, WorldlyContainer {
	/**
	 * Slot count is rows times COLUMNS, with configured rows clamped to MIN_ROWS..MAX_ROWS, so a
	 * config of 0 gives 9 slots and 10 gives 54.
	 */
	public static final int COLUMNS = 9;
	public static final int DEFAULT_ROWS = 2;
	public static final int MIN_ROWS = 1;
	public static final int MAX_ROWS = 6;

	private static final int[] NO_SLOTS = new int[0];

	/**
	 * Sized from config here, and again on load, in setItems and in m_6211_, so a config change
	 * alters the slot count of existing fridges.
	 */
	private NonNullList<ItemStack> items = NonNullList.m_122780_(getConfiguredSlotCount(), ItemStack.f_41583_);
	private final FridgeEnergyStorage energy = new FridgeEnergyStorage(this);
	private final InvWrapper itemHandler = new InvWrapper(this);
	/**
	 * Reads the automation flag on every call: when it is off, the handler reports zero slots and
	 * limits, returns inserted stacks untouched and extracts nothing, so pipes see an inert
	 * inventory without the capability being recreated.
	 */
	private final IItemHandler automationItemHandler = new IItemHandler() {
		@Override
		public int getSlots() {
			return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() ? itemHandler.getSlots() : 0;
		}

		@Override
		public ItemStack getStackInSlot(int slot) {
			return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() ? itemHandler.getStackInSlot(slot) : ItemStack.f_41583_;
		}

		@Override
		public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
			return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() ? itemHandler.insertItem(slot, stack, simulate) : stack;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate) {
			return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() ? itemHandler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
		}

		@Override
		public int getSlotLimit(int slot) {
			return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() ? itemHandler.getSlotLimit(slot) : 0;
		}

		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() && itemHandler.isItemValid(slot, stack);
		}
	};
	/**
	 * Recreated in reviveCaps, since an invalidated LazyOptional cannot be reused.
	 */
	private LazyOptional<IEnergyStorage> energyCapability = LazyOptional.of(() -> energy);
	private LazyOptional<IItemHandler> itemCapability = LazyOptional.of(() -> automationItemHandler);
	/**
	 * Result of the latest energy draw; it picks the trait that new stacks get and the POWERED
	 * value the block shows.
	 */
	private boolean poweredLastTick;
	private long lastFoodUpdateTick = -1L;
	/**
	 * Non-spectator viewers counted on the server; any positive count shows the block as OPEN.
	 */
	private int openCount;
	/**
	 * Six entries: energy values are split into 16-bit halves that the menu's
	 * combineUnsignedShorts rejoins, e.g. 70000 stored becomes 4464 at index 0 and 1 at index 1.
	 * Index 4 is the powered flag and index 5 whether the powered indicator applies.
	 */
	private final ContainerData energyData = new ContainerData() {
		@Override
		public int m_6413_(int index) {
			final int stored = energy.getEnergyStored();
			final int max = energy.getMaxEnergyStored();
			return switch (index) {
				case 0 -> stored & 0xFFFF;
				case 1 -> (stored >>> 16) & 0xFFFF;
				case 2 -> max & 0xFFFF;
				case 3 -> (max >>> 16) & 0xFFFF;
				case 4 -> poweredLastTick ? 1 : 0;
				case 5 -> shouldShowPoweredIndicator() ? 1 : 0;
				default -> 0;
			};
		}

		@Override
		public void m_8050_(int index, int value) {
		}

		@Override
		public int m_6499_() {
			return 6;
		}
	};

	public ElectricFridgeBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.ELECTRIC_FRIDGE.get(), pos, state);
	}

	public static int getConfiguredRows() {
		return Math.max(MIN_ROWS, Math.min(MAX_ROWS, FridgeConfig.FRIDGE_ROWS.get()));
	}

	public static int getConfiguredSlotCount() {
		return getConfiguredRows() * COLUMNS;
	}

	/**
	 * Empty stacks always pass; otherwise the item's size from ItemSizeManager must not exceed the
	 * configured MAX_ITEM_SIZE.
	 */
	public static boolean isAllowedItemSize(ItemStack stack) {
		if (stack.m_41619_()) {
			return true;
		}

		final Size maxSize = FridgeConfig.MAX_ITEM_SIZE.get();
		final Size stackSize = ItemSizeManager.get(stack).getSize(stack);
		return stackSize.isEqualOrSmallerThan(maxSize);
	}

	private static int[] createSlotIndices(int count) {
		return IntStream.range(0, count).toArray();
	}

	/**
	 * Copies by index into a fresh list, so shrinking 27 slots to 18 drops slots 18 to 26, and
	 * growing pads the tail with empty stacks.
	 */
	private static NonNullList<ItemStack> resizeItems(NonNullList<ItemStack> oldItems, int newSize) {
		final NonNullList<ItemStack> resized = NonNullList.m_122780_(newSize, ItemStack.f_41583_);
		final int copyCount = Math.min(oldItems.size(), newSize);
		for (int i = 0; i < copyCount; i++) {
			resized.set(i, oldItems.get(i));
		}
		return resized;
	}

	public FridgeEnergyStorage getEnergyStorage() {
		return energy;
	}

	public InvWrapper getItemHandler() {
		return itemHandler;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
		// Energy is offered only on the block's back side or to side-less queries; the item
		// handler is offered on every side.
		if (capability == ForgeCapabilities.ENERGY && (side == null || side == ElectricFridgeBlock.getBackSide(m_58900_()))) {
			return energyCapability.cast();
		}

		if (capability == ForgeCapabilities.ITEM_HANDLER) {
			return itemCapability.cast();
		}

		return super.getCapability(capability, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		energyCapability.invalidate();
		itemCapability.invalidate();
	}

	@Override
	public void reviveCaps() {
		super.reviveCaps();
		energyCapability = LazyOptional.of(() -> energy);
		itemCapability = LazyOptional.of(() -> automationItemHandler);
	}

	public boolean wasPoweredLastTick() {
		return poweredLastTick;
	}

	/**
	 * Energy is drawn every tick, but m_6596_ is called only when the powered result flips. Traits
	 * are refreshed when level.m_46467_() is a multiple of 20, e.g. at 40 and 60 but not 41.
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, ElectricFridgeBlockEntity fridge) {
		final int consumption = FridgeConfig.ENERGY_CONSUMPTION_PER_TICK.get();
		final boolean powered = fridge.energy.consume(consumption);
		if (fridge.poweredLastTick != powered) {
			fridge.poweredLastTick = powered;
			fridge.m_6596_();
		}

		fridge.updateVisualState();
		if (level.m_46467_() % 20L == 0L) {
			fridge.updateFoodDecay(powered);
		}
	}

	/**
	 * Removes both fridge traits and FoodTraits.PRESERVED; empty or non-food stacks come back as
	 * passed.
	 */
	public static ItemStack removeFridgeTraits(ItemStack stack) {
		if (stack.m_41619_() || !FoodCapability.has(stack)) {
			return stack;
		}

		stack = FoodCapability.removeTrait(stack, ModFoodTraits.FRIDGE_UNPOWERED);
		stack = FoodCapability.removeTrait(stack, ModFoodTraits.FRIDGE_POWERED);
		stack = FoodCapability.removeTrait(stack, FoodTraits.PRESERVED);
		return stack;
	}

	/**
	 * Existing fridge traits are removed first, so a stack carries at most one. A trait is applied
	 * only when its spoilage rate is below 1.0; with UNPOWERED_SPOILAGE_RATE at 1.0, food in an
	 * unpowered fridge keeps no fridge trait.
	 */
	public static ItemStack applyFridgeTraits(ItemStack stack, boolean powered) {
		if (stack.m_41619_() || !FoodCapability.has(stack)) {
			return stack;
		}

		stack = removeFridgeTraits(stack);
		if (powered && FridgeConfig.POWERED_SPOILAGE_RATE.get() < 1.0D) {
			stack = FoodCapability.applyTrait(stack, ModFoodTraits.FRIDGE_POWERED);
		} else if (!powered && FridgeConfig.UNPOWERED_SPOILAGE_RATE.get() < 1.0D) {
			stack = FoodCapability.applyTrait(stack, ModFoodTraits.FRIDGE_UNPOWERED);
		}
		return stack;
	}

	public static ItemStack normalizeFoodStack(ItemStack stack) {
		return removeFridgeTraits(stack);
	}

	private void removeFridgeTraitsFromContents() {
		for (int i = 0; i < items.size(); i++) {
			final ItemStack stack = items.get(i);
			if (!stack.m_41619_()) {
				items.set(i, removeFridgeTraits(stack));
			}
		}
	}

	private void applyFridgeTraitsToContents(boolean powered) {
		for (int i = 0; i < items.size(); i++) {
			final ItemStack stack = items.get(i);
			if (!stack.m_41619_()) {
				items.set(i, applyFridgeTraits(stack, powered));
			}
		}
	}

	/**
	 * Replaces whatever fridge trait each occupied slot has with the one matching the latest
	 * energy draw.
	 */
	private void updateFoodDecay(boolean powered) {
		if (f_58857_ == null || f_58857_.f_46443_) {
			return;
		}

		applyFridgeTraitsToContents(powered);
	}

	/**
	 * The indicator applies only when powered operation slows spoilage, that is, at a rate below
	 * 1.0.
	 */
	private static boolean shouldShowPoweredIndicator() {
		return FridgeConfig.POWERED_SPOILAGE_RATE.get() < 1.0D;
	}

	/**
	 * Traits are stripped first so dropped items do not carry fridge traits.
	 */
	public void dropContents(Level level, BlockPos pos) {
		removeFridgeTraitsFromContents();
		Containers.m_19002_(level, pos, new SimpleContainer(items.toArray(ItemStack[]::new)));
	}

	/**
	 * With automation on, every slot index is exposed on every side; otherwise the empty array
	 * hides all slots.
	 */
	@Override
	public int[] m_7071_(Direction side) {
		return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() ? createSlotIndices(m_6643_()) : NO_SLOTS;
	}

	/**
	 * Automated insertion needs both the config flag and the size check from m_7013_.
	 */
	@Override
	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
		return FridgeConfig.ENABLE_ITEM_AUTOMATION.get() && this.m_7013_(index, stack);
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		return isAllowedItemSize(stack);
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return FridgeConfig.ENABLE_ITEM_AUTOMATION.get();
	}

	@Override
	protected Component m_6820_() {
		return Component.m_237115_("container.zenmerix.electric_fridge");
	}

	protected NonNullList<ItemStack> getItems() {
		return items;
	}

	/**
	 * Strips traits from the old list, then resizes the incoming list to the configured count and
	 * strips its traits too.
	 */
	protected void setItems(NonNullList<ItemStack> items) {
		removeFridgeTraitsFromContents();
		this.items = resizeItems(items, getConfiguredSlotCount());
		removeFridgeTraitsFromContents();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack stack : items) {
			if (!stack.m_41619_()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack m_8020_(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : ItemStack.f_41583_;
	}

	/**
	 * The outgoing stack is stripped before replacement, the incoming one gets the trait matching
	 * poweredLastTick, and its count is then clamped to m_6893_.
	 */
	@Override
	public void m_6836_(int slot, ItemStack stack) {
		if (slot < 0 || slot >= items.size()) {
			return;
		}

		items.set(slot, removeFridgeTraits(items.get(slot)));
		stack = applyFridgeTraits(stack, poweredLastTick);
		items.set(slot, stack);
		if (stack.m_41613_() > this.m_6893_()) {
			stack.m_41764_(this.m_6893_());
		}
		this.m_6596_();
	}

	@Override
	public ItemStack m_7407_(int index, int count) {
		ItemStack stack = ContainerHelper.m_18969_(items, index, count);
		if (!stack.m_41619_()) {
			normalizeFoodStack(stack);
			this.m_6596_();
		}
		return stack;
	}

	@Override
	public ItemStack m_8016_(int index) {
		final ItemStack stack = ContainerHelper.m_18966_(items, index);
		normalizeFoodStack(stack);
		return stack;
	}

	/**
	 * Reallocates at the configured size instead of only emptying, so the slot count follows the
	 * current config.
	 */
	@Override
	public void m_6211_() {
		removeFridgeTraitsFromContents();
		items.clear();
		items = NonNullList.m_122780_(getConfiguredSlotCount(), ItemStack.f_41583_);
		this.m_6596_();
	}

	@Override
	protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new ElectricFridgeMenu(id, inventory, this, this.energyData);
	}

	@Override
	public int m_6643_() {
		return items.size();
	}

	@Override
	public boolean m_6542_(Player player) {
		return Container.m_272074_(this, player);
	}

	/**
	 * Writes the block only when it has both POWERED and OPEN and one differs from poweredLastTick
	 * or openCount > 0, so an unchanged fridge causes no block update each tick; flag 2 is passed
	 * to m_7731_.
	 */
	private void updateVisualState() {
		if (f_58857_ == null || f_58857_.f_46443_) {
			return;
		}

		final BlockState state = m_58900_();
		if (!state.m_61138_(ElectricFridgeBlock.POWERED) || !state.m_61138_(ElectricFridgeBlock.OPEN)) {
			return;
		}

		final boolean open = openCount > 0;
		if (state.m_61143_(ElectricFridgeBlock.POWERED) != poweredLastTick || state.m_61143_(ElectricFridgeBlock.OPEN) != open) {
			f_58857_.m_7731_(f_58858_, state.m_61124_(ElectricFridgeBlock.POWERED, poweredLastTick).m_61124_(ElectricFridgeBlock.OPEN, open), 2);
		}
	}

	/**
	 * Spectators and calls with f_46443_ set are ignored; the matching close clamps at zero so an
	 * unmatched close cannot make the count negative.
	 */
	@Override
	public void m_5856_(Player player) {
		if (player.m_5833_() || f_58857_ == null || f_58857_.f_46443_) {
			return;
		}

		openCount++;
		updateVisualState();
	}

	@Override
	public void m_5785_(Player player) {
		if (player.m_5833_() || f_58857_ == null || f_58857_.f_46443_) {
			return;
		}

		openCount = Math.max(0, openCount - 1);
		updateVisualState();
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		ContainerHelper.m_18973_(tag, items);
		tag.m_128405_("Energy", energy.getEnergyStored());
		tag.m_128379_("PoweredLastTick", poweredLastTick);
		tag.m_128356_("LastFoodUpdateTick", lastFoodUpdateTick);
	}

	/**
	 * The list is allocated at the current configured size, so saved slots beyond it are not
	 * loaded. Energy is clamped by setEnergyStored, LastFoodUpdateTick falls back to -1 when
	 * absent, saved traits are stripped until the next refresh, and openCount resets because no
	 * viewer survives a reload.
	 */
	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		items = NonNullList.m_122780_(getConfiguredSlotCount(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(tag, items);
		energy.setEnergyStored(tag.m_128451_("Energy"));
		poweredLastTick = tag.m_128471_("PoweredLastTick");
		lastFoodUpdateTick = tag.m_128441_("LastFoodUpdateTick") ? tag.m_128454_("LastFoodUpdateTick") : -1L;
		removeFridgeTraitsFromContents();
		openCount = 0;
	}
}
