// Stand-in: Minecraft
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public enum LiquidSettings implements StringRepresentable {
	APPLY_WATERLOGGING, IGNORE_WATERLOGGING;

	public static final Codec<LiquidSettings> CODEC = StringRepresentable.fromEnum(values());
}
