/*
 * Listens on the mod event bus while creative tabs are filled, and appends the electric fridge
 * item only to the tab whose key is CreativeModeTabs.f_256791_.
 */
package zenmerix.event;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import zenmerix.registry.ModItems;

@Mod.EventBusSubscriber(modid = "zenmerix", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CreativeTabEvents {
    @SubscribeEvent
    public static void buildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(ModItems.ELECTRIC_FRIDGE.get());
        }
    }

    private CreativeTabEvents() { }
}
