/*
 * Exposes the protected method_5729 of class_1297 as the public nomob_setSharedFlag, which
 * forwards its index and value unchanged.
 */
package ee.alvatia.nomoblatency.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1297.class)
public abstract class EntityFlagAccessor {

    @Shadow protected abstract void method_5729(int index, boolean value);

    @Unique
    public void nomob_setSharedFlag(int index, boolean value) {
        this.method_5729(index, value);
    }
}
