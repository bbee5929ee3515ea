package ee.alvatia.nomoblatency.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forces every {@code EntityType} built by callers that don't override
 * {@code trackingTickInterval} to update every tick instead.
 * The value is set when {@code EntityType.Builder} is constructed, so later
 * builder calls can still change it.
 */
@Mixin(targets = "net/minecraft/class_1299$class_1300")
public abstract class EntityTypeBuilderMixin<T> {

    @Shadow
    private int field_24088;

    /**
     * Injecting at RETURN runs after the constructor's own field assignments, so its default is
     * overwritten, while builder calls made afterwards can still replace this value.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_1299$class_4049;Lnet/minecraft/class_1311;)V", at = @At("RETURN"))
    private void onConstruct(CallbackInfo ci) {
        this.field_24088 = 1;
    }
}
