// The example: does the game's part for both starts and prints what the mod changes.

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import ee.alvatia.nomoblatency.NoMobLatencyMod;
import net.fabricmc.loader.LoaderAgent;
import net.minecraft.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.WorldServer;

public class Example {
    public static void main(String[] args) throws Exception {
        LoaderAgent.runMainEntrypoints();
        System.out.println("tracking interval: " + new class_1299.class_1300(null, class_1311.MONSTER).build().trackingTickInterval);
        class_1937 world = new class_1937();
        world.boxes.add(new class_238(-1, 63, -1, 1, 64.3, 1));
        class_1309 mob = new class_1309(world);
        mob.method_5814(0, 64, 0);
        for (int tick = 1; tick <= 6; tick++) {
            mob.inWater = tick <= 3;
            mob.onGround = !mob.inWater;
            mob.method_6091(new class_243(0, 0, 1));
            System.out.printf("tick %d %s: position (%.4f, %.4f, %.4f), velocity %s%n", tick, mob.inWater ? "in water" : "on land", mob.x, mob.y, mob.z, mob.velocity);
        }

        // Calls the handler directly, whereas under FML the loader itself invokes @EventHandler
        // methods such as preInit during startup.
        new NoMobLatencyMod().preInit(new FMLPreInitializationEvent());
        WorldServer server = new WorldServer();
        server.boxes.add(AxisAlignedBB.func_72330_a(-1, 63, -1, 1, 64.3, 1));
        EntityLivingBase living = new EntityLivingBase(server, 0, 64, 0);
        living.field_70759_as = 370;
        EntityTracker tracker = server.func_73039_n();
        EntityTrackerEntry[] entries = {tracker.track(living, 3), tracker.track(new EntityPlayer(server, 5, 64, 5), 3), tracker.track(new Entity(server, 9, 64, 9), 3)};
        // Posts the end-of-tick event by hand, whereas in the game FML fires it after each server
        // world tick.
        FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, server));
        for (EntityTrackerEntry entry : entries) {
            Entity entity = entry.field_73132_a;
            System.out.println(entity.getClass().getSimpleName() + ": update frequency " + entry.field_73131_c + ", y " + entity.field_70121_D.field_72338_b
                    + (entity instanceof EntityLivingBase ? ", head yaw " + ((EntityLivingBase) entity).field_70759_as : ""));
        }
    }
}
