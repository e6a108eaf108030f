// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public static final SoundEvent f_12055_ = new SoundEvent(new ResourceLocation("minecraft", "block.iron_door.close"));
}
