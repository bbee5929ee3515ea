package ee.alvatia.nomoblatency.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_265;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Overwrite
    public boolean method_66249() {
        class_1297 self = (class_1297) (Object) this;
        class_1937 level = self.method_73183();
        
        class_238 bb = self.method_5829();
        // Thin, slightly inset slice at the bottom of the bounding box
        class_238 slice = new class_238(
            bb.field_1323 + 0.1,
            bb.field_1322,
            bb.field_1321 + 0.1,
            bb.field_1320 - 0.1,
            bb.field_1322 + 0.1,
            bb.field_1324 - 0.1
        );

        // Starts at the box bottom, so only tops above it count; with no collisions nothing moves.
        double highestY = bb.field_1322;
        var collisions = level.method_20812(self, slice);
        
        for (class_265 shape : collisions) {
            List<class_238> boxes = shape.method_1090();
            for (class_238 box : boxes) {
                // Example: bottom at 64.0 and a top at 64.3 lifts by 0.3; a top at 64.5 does not,
                // as the limit is strict.
                if (box.field_1325 > highestY) {
                    highestY = box.field_1325;
                }
            }
        }

        // Lift the entity onto the highest overlapping collision top if it is less than half a block up
        if (highestY > bb.field_1322 && (highestY - bb.field_1322) < 0.5) {
            // Keeps x and z; only y changes.
            self.method_5814(self.method_23317(), highestY, self.method_23321());
        }

        // Returns true whether or not a lift happened.
        return true; 
    }

    /**
     * Same body as method_66249; keep the two in step when changing either.
     */
    @Overwrite
    public boolean method_6034() {
        class_1297 self = (class_1297) (Object) this;
        class_1937 level = self.method_73183();
        
        class_238 bb = self.method_5829();
        // Thin, slightly inset slice at the bottom of the bounding box
        class_238 slice = new class_238(
            bb.field_1323 + 0.1,
            bb.field_1322,
            bb.field_1321 + 0.1,
            bb.field_1320 - 0.1,
            bb.field_1322 + 0.1,
            bb.field_1324 - 0.1
        );

        double highestY = bb.field_1322;
        var collisions = level.method_20812(self, slice);
        
        for (class_265 shape : collisions) {
            List<class_238> boxes = shape.method_1090();
            for (class_238 box : boxes) {
                if (box.field_1325 > highestY) {
                    highestY = box.field_1325;
                }
            }
        }
        
        // Lift the entity onto the highest overlapping collision top if it is less than half a block up
        if (highestY > bb.field_1322 && (highestY - bb.field_1322) < 0.5) {
            self.method_5814(self.method_23317(), highestY, self.method_23321());
        }
        
        return true;
    }
}
