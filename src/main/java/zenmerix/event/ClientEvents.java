/*
 * Runs only on the client and, during client setup on the mod bus, links the fridge menu type to
 * ElectricFridgeScreen, so the client can build that screen whenever a fridge menu of that type
 * opens.
 */
package zenmerix.event;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import zenmerix.client.ElectricFridgeScreen;
import zenmerix.registry.ModMenuTypes;

@Mod.EventBusSubscriber(modid = "zenmerix", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenuTypes.ELECTRIC_FRIDGE.get(), ElectricFridgeScreen::new);
    }

    private ClientEvents() { }
}
