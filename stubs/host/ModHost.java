// The example: plays the host, Forge loading the mod and the game running one fridge, and prints what happens.
package host;

import java.util.*;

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
import net.minecraft.world.level.block.state.*;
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

	private ModHost() { }

	// Forge's part, once: the @Mod class, then the subscribers on their buses and their events.
	public static synchronized void load() {
		if (!loaded) {
			loaded = true;
			new Zenmerix();
			MOD_BUS.register(CreativeTabEvents.class);
			MOD_BUS.register(ClientEvents.class);
			MOD_BUS.post(new FMLClientSetupEvent());
			net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
			bus.register(ModCapabilities.class);
			bus.post(CAPABILITIES);
		}
	}

	public static void main(String[] args) {
		load();
		BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256791_);
		MOD_BUS.post(tab);
		System.out.println("functional blocks tab holds the fridge: " + (tab.entries.get(0).m_41720_() == ModItems.ELECTRIC_FRIDGE.get()));
		Level level = new Level(false);
		BlockPos pos = new BlockPos(0, 64, 0);
		Player player = new Player(level, new BlockPos(0, 64, 2));
		level.m_7731_(pos, ModBlocks.ELECTRIC_FRIDGE.get().m_5573_(new BlockPlaceContext(Direction.NORTH)), 3);
		ElectricFridgeBlockEntity fridge = (ElectricFridgeBlockEntity) level.m_7702_(pos);
		Direction back = ElectricFridgeBlock.getBackSide(fridge.m_58900_());
		System.out.println("placed, back to " + back + ", " + fridge.m_6643_() + " slots; took "
			+ CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, back).receiveEnergy(400, false) + " FE through the back; front offers energy: "
			+ (CAPABILITIES.getCapability(Capabilities.EnergyStorage.BLOCK, fridge, back.m_122424_()) != null));
		ModBlocks.ELECTRIC_FRIDGE.get().m_6227_(fridge.m_58900_(), level, pos, player, InteractionHand.MAIN_HAND, null);
		ElectricFridgeMenu menu = (ElectricFridgeMenu) player.containerMenu;
		player.inventory.m_6836_(0, new ItemStack(new Food(), 5));
		player.inventory.m_6836_(1, new ItemStack(new Item(new Item.Properties()), 3));
		menu.m_7648_(player, menu.getFridgeSlotCount() + 27);
		menu.m_7648_(player, menu.getFridgeSlotCount() + 28);
		for (int i = 0; i < 20; i++) {
			level.tick();
		}
		BlockState state = level.m_8055_(pos);
		System.out.println("20 ticks later: energy " + fridge.getEnergyStorage().getEnergyStored() + " / " + fridge.getEnergyStorage().getMaxEnergyStored()
			+ ", POWERED " + state.m_61143_(ElectricFridgeBlock.POWERED) + ", OPEN " + state.m_61143_(ElectricFridgeBlock.OPEN)
			+ ", slot 0: " + describe(fridge.m_8020_(0)) + ", slot 1: " + describe(fridge.m_8020_(1)));

		Player client = new Player(new Level(true), pos);
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) MenuScreens.create(ModMenuTypes.ELECTRIC_FRIDGE.get(), 1, client.inventory, fridge.m_5446_());
		menu.syncDataTo(client.containerMenu);
		screen.init(400, 300);
		GuiGraphics graphics = new GuiGraphics();
		screen.m_88315_(graphics, screen.getGuiLeft() + 160, screen.getGuiTop() + 8, 0.0F);
		graphics.drawn.forEach(call -> System.out.println("screen: " + call));

		menu.m_6877_(player);
		System.out.println("closed: OPEN " + level.m_8055_(pos).m_61143_(ElectricFridgeBlock.OPEN) + ", sounds " + level.sounds);
		level.m_7471_(pos, false);
		level.dropped.forEach(stack -> System.out.println("broken, dropped " + describe(stack)));
	}

	private static String describe(ItemStack stack) {
		return stack.m_41613_() + (FoodCapability.has(stack) ? " food, traits " : " non-food, traits ")
			+ List.of(ModFoodTraits.FRIDGE_POWERED, ModFoodTraits.FRIDGE_UNPOWERED, FoodTraits.PRESERVED).stream().filter(trait -> FoodCapability.hasTrait(stack, trait)).toList();
	}

	private static final class Food extends Item implements IFood {
		Food() {
			super(new Item.Properties());
		}
	}
}
