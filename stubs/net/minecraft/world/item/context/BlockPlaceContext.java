// Minecraft stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext {
	private final Direction horizontalDirection;
	/**
	 * Takes the direction directly, unlike Minecraft, which reads it from the placer.
	 */
	public BlockPlaceContext(Direction horizontalDirection) { this.horizontalDirection = horizontalDirection; }
	public Direction m_8125_() { return horizontalDirection; }
}
