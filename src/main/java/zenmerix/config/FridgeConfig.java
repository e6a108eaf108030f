/*
 * Defines the electric fridge's Forge config entries in one electric_fridge section and builds
 * them into SPEC in a static block, so every entry exists once the class loads. Callers read live
 * values through each entry's get(), as ModFoodTraits does for the two spoilage rates.
 */
package zenmerix.config;

import net.dries007.tfc.common.capabilities.size.Size;
import net.minecraftforge.common.ForgeConfigSpec;

public final class FridgeConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue ENERGY_CAPACITY;
    public static final ForgeConfigSpec.IntValue ENERGY_CONSUMPTION_PER_TICK;
    public static final ForgeConfigSpec.DoubleValue UNPOWERED_SPOILAGE_RATE;
    public static final ForgeConfigSpec.DoubleValue POWERED_SPOILAGE_RATE;
    public static final ForgeConfigSpec.IntValue FRIDGE_ROWS;
    public static final ForgeConfigSpec.EnumValue<Size> MAX_ITEM_SIZE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ITEM_AUTOMATION;

    static {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Every define must sit between push and pop so that its key lands under electric_fridge,
        // and SPEC is built only after pop.
        builder.push("electric_fridge");
        ENERGY_CAPACITY = builder
            .comment("Maximum FE/RF stored by one electric fridge. Minimum 5 FE/RF.")
            .defineInRange("energyCapacity", 1000, 5, Integer.MAX_VALUE);
        ENERGY_CONSUMPTION_PER_TICK = builder
            .comment("FE/RF consumed every server tick. Default 5/tick")
            .defineInRange("energyConsumptionPerTick", 5, 0, Integer.MAX_VALUE);
        UNPOWERED_SPOILAGE_RATE = builder
            .comment("TFC decay modifier applied to foods inside while unpowered. Set to 1.0 disable unpowered benefits.")
            .defineInRange("unpoweredSpoilageRate", 0.5, 0.0, 1.0);
        // Both spoilage rates are clamped to 0.0 to 1.0, and ModFoodTraits reads them as floats
        // each time a trait's modifier is asked for.
        POWERED_SPOILAGE_RATE = builder
            .comment("TFC decay modifier applied to foods inside while powered. Set to 1.0 to disable powered benefits and GUI elements. If set to 1.0, powered fridge will use unpowered modifier if it isnt also 0.")
            .defineInRange("poweredSpoilageRate", 0.25, 0.0, 1.0);
        // The 1 to 6 range keeps the rows within the 54-slot chest texture the screen draws from;
        // 6 rows give a screen 114 + 6 * 18 = 222 pixels tall.
        FRIDGE_ROWS = builder
            .comment("Number of 9-slot rows in the electric fridge inventory.")
            .defineInRange("fridgeRows", 2, 1, 6);
        MAX_ITEM_SIZE = builder
            .comment("Maximum TFC item size allowed in fridge slots. Items larger than this cannot be inserted.")
            .defineEnum("maxItemSize", Size.NORMAL);
        // Defaults to false, so item transfer is off unless a player turns it on in the config.
        ENABLE_ITEM_AUTOMATION = builder
            .comment("If true, hoppers, pipes, and other item-transfer automation can insert into and extract from the electric fridge.")
            .define("enableItemAutomation", false);
        builder.pop();

        SPEC = builder.build();
    }

    private FridgeConfig() { }
}
