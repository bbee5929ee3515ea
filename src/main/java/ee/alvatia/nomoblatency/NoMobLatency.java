/*
 * Mod entry point; on initialization it only prints one load message to standard output.
 */
package ee.alvatia.nomoblatency;

import net.fabricmc.api.ModInitializer;

public class NoMobLatency implements ModInitializer {
    @Override
    public void onInitialize() {
        System.out.println("[No Mob Latency] Loaded.");
    }
}
