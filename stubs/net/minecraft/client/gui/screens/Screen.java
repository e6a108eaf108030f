// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected Font f_96547_ = new Font();

	protected Screen(Component title) { }
	/**
	 * Draws nothing, unlike Minecraft's widget rendering.
	 */
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
	public void m_280273_(GuiGraphics graphics) { }
}
