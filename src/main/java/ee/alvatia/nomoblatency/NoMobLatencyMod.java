/*
 * Forces settings on every living, non-player entity in each server world's tracked-entity set at
 * the end of every world tick. During pre-initialization it finds EntityTracker's Set-typed field
 * by type alone, and only then registers on the FML event bus. Each tick, the handler reads that
 * set from the object returned by func_73039_n and hands each EntityTrackerEntry to patch. Patch
 * writes TARGET_UPDATE_FREQUENCY, recomputes field_70759_as and lifts slightly sunken entities.
 * Any failure in setup or in a sweep sets the shared disabled flag, after which every later tick
 * returns at once.
 */
package ee.alvatia.nomoblatency;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.EntityTrackerEntry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

@Mod(modid = NoMobLatencyMod.MODID, name = "NoMobLatency", version = "1.0")
public final class NoMobLatencyMod {

    static final String MODID = "nomoblatency";

    private static final int TARGET_UPDATE_FREQUENCY = 1;
    private static final int SWEEP_INTERVAL_TICKS = 20;

    private final Logger logger = Logger.getLogger(MODID);
    private Field trackedEntriesField;
    /**
     * Set on any failure in preInit or onWorldTick and never cleared, so one failed sweep stops
     * the work in all worlds for the rest of the run.
     */
    private boolean disabled;
    private int tickCounter;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        try {
            // The lookup runs before registration, so if it throws, the tick handler is never
            // registered at all.
            trackedEntriesField = findSoleFieldOfType(EntityTracker.class, Set.class);
            FMLCommonHandler.instance().bus().register(this);
            logger.info("NoMobLatency ready; forcing updateFrequency=" + TARGET_UPDATE_FREQUENCY + " for tracked mobs.");
        } catch (ReflectiveOperationException | RuntimeException exception) {
            logger.log(Level.SEVERE, "Could not find EntityTracker's tracked-entries field; " +
                    "NoMobLatency will do nothing. This can happen if a modpack ships a customized " +
                    "Forge/EntityTracker.", exception);
            disabled = true;
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (disabled) {
            return;
        }
        // Only the END phase of server worlds gets past this check, which is also what makes the
        // cast below valid.
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer)) {
            return;
        }

        WorldServer world = (WorldServer) event.world;
        try {
            // An inaccessible field or a target object of the wrong class throws here and is
            // caught below.
            Object rawEntries = trackedEntriesField.get(world.func_73039_n());
            // A null value fails this test and skips the tick without disabling anything.
            if (!(rawEntries instanceof Set<?>)) {
                return;
            }
            Set<?> entries = (Set<?>) rawEntries;
            for (Object entry : entries) {
                if (entry instanceof EntityTrackerEntry) {
                    patch((EntityTrackerEntry) entry);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException exception) {
            logger.log(Level.WARNING, "Failed sweeping entity tracker entries; disabling NoMobLatency.", exception);
            disabled = true;
        }
    }

    private static void patch(EntityTrackerEntry entry) {
        Entity tracked = entry.field_73132_a;
        // Entities that are not living, and all players, are left unchanged.
        if (!(tracked instanceof EntityLivingBase) || tracked instanceof EntityPlayer) {
            return;
        }

        EntityLivingBase living = (EntityLivingBase) tracked;
        // Writes only when the stored value differs from the target.
        if (entry.field_73131_c != TARGET_UPDATE_FREQUENCY) {
            entry.field_73131_c = TARGET_UPDATE_FREQUENCY;
        }
        interpolateRotationYawHead(living, 1.0F);
        fixGroundClipping(tracked);
    }

    /**
     * Walks a class's declared fields and returns the single field whose declared type is assignable
     * to {@code desiredType}. Throws if zero or several match.
     */
    private static Field findSoleFieldOfType(Class<?> owner, Class<?> desiredType) throws NoSuchFieldException {
        Field match = null;
        for (Field field : owner.getDeclaredFields()) {
            // Subtypes also match, so a field declared as HashSet would satisfy a request for Set.
            if (!desiredType.isAssignableFrom(field.getType())) {
                continue;
            }
            // Two matches count as failure instead of picking the first one, because declared
            // field order cannot be relied on.
            if (match != null) {
                throw new NoSuchFieldException(
                        "Multiple " + desiredType.getSimpleName() + "-typed fields found on " + owner.getName());
            }
            match = field;
        }
        if (match == null) {
            throw new NoSuchFieldException(
                    "No " + desiredType.getSimpleName() + "-typed field on " + owner.getName());
        }
        // Without this, get would fail on a non-public field.
        match.setAccessible(true);
        return match;
    }

    // Lifts the entity onto a surface it has sunk into by less than half a block.
    private static void fixGroundClipping(Entity entity) {
        AxisAlignedBB bb = entity.field_70121_D;
        // The slice is the bounding box inset by 0.1 on the first and third axis pairs and only
        // 0.1 tall starting from field_72338_b, so boxes that only touch the side edges are not
        // counted.
        AxisAlignedBB slice = AxisAlignedBB.func_72330_a(
            bb.field_72340_a + 0.1, bb.field_72338_b, bb.field_72339_c + 0.1,
            bb.field_72336_d - 0.1, bb.field_72338_b + 0.1, bb.field_72334_f - 0.1);

        double highestY = bb.field_72338_b;
        World world = entity.field_70170_p;
        List<AxisAlignedBB> collisions = world.func_72945_a(entity, slice);
        for (AxisAlignedBB box : collisions) {
            if (box.field_72337_e > highestY) {
                highestY = box.field_72337_e;
            }
        }
        // Example: with field_72338_b at 64.0 and a collision top at 64.3, the gap of 0.3 is under
        // 0.5, so the entity is moved to 64.3. A top at 64.6 gives 0.6, so nothing moves. With no
        // collisions, highestY stays equal and nothing moves either.
        if (highestY > bb.field_72338_b && (highestY - bb.field_72338_b) < 0.5) {
            entity.func_70107_b(entity.field_70165_t, highestY, entity.field_70161_v);
        }
    }

    private static void interpolateRotationYawHead(EntityLivingBase entity, float steps) {
        float yawDiff = MathHelper.func_76142_g(entity.field_70759_as - entity.field_70758_at);
        // With steps at 1.0 the division changes nothing, so the result is field_70758_at plus the
        // func_76142_g value of the difference.
        entity.field_70759_as = entity.field_70758_at + yawDiff / steps;
    }
}
