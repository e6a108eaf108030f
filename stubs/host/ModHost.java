// The example, playing the host: Forge loads the mod, the game runs one fridge, each step is printed.
package host;

import java.util.stream.Stream;

import net.dries007.tfc.common.capabilities.food.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.capabilities.*;
import zenmerix.*;
import zenmerix.block.*;
import zenmerix.event.*;
import zenmerix.registry.*;

public final class ModHost {
	public static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
	public static final RegisterCapabilitiesEvent CAPABILITIES = new RegisterCapabilitiesEvent();
	private static boolean loaded;

	// Forge's part, once: the @Mod class, then the subscribers on their buses and their events.
	public static synchronized void load() {
		// The guard makes repeated calls, one per test, load the mod only once, as Forge does.
		if (!loaded) {
			loaded = true;
			new Zenmerix();
			// Forge finds @Mod.EventBusSubscriber classes by scanning and registers them itself;
			// here they are registered by hand.
			MOD_BUS.register(CreativeTabEvents.class);
			MOD_BUS.register(ClientEvents.class);
			MOD_BUS.post(new FMLClientSetupEvent());
			var bus = BusBuilder.builder().build();
			bus.register(ModCapabilities.class);
			bus.post(CAPABILITIES);
		}
	}

	// A player looking the given way places a fridge through the block's own placement.
	public static ElectricFridgeBlockEntity place(Level level, BlockPos pos, Direction looking) {
		level.m_7731_(pos, ModBlocks.ELECTRIC_FRIDGE.get().m_5573_(new BlockPlaceContext(looking)), 3);
		return (ElectricFridgeBlockEntity) level.m_7702_(pos);
	}

	public static void main(String[] args) {
		load();
		var tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256791_);
		MOD_BUS.post(tab);
		var level = new Level(false);
		var pos = new BlockPos(0, 64, 0);
		var player = new Player(level, new BlockPos(0, 64, 2));
		var fridge = place(level, pos, Direction.NORTH);
		var back = ElectricFridgeBlock.getBackSide(fridge.m_58900_());
		var energy = CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, back);
		System.out.println("fridge in the functional blocks tab: " + (tab.entries.get(0).m_41720_() == ModItems.ELECTRIC_FRIDGE.get()) + "; placed, "
			+ fridge.m_6643_() + " slots; " + energy.receiveEnergy(400, false) + " FE in at the back (" + back + "); energy at the front: "
			+ CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, back.m_122424_()));
		fridge.m_58900_().m_60734_().m_6227_(fridge.m_58900_(), level, pos, player, InteractionHand.MAIN_HAND, null);
		var menu = (ElectricFridgeMenu) player.containerMenu;
		player.inventory.m_6836_(0, new ItemStack(new Food(), 5));
		player.inventory.m_6836_(1, new ItemStack(new Item(new Item.Properties()), 3));
		menu.m_7648_(player, menu.getFridgeSlotCount() + 27);
		menu.m_7648_(player, menu.getFridgeSlotCount() + 28);
		for (int i = 0; i < 20; i++) { level.tick(); }
		System.out.println("opened, filled, 20 ticks on: " + energy.getEnergyStored() + " / " + energy.getMaxEnergyStored() + " FE, POWERED "
			+ fridge.m_58900_().m_61143_(ElectricFridgeBlock.POWERED) + ", OPEN " + fridge.m_58900_().m_61143_(ElectricFridgeBlock.OPEN) + ", slots: "
			+ describe(fridge.m_8020_(0)) + ", " + describe(fridge.m_8020_(1)));
		var client = new Player(new Level(true), pos);
		var screen = (AbstractContainerScreen<?>) MenuScreens.create(ModMenuTypes.ELECTRIC_FRIDGE.get(), 1, client.inventory, fridge.m_5446_());
		menu.syncDataTo(client.containerMenu);
		screen.init(400, 300);
		var graphics = new GuiGraphics();
		screen.m_88315_(graphics, screen.getGuiLeft() + 160, screen.getGuiTop() + 8, 0.0F);
		System.out.println("screen: " + graphics.drawn);
	}

	private static String describe(ItemStack stack) {
		return stack.m_41613_() + (FoodCapability.has(stack) ? " food " : " other ") + Stream.of(ModFoodTraits.FRIDGE_POWERED, ModFoodTraits.FRIDGE_UNPOWERED, FoodTraits.PRESERVED).filter(trait -> FoodCapability.hasTrait(stack, trait)).toList();
	}

	public static final class Food extends Item implements IFood {
		public Food() { super(new Item.Properties()); }
	}
}
