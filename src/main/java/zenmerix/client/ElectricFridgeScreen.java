/*
 * Draws the electric fridge's container GUI on the client. The background is cut from the vanilla
 * 54-slot chest texture in two strips sized by the menu's row count. A 12x12 powered or unpowered
 * icon is drawn near the top-right when the menu asks for it, and hovering that area in m_88315_
 * shows a two-line tooltip with the power state and the stored and maximum energy, all read from
 * the same menu.
 */
package zenmerix.client;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import zenmerix.block.ElectricFridgeMenu;

public class ElectricFridgeScreen extends AbstractContainerScreen<ElectricFridgeMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");
    private static final ResourceLocation POWERED_INDICATOR = new ResourceLocation("zenmerix", "textures/gui/fridge_powered.png");
    private static final ResourceLocation UNPOWERED_INDICATOR = new ResourceLocation("zenmerix", "textures/gui/fridge_unpowered.png");

    private static final int INDICATOR_X = 157;
    private static final int INDICATOR_Y = 4;
    private static final int INDICATOR_SIZE = 12;

    public ElectricFridgeScreen(ElectricFridgeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Height grows by 18 per row from a base of 114, so 2 rows give 150, and f_97731_ is kept
        // 94 above that, at 56 for 2 rows.
        f_97727_ = 114 + menu.getRows() * 18;
        f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        final int x = f_97735_;
        final int y = f_97736_;
        final int rows = f_97732_.getRows();
        // Container rows from the top of the chest texture, then its player inventory section
        graphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, rows * 18 + 17);
        // The second strip starts at texture row 126 and is 96 pixels tall; with 2 rows it is
        // placed 2 * 18 + 17 = 53 pixels below y, right under the first strip.
        graphics.m_280218_(TEXTURE, x, y + rows * 18 + 17, 0, 126, f_97726_, 96);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        if (!f_97732_.shouldShowPowerIndicator()) {
            return;
        }
        final ResourceLocation icon = f_97732_.isPowered() ? POWERED_INDICATOR : UNPOWERED_INDICATOR;
        // These coordinates carry no f_97735_/f_97736_ offset, while the hover test in m_88315_
        // adds them, so the two positions must be changed together if the icon moves.
        graphics.m_280163_(icon, INDICATOR_X, INDICATOR_Y, 0.0F, 0.0F, INDICATOR_SIZE, INDICATOR_SIZE, INDICATOR_SIZE, INDICATOR_SIZE);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
        final int iconX = f_97735_ + INDICATOR_X;
        final int iconY = f_97736_ + INDICATOR_Y;
        // The bounds are half-open, so with iconX at 257 the icon spans x 257 to 268. The same
        // shouldShowPowerIndicator check stops a tooltip from appearing over an icon that was not
        // drawn.
        if (f_97732_.shouldShowPowerIndicator() && mouseX >= iconX && mouseX < iconX + INDICATOR_SIZE && mouseY >= iconY && mouseY < iconY + INDICATOR_SIZE) {
            final Component state = Component.m_237115_(f_97732_.isPowered() ? "gui.zenmerix.electric_fridge.powered" : "gui.zenmerix.electric_fridge.unpowered");
            final Component energy = Component.m_237110_("gui.zenmerix.electric_fridge.energy", f_97732_.getEnergyStored(), f_97732_.getMaxEnergyStored());
            graphics.m_280677_(f_96547_, List.of(state, energy), Optional.empty(), mouseX, mouseY);
        }
    }
}
