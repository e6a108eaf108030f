// Minecraft stand-in.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public final class Containers {
	public static void m_19002_(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.m_6643_(); i++) {
			// Adds the stack to the level's dropped list instead of spawning an item entity.
			if (!container.m_8020_(i).m_41619_()) { level.dropped.add(container.m_8020_(i)); }
		}
	}
}
