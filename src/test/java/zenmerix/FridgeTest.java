package zenmerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import host.ModHost;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.dries007.tfc.common.capabilities.food.FoodTraits;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.capabilities.size.IItemSize;
import net.dries007.tfc.common.capabilities.size.Size;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import zenmerix.block.ElectricFridgeBlock;
import zenmerix.block.ElectricFridgeBlockEntity;
import zenmerix.block.ElectricFridgeMenu;
import zenmerix.client.ElectricFridgeScreen;
import zenmerix.config.FridgeConfig;
import zenmerix.registry.ModBlockEntities;
import zenmerix.registry.ModBlocks;
import zenmerix.registry.ModFoodTraits;
import zenmerix.registry.ModItems;
import zenmerix.registry.ModMenuTypes;

class FridgeTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private static final Item FOOD = new Food();
	private static final Item STICK = new Item(new Item.Properties());
	private static final Item ANVIL = new Anvil();
	private static final List<ConfigValue<?>> CONFIG = List.of(FridgeConfig.ENERGY_CAPACITY, FridgeConfig.ENERGY_CONSUMPTION_PER_TICK,
		FridgeConfig.UNPOWERED_SPOILAGE_RATE, FridgeConfig.POWERED_SPOILAGE_RATE, FridgeConfig.FRIDGE_ROWS, FridgeConfig.MAX_ITEM_SIZE, FridgeConfig.ENABLE_ITEM_AUTOMATION);
	private Level level;
	private Player player;
	private ElectricFridgeBlockEntity fridge;

	@BeforeEach
	void placeFridge() {
		ModHost.load();
		level = new Level(false);
		player = new Player(level, new BlockPos(0, 64, 2));
		fridge = place(level);
	}

	@AfterEach
	void restoreConfig() {
		CONFIG.forEach(value -> reset(value));
	}

	@Test
	void loadingRegistersTheFridgeConfigTraitsAndScreen() {
		final ResourceLocation id = new ResourceLocation("zenmerix", "electric_fridge");
		assertSame(ModBlocks.ELECTRIC_FRIDGE.get(), ForgeRegistries.BLOCKS.getValue(id));
		assertSame(ModItems.ELECTRIC_FRIDGE.get(), ForgeRegistries.ITEMS.getValue(id));
		assertSame(ModBlockEntities.ELECTRIC_FRIDGE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
		assertSame(ModMenuTypes.ELECTRIC_FRIDGE.get(), ForgeRegistries.MENU_TYPES.getValue(id));
		assertSame(FridgeConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
		assertSame(ModFoodTraits.FRIDGE_POWERED, FoodTrait.get(new ResourceLocation("zenmerix", "fridge_powered")));
		assertSame(ModFoodTraits.FRIDGE_UNPOWERED, FoodTrait.get(new ResourceLocation("zenmerix", "fridge_unpowered")));
		assertInstanceOf(ElectricFridgeScreen.class, MenuScreens.create(ModMenuTypes.ELECTRIC_FRIDGE.get(), 1, player.inventory, fridge.m_5446_()));
	}

	@Test
	void creativeTabEventAddsTheFridgeToFunctionalBlocksOnly() {
		final BuildCreativeModeTabContentsEvent functional = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256791_);
		final BuildCreativeModeTabContentsEvent building = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256788_);
		ModHost.MOD_BUS.post(functional);
		ModHost.MOD_BUS.post(building);
		assertEquals(List.of(ModItems.ELECTRIC_FRIDGE.get()), functional.entries.stream().map(ItemStack::m_41720_).toList());
		assertTrue(building.entries.isEmpty());
	}

	@Test
	void placedFridgeFacesThePlayerWithItsBackAway() {
		final BlockState state = level.m_8055_(POS);
		assertEquals(Direction.SOUTH, state.m_61143_(ElectricFridgeBlock.FACING));
		assertEquals(Direction.NORTH, ElectricFridgeBlock.getBackSide(state));
		assertFalse(state.m_61143_(ElectricFridgeBlock.POWERED) || state.m_61143_(ElectricFridgeBlock.OPEN));
		assertEquals(18, fridge.m_6643_());
	}

	@Test
	void configuredRowsAreClampedToOneToSix() {
		FridgeConfig.FRIDGE_ROWS.set(10);
		assertEquals(54, place(new Level(false)).m_6643_());
		FridgeConfig.FRIDGE_ROWS.set(0);
		assertEquals(9, place(new Level(false)).m_6643_());
	}

	@Test
	void energyGoesInThroughTheBackOrWithNoSideOnly() {
		final IEnergyStorage back = fridge.getCapability(ForgeCapabilities.ENERGY, Direction.NORTH).resolve().orElseThrow();
		assertEquals(1000, back.receiveEnergy(1500, false));
		assertSame(back, fridge.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow());
		for (Direction side : List.of(Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.UP, Direction.DOWN)) {
			assertTrue(fridge.getCapability(ForgeCapabilities.ENERGY, side).resolve().isEmpty());
		}
	}

	@Test
	void capacityNeverFallsBelowFiveAndEnergyOverALoweredOneCountsAsFull() {
		FridgeConfig.ENERGY_CAPACITY.set(1);
		assertEquals(5, fridge.getEnergyStorage().getMaxEnergyStored());
		FridgeConfig.ENERGY_CAPACITY.set(1000);
		fridge.getEnergyStorage().receiveEnergy(1000, false);
		FridgeConfig.ENERGY_CAPACITY.set(600);
		assertEquals(0, fridge.getEnergyStorage().receiveEnergy(10, false));
		assertEquals(600, fridge.getEnergyStorage().extractEnergy(1000, true));
	}

	@Test
	void eachTickDrawsItsEnergyAllOrNothing() {
		fridge.getEnergyStorage().receiveEnergy(8, false);
		level.tick();
		assertTrue(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.POWERED));
		level.tick();
		assertFalse(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.POWERED));
		assertEquals(3, fridge.getEnergyStorage().getEnergyStored());
		FridgeConfig.ENERGY_CONSUMPTION_PER_TICK.set(0);
		level.tick();
		assertTrue(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.POWERED));
	}

	@Test
	void foodInsideCarriesTheTraitOfThePowerStateEveryTwentyTicks() {
		fridge.m_6836_(0, new ItemStack(FOOD, 4));
		fridge.m_6836_(1, new ItemStack(STICK, 4));
		fridge.getEnergyStorage().receiveEnergy(1000, false);
		tick(20);
		assertTraits(fridge.m_8020_(0), ModFoodTraits.FRIDGE_POWERED);
		assertEquals(new CompoundTag(), fridge.m_8020_(1).m_41784_());
		FridgeConfig.POWERED_SPOILAGE_RATE.set(0.3D);
		assertEquals(0.3F, ModFoodTraits.FRIDGE_POWERED.getDecayModifier());
		FridgeConfig.ENERGY_CONSUMPTION_PER_TICK.set(5000);
		tick(19);
		assertTraits(fridge.m_8020_(0), ModFoodTraits.FRIDGE_POWERED);
		tick(1);
		assertTraits(fridge.m_8020_(0), ModFoodTraits.FRIDGE_UNPOWERED);
		FridgeConfig.UNPOWERED_SPOILAGE_RATE.set(1.0D);
		tick(20);
		assertTraits(fridge.m_8020_(0));
	}

	@Test
	void everyWayOutStripsTheFridgeTraitsAndPreserved() {
		FridgeConfig.ENABLE_ITEM_AUTOMATION.set(true);
		for (int i = 0; i < 4; i++) {
			fridge.m_6836_(i, new ItemStack(FOOD, 4));
			FoodCapability.applyTrait(fridge.m_8020_(i), FoodTraits.PRESERVED);
		}
		final ElectricFridgeMenu menu = open(player);
		menu.m_7648_(player, 3);
		final IItemHandler items = fridge.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow();
		for (ItemStack out : List.of(menu.f_38839_.get(0).m_6201_(2), fridge.m_7407_(1, 2), items.extractItem(2, 2, false), player.inventory.m_8020_(8))) {
			assertSame(FOOD, out.m_41720_());
			assertTraits(out);
		}
	}

	@Test
	void usingTheBlockOpensTheMenuForPlayersInReachAndClosingPlaysASound() {
		final ElectricFridgeMenu menu = open(player);
		assertEquals(18 + 36, menu.f_38839_.size());
		assertEquals("Electric Fridge", fridge.m_5446_().getString());
		assertTrue(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.OPEN));
		assertTrue(menu.m_6875_(player));
		assertFalse(menu.m_6875_(new Player(level, new BlockPos(0, 64, 9))));
		menu.m_6877_(player);
		assertFalse(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.OPEN));
		assertEquals(List.of(SoundEvents.f_12055_), level.sounds);
	}

	@Test
	void openStaysTrueUntilTheLastViewerClosesAndSpectatorsDoNotCount() {
		final Player other = new Player(level, POS);
		final Player spectator = new Player(level, POS);
		spectator.spectator = true;
		open(spectator);
		assertFalse(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.OPEN));
		open(player).m_6877_(player);
		open(other);
		open(player);
		player.containerMenu.m_6877_(player);
		assertTrue(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.OPEN));
		other.containerMenu.m_6877_(other);
		assertFalse(level.m_8055_(POS).m_61143_(ElectricFridgeBlock.OPEN));
	}

	@Test
	void shiftClickMovesStacksBetweenFridgeAndPlayerUnderTheSizeLimit() {
		final ElectricFridgeMenu menu = open(player);
		player.inventory.m_6836_(0, new ItemStack(FOOD, 3));
		player.inventory.m_6836_(1, new ItemStack(ANVIL, 1));
		menu.m_7648_(player, 18 + 27);
		assertEquals(3, fridge.m_8020_(0).m_41613_());
		assertTrue(menu.m_7648_(player, 18 + 28).m_41619_());
		assertSame(ANVIL, player.inventory.m_8020_(1).m_41720_());
		menu.m_7648_(player, 0);
		assertEquals(3, player.inventory.m_8020_(8).m_41613_());
		assertTrue(fridge.m_7983_());
	}

	@Test
	void screenDrawsThePanelFromLocalRowsAndTheIndicatorWithItsTooltip() {
		FridgeConfig.FRIDGE_ROWS.set(3);
		FridgeConfig.ENERGY_CAPACITY.set(100000);
		fridge.getEnergyStorage().receiveEnergy(70000, false);
		level.tick();
		final Player client = new Player(new Level(true), POS);
		final AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) MenuScreens.create(ModMenuTypes.ELECTRIC_FRIDGE.get(), 1, client.inventory, fridge.m_5446_());
		screen.init(400, 400);
		final ElectricFridgeMenu server = open(player);
		server.syncDataTo(client.containerMenu);
		final List<String> panel = List.of("blit minecraft:textures/gui/container/generic_54.png at 112,116 size 176x71",
			"blit minecraft:textures/gui/container/generic_54.png at 112,187 size 176x96");
		final String icon = "blit zenmerix:textures/gui/fridge_%s.png at 157,4 size 12x12";
		assertEquals(Stream.concat(panel.stream(), Stream.of(icon.formatted("powered"), "tooltip at 280,131: Powered / 69995 / 100000 FE")).toList(), draw(screen, 280, 131));
		assertEquals(Stream.concat(panel.stream(), Stream.of(icon.formatted("powered"))).toList(), draw(screen, 281, 131));
		FridgeConfig.ENERGY_CONSUMPTION_PER_TICK.set(100000);
		level.tick();
		server.syncDataTo(client.containerMenu);
		assertEquals(Stream.concat(panel.stream(), Stream.of(icon.formatted("unpowered"), "tooltip at 269,120: Unpowered / 69995 / 100000 FE")).toList(), draw(screen, 269, 120));
		FridgeConfig.POWERED_SPOILAGE_RATE.set(1.0D);
		server.syncDataTo(client.containerMenu);
		assertEquals(panel, draw(screen, 269, 120));
	}

	@Test
	void automationGetsNoSlotsUntilTheConfigTurnsItOnAndThenMeetsTheSizeLimit() {
		final IItemHandler items = fridge.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow();
		final ItemStack food = new ItemStack(FOOD, 5);
		assertEquals(0, fridge.m_7071_(Direction.UP).length);
		assertEquals(0, items.getSlots());
		assertSame(food, items.insertItem(0, food, false));
		assertTrue(fridge.m_7983_());
		FridgeConfig.ENABLE_ITEM_AUTOMATION.set(true);
		for (Direction side : Direction.values()) {
			assertEquals(18, fridge.m_7071_(side).length);
		}
		assertTrue(items.insertItem(0, food, false).m_41619_());
		assertEquals(5, fridge.m_8020_(0).m_41613_());
		final ItemStack anvil = new ItemStack(ANVIL, 1);
		assertSame(anvil, items.insertItem(1, anvil, false));
		FridgeConfig.MAX_ITEM_SIZE.set(Size.HUGE);
		assertTrue(fridge.m_7155_(1, anvil, Direction.UP));
	}

	@Test
	void capabilityHandlerOffersEnergyAtTheBackAndItemsOnlyWithAutomation() {
		assertSame(fridge.getEnergyStorage(), ModHost.CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, Direction.NORTH));
		assertSame(fridge.getEnergyStorage(), ModHost.CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, null));
		assertNull(ModHost.CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, Direction.SOUTH));
		assertNull(ModHost.CAPABILITIES.getCapability(Capabilities.ItemHandler.BLOCK, fridge, Direction.UP));
		FridgeConfig.ENABLE_ITEM_AUTOMATION.set(true);
		assertSame(fridge.getItemHandler(), ModHost.CAPABILITIES.getCapability(Capabilities.ItemHandler.BLOCK, fridge, Direction.UP));
	}

	@Test
	void loadingSizesToTheConfiguredRowsStripsTraitsAndClampsEnergy() {
		FridgeConfig.FRIDGE_ROWS.set(3);
		final ElectricFridgeBlockEntity saved = place(new Level(false));
		saved.m_6836_(0, new ItemStack(FOOD, 2));
		saved.m_6836_(26, new ItemStack(STICK, 1));
		saved.getEnergyStorage().receiveEnergy(900, false);
		saved.m_58904_().tick();
		final CompoundTag tag = saved.m_187482_();
		FridgeConfig.FRIDGE_ROWS.set(2);
		FridgeConfig.ENERGY_CAPACITY.set(500);
		fridge.m_142466_(tag);
		assertEquals(18, fridge.m_6643_());
		assertEquals(2, fridge.m_8020_(0).m_41613_());
		assertTraits(fridge.m_8020_(0));
		assertTrue(fridge.wasPoweredLastTick());
		assertEquals(500, fridge.getEnergyStorage().getEnergyStored());
	}

	@Test
	void breakingDropsTheContentsWithoutTraitsButAStateChangeDropsNothing() {
		fridge.m_6836_(0, new ItemStack(FOOD, 2));
		fridge.m_6836_(5, new ItemStack(STICK, 1));
		level.m_7731_(POS, level.m_8055_(POS).m_61124_(ElectricFridgeBlock.OPEN, true), 2);
		assertTrue(level.dropped.isEmpty());
		level.m_7471_(POS, false);
		assertEquals(List.of(FOOD, STICK), level.dropped.stream().map(ItemStack::m_41720_).toList());
		assertTraits(level.dropped.get(0));
	}

	@Test
	void configDefinesSevenKeysWithDefaultsAndRanges() {
		assertEquals(Stream.of("energyCapacity", "energyConsumptionPerTick", "unpoweredSpoilageRate", "poweredSpoilageRate", "fridgeRows", "maxItemSize", "enableItemAutomation")
			.map(key -> List.of("electric_fridge", key)).toList(), CONFIG.stream().map(ConfigValue::getPath).toList());
		assertEquals(List.of(1000, 5, 0.5D, 0.25D, 2, Size.NORMAL, false), CONFIG.stream().map(value -> (Object) value.getDefault()).toList());
		assertEquals(List.of(false, true, false, true, false, true, false, true, false, true, false),
			List.of(FridgeConfig.ENERGY_CAPACITY.test(4), FridgeConfig.ENERGY_CAPACITY.test(Integer.MAX_VALUE), FridgeConfig.ENERGY_CONSUMPTION_PER_TICK.test(-1),
				FridgeConfig.ENERGY_CONSUMPTION_PER_TICK.test(0), FridgeConfig.UNPOWERED_SPOILAGE_RATE.test(1.01D), FridgeConfig.UNPOWERED_SPOILAGE_RATE.test(0.0D),
				FridgeConfig.POWERED_SPOILAGE_RATE.test(-0.01D), FridgeConfig.POWERED_SPOILAGE_RATE.test(1.0D), FridgeConfig.FRIDGE_ROWS.test(0),
				FridgeConfig.FRIDGE_ROWS.test(6), FridgeConfig.FRIDGE_ROWS.test(7)));
	}

	private static ElectricFridgeBlockEntity place(Level level) {
		level.m_7731_(POS, ModBlocks.ELECTRIC_FRIDGE.get().m_5573_(new BlockPlaceContext(Direction.NORTH)), 3);
		return (ElectricFridgeBlockEntity) level.m_7702_(POS);
	}

	private ElectricFridgeMenu open(Player who) {
		final BlockState state = level.m_8055_(POS);
		assertEquals(InteractionResult.CONSUME, state.m_60734_().m_6227_(state, level, POS, who, InteractionHand.MAIN_HAND, null));
		return (ElectricFridgeMenu) who.containerMenu;
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	private static List<String> draw(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
		final GuiGraphics graphics = new GuiGraphics();
		screen.m_88315_(graphics, mouseX, mouseY, 0.0F);
		return graphics.drawn;
	}

	private static void assertTraits(ItemStack stack, FoodTrait... expected) {
		assertEquals(List.of(expected), Stream.of(ModFoodTraits.FRIDGE_POWERED, ModFoodTraits.FRIDGE_UNPOWERED, FoodTraits.PRESERVED)
			.filter(trait -> FoodCapability.hasTrait(stack, trait)).toList());
	}

	private static <T> void reset(ConfigValue<T> value) {
		value.set(value.getDefault());
	}

	private static final class Food extends Item implements IFood {
		Food() {
			super(new Item.Properties());
		}
	}

	private static final class Anvil extends Item implements IItemSize {
		Anvil() {
			super(new Item.Properties());
		}

		@Override
		public Size getSize(ItemStack stack) {
			return Size.LARGE;
		}
	}
}
