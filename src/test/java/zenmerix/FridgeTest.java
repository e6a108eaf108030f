/*
 * Drives the mod through ModHost as a game would: ModHost.load sets the mod up once per run, and
 * before each test a player looking north places a fresh fridge at POS, so its back is NORTH.
 * Tests act through level ticks, block use, menus, capabilities and screen drawing, and check
 * block state, slots, registries and recorded output. Config values are static and shared, so
 * restoreConfig puts each listed one back to its default after every test.
 */
package zenmerix;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;
import static zenmerix.block.ElectricFridgeBlock.*;
import static zenmerix.config.FridgeConfig.*;
import static zenmerix.registry.ModFoodTraits.*;

import java.util.*;
import java.util.stream.*;

import host.ModHost;
import net.dries007.tfc.common.capabilities.food.*;
import net.dries007.tfc.common.capabilities.size.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;
import net.neoforged.neoforge.capabilities.*;
import org.junit.jupiter.api.*;
import zenmerix.block.*;
import zenmerix.client.*;
import zenmerix.registry.*;

// A test a job of the mod as the stand-in host loads it, with the rules it rests on.
class FridgeTest {
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final Item FOOD = new ModHost.Food(), STICK = new Item(new Item.Properties());
	/**
	 * Any config value a test changes must be listed here, since restoreConfig resets only these
	 * and any other change would leak into later tests.
	 */
	static final List<ConfigValue<?>> CONFIG = List.of(ENERGY_CAPACITY, ENERGY_CONSUMPTION_PER_TICK, UNPOWERED_SPOILAGE_RATE, POWERED_SPOILAGE_RATE,
		FRIDGE_ROWS, MAX_ITEM_SIZE, ENABLE_ITEM_AUTOMATION);
	Level level = new Level(false);
	Player player = new Player(level, new BlockPos(0, 64, 2));
	ElectricFridgeBlockEntity fridge;

	@BeforeEach
	void placeFridge() {
		ModHost.load();
		fridge = ModHost.place(level, POS, NORTH);
	}

	@AfterEach
	void restoreConfig() {
		CONFIG.forEach(value -> reset(value));
	}

	@Test
	void loadRegistersEverything() {
		var id = new ResourceLocation("zenmerix", "electric_fridge");
		assertEquals(List.of(ModBlocks.ELECTRIC_FRIDGE.get(), ModItems.ELECTRIC_FRIDGE.get(), ModBlockEntities.ELECTRIC_FRIDGE.get(), ModMenuTypes.ELECTRIC_FRIDGE.get(), SPEC,
			FRIDGE_POWERED, FRIDGE_UNPOWERED), List.of(ForgeRegistries.BLOCKS.getValue(id), ForgeRegistries.ITEMS.getValue(id), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id),
			ForgeRegistries.MENU_TYPES.getValue(id), ModLoadingContext.get().configs.get(ModConfig.Type.COMMON),
			FoodTrait.get(new ResourceLocation("zenmerix", "fridge_powered")), FoodTrait.get(new ResourceLocation("zenmerix", "fridge_unpowered"))));
		assertInstanceOf(ElectricFridgeScreen.class, MenuScreens.create(ModMenuTypes.ELECTRIC_FRIDGE.get(), 1, player.inventory, fridge.m_5446_()));
	}

	@Test
	void creativeTab() {
		var functional = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256791_);
		var building = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256788_);
		ModHost.MOD_BUS.post(functional);
		ModHost.MOD_BUS.post(building);
		assertEquals(List.of(ModItems.ELECTRIC_FRIDGE.get()), functional.entries.stream().map(ItemStack::m_41720_).toList());
		assertEquals(List.of(), building.entries);
	}

	@Test
	void placeFacingThePlayerWithClampedRows() {
		assertEquals(NORTH, getBackSide(level.m_8055_(POS)));
		assertFalse(is(POWERED) || is(OPEN));
		// Each new fridge takes the current row count, clamped: 10 gives six rows (54 slots) and 0
		// gives one row (9 slots).
		assertEquals(18, fridge.m_6643_());
		FRIDGE_ROWS.set(10);
		assertEquals(54, ModHost.place(new Level(false), POS, NORTH).m_6643_());
		FRIDGE_ROWS.set(0);
		assertEquals(9, ModHost.place(new Level(false), POS, NORTH).m_6643_());
	}

	@Test
	void chargeThroughTheBackUpToAFlooredCapacity() {
		for (Direction side : Direction.values()) {
			assertEquals(side == NORTH, fridge.getCapability(ForgeCapabilities.ENERGY, side).resolve().isPresent());
		}
		// A null side also gives the storage, which takes only the default capacity of 1000 from
		// the 1500 FE offered.
		assertEquals(1000, fridge.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow().receiveEnergy(1500, false));
		ENERGY_CAPACITY.set(600);
		// At 1000 stored, a capacity of 600 leaves no room, so the 10 FE offered are refused.
		assertEquals(0, fridge.getEnergyStorage().receiveEnergy(10, false));
		ENERGY_CAPACITY.set(1);
		// The existing fridge reads the new capacity, and a setting of 1 comes out as 5.
		assertEquals(5, fridge.getEnergyStorage().getMaxEnergyStored());
	}

	@Test
	void runOnPowerAllOrNothing() {
		// With 8 FE at 5 per tick, the first tick pays and sets POWERED, leaving 3. The second
		// tick cannot pay 5, so it clears POWERED and draws nothing, and 3 remain.
		fridge.getEnergyStorage().receiveEnergy(8, false);
		level.tick();
		assertTrue(is(POWERED));
		level.tick();
		assertFalse(is(POWERED));
		assertEquals(3, fridge.getEnergyStorage().getEnergyStored());
		ENERGY_CONSUMPTION_PER_TICK.set(0);
		level.tick();
		assertTrue(is(POWERED));
	}

	@Test
	void keepFoodWithTraitsInsideAndNoneOutside() {
		ENABLE_ITEM_AUTOMATION.set(true);
		for (int i = 0; i < 5; i++) {
			fridge.m_6836_(i, new ItemStack(FOOD, 4));
		}
		fridge.m_6836_(5, new ItemStack(STICK, 4));
		fridge.getEnergyStorage().receiveEnergy(1000, false);
		// Traits are updated on a 20-tick cycle: after 19 powered ticks the food still carries the
		// unpowered trait, and the 20th tick swaps it.
		tick(19);
		assertTraits(fridge.m_8020_(0), FRIDGE_UNPOWERED);
		tick(1);
		assertTraits(fridge.m_8020_(0), FRIDGE_POWERED);
		assertTraits(fridge.m_8020_(5));
		POWERED_SPOILAGE_RATE.set(0.3D);
		assertEquals(0.3F, FRIDGE_POWERED.getDecayModifier());
		ENERGY_CONSUMPTION_PER_TICK.set(5000);
		// 5000 FE per tick is more than is stored, so the next 20-tick update puts the unpowered
		// trait back.
		tick(20);
		assertTraits(fridge.m_8020_(0), FRIDGE_UNPOWERED);
		FoodCapability.applyTrait(fridge.m_8020_(1), FoodTraits.PRESERVED);
		var menu = open(player);
		menu.m_7648_(player, 4);
		// Every way out in this loop must give a stack with none of the three traits, including
		// the PRESERVED on slot 1. The ways are taking from menu slot 1, removeItem, the item
		// handler, and the quick move of slot 4 above, which lands in player slot 8.
		for (ItemStack out : List.of(menu.f_38839_.get(1).m_6201_(2), fridge.m_7407_(2, 2), items().extractItem(3, 2, false), player.inventory.m_8020_(8))) {
			assertTraits(out);
		}
		UNPOWERED_SPOILAGE_RATE.set(1.0D);
		// An unpowered rate of 1.0 means the next update leaves the food with no fridge trait at
		// all.
		tick(20);
		assertTraits(fridge.m_8020_(0));
	}

	@Test
	void openUntilTheLastNonSpectatorCloses() {
		var spectator = new Player(level, POS);
		spectator.spectator = true;
		open(spectator);
		assertFalse(is(OPEN));
		var other = new Player(level, POS);
		var menu = open(player);
		open(other);
		assertEquals(18 + 36, menu.f_38839_.size());
		assertTrue(menu.m_6875_(player));
		assertFalse(menu.m_6875_(new Player(level, new BlockPos(0, 64, 9))));
		menu.m_6877_(player);
		// OPEN stays set while another non-spectator viewer remains; only the last close clears
		// it.
		assertTrue(is(OPEN));
		other.containerMenu.m_6877_(other);
		assertFalse(is(OPEN));
		assertEquals(List.of(SoundEvents.f_12055_, SoundEvents.f_12055_), level.sounds);
	}

	@Test
	void shiftClickUnderTheSizeLimit() {
		var menu = open(player);
		player.inventory.m_6836_(0, new ItemStack(FOOD, 3));
		// Menu index 18 + 27 = 45 is player inventory slot 0, which holds the 3 food, so this
		// moves them into the fridge; index 0 then sends them back, into inventory slot 8.
		menu.m_7648_(player, 18 + 27);
		menu.m_7648_(player, 0);
		assertEquals(3, player.inventory.m_8020_(8).m_41613_());
		MAX_ITEM_SIZE.set(Size.TINY);
		// The food's size is above TINY, so quick-moving it from index 53 moves nothing, returns
		// an empty stack and leaves the fridge empty.
		assertTrue(menu.m_7648_(player, 18 + 35).m_41619_());
		assertTrue(fridge.m_7983_());
	}

	@Test
	void screenPanelIndicatorAndTooltip() {
		FRIDGE_ROWS.set(3);
		ENERGY_CAPACITY.set(100000);
		fridge.getEnergyStorage().receiveEnergy(70000, false);
		level.tick();
		var client = new Player(new Level(true), POS);
		var screen = (AbstractContainerScreen<?>) MenuScreens.create(ModMenuTypes.ELECTRIC_FRIDGE.get(), 1, client.inventory, fridge.m_5446_());
		screen.init(400, 400);
		// The height is 114 plus 18 per row, so with three rows the top is (400 - 114 - 54) / 2 =
		// 116.
		assertEquals((400 - 114 - 3 * 18) / 2, screen.getGuiTop());
		open(player).syncDataTo(client.containerMenu);
		var icon = "size 176x96, blit zenmerix:textures/gui/fridge_powered.png at 157,4 size 12x12";
		// One tick took 5 of the 70000 FE, leaving 69995. With left (400 - 176) / 2 = 112, the
		// 12x12 icon at 157,4 covers x 269 to 280 and y 120 to 131, so 280,131 is its last pixel
		// and 281 lies outside.
		assertTrue(draw(screen, 280, 131).endsWith(icon + ", tooltip at 280,131: Powered / 69995 / 100000 FE]"));
		assertTrue(draw(screen, 281, 131).endsWith(icon + "]"));
		POWERED_SPOILAGE_RATE.set(1.0D);
		player.containerMenu.syncDataTo(client.containerMenu);
		// Once a powered rate of 1.0 reaches the client, no icon is drawn even at its corner
		// 269,120.
		assertTrue(draw(screen, 269, 120).endsWith("size 176x96]"));
	}

	@Test
	void automationOnlyWhenSwitchedOn() {
		var food = new ItemStack(FOOD, 5);
		// With automation off, no face has slots and the handler has none, so inserting returns
		// the very same stack.
		assertEquals(0, fridge.m_7071_(UP).length + items().getSlots());
		assertSame(food, items().insertItem(0, food, false));
		ENABLE_ITEM_AUTOMATION.set(true);
		for (Direction side : Direction.values()) {
			assertEquals(18, fridge.m_7071_(side).length);
		}
		assertTrue(items().insertItem(0, food, false).m_41619_());
		MAX_ITEM_SIZE.set(Size.VERY_SMALL);
		assertSame(food, items().insertItem(1, food, false));
	}

	@Test
	void capabilityHandler() {
		for (Direction side : new Direction[] { null, NORTH, SOUTH }) {
			assertEquals(side == SOUTH ? null : fridge.getEnergyStorage(), ModHost.CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, side));
		}
		assertNull(ModHost.CAPABILITIES.getCapability(Capabilities.ItemHandler.BLOCK, fridge, UP));
		ENABLE_ITEM_AUTOMATION.set(true);
		assertSame(fridge.getItemHandler(), ModHost.CAPABILITIES.getCapability(Capabilities.ItemHandler.BLOCK, fridge, UP));
	}

	@Test
	void saveAndLoad() {
		FRIDGE_ROWS.set(3);
		var saved = ModHost.place(new Level(false), POS, NORTH);
		saved.m_6836_(0, new ItemStack(FOOD, 2));
		saved.getEnergyStorage().receiveEnergy(900, false);
		saved.m_58904_().tick();
		FRIDGE_ROWS.set(2);
		ENERGY_CAPACITY.set(500);
		// The saved fridge had 3 rows, 2 food and 900 FE minus 5 for one powered tick. Loading
		// takes 18 slots from the current 2-row config, keeps the count and the powered flag,
		// shows no trait on the food, and caps the 895 FE at the new 500.
		fridge.m_142466_(saved.m_187482_());
		assertEquals(18, fridge.m_6643_());
		assertEquals(2, fridge.m_8020_(0).m_41613_());
		assertTraits(fridge.m_8020_(0));
		assertTrue(fridge.wasPoweredLastTick());
		assertEquals(500, fridge.getEnergyStorage().getEnergyStored());
	}

	@Test
	void breakDropsWithoutTraits() {
		fridge.m_6836_(0, new ItemStack(FOOD, 2));
		level.m_7731_(POS, level.m_8055_(POS).m_61124_(OPEN, true), 2);
		assertEquals(List.of(), level.dropped);
		level.m_7471_(POS, false);
		assertEquals(1, level.dropped.size());
		assertTraits(level.dropped.get(0));
	}

	@Test
	void configKeysAndDefaults() {
		assertEquals(Stream.of("energyCapacity", "energyConsumptionPerTick", "unpoweredSpoilageRate", "poweredSpoilageRate", "fridgeRows", "maxItemSize",
			"enableItemAutomation").map(key -> List.of("electric_fridge", key)).toList(), CONFIG.stream().map(ConfigValue::getPath).toList());
		assertEquals(List.of(1000, 5, 0.5D, 0.25D, 2, Size.NORMAL, false), CONFIG.stream().map(value -> (Object) value.getDefault()).toList());
	}

	ElectricFridgeMenu open(Player who) {
		// The hit result is null, which the block's use method never reads.
		ModBlocks.ELECTRIC_FRIDGE.get().m_6227_(level.m_8055_(POS), level, POS, who, InteractionHand.MAIN_HAND, null);
		return (ElectricFridgeMenu) who.containerMenu;
	}

	boolean is(BooleanProperty property) {
		return level.m_8055_(POS).m_61143_(property);
	}

	IItemHandler items() {
		return fridge.getCapability(ForgeCapabilities.ITEM_HANDLER, UP).resolve().orElseThrow();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	static String draw(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
		var graphics = new GuiGraphics();
		screen.m_88315_(graphics, mouseX, mouseY, 0.0F);
		return graphics.drawn.toString();
	}

	static void assertTraits(ItemStack stack, FoodTrait... expected) {
		// Traits are collected in the order powered, unpowered, preserved, so expected must list
		// every trait present in that order.
		assertEquals(List.of(expected), Stream.of(FRIDGE_POWERED, FRIDGE_UNPOWERED, FoodTraits.PRESERVED)
			.filter(trait -> FoodCapability.hasTrait(stack, trait)).toList());
	}

	static <T> void reset(ConfigValue<T> value) {
		// The type parameter lets the value from getDefault go back into set, which ConfigValue<?>
		// alone would not allow.
		value.set(value.getDefault());
	}
}
