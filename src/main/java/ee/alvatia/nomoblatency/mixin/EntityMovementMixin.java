/*
 * Mixin targeting class_1297 that declares no members, so it changes nothing.
 */
package ee.alvatia.nomoblatency.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1297.class)
public abstract class EntityMovementMixin {
}
