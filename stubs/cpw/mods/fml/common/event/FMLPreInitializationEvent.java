// Stand-in for Forge ModLoader's (1.7.10) pre-initialization event.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
