// Stand-in for the game's entity (intermediary class_1297): plain state; moving adds the vector to the position.
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public double x, y, z, width = 0.6, height = 1.8, fluidHeight;
    public class_243 velocity = new class_243(0, 0, 0), rotation = new class_243(0, 0, 1);
    public float pitch, damage;
    public int flags;
    public boolean inWater, inLava, sprinting, onGround, field_5976;

    public class_1297(class_1937 world) { this.world = world; }

    protected void method_5729(int index, boolean value) { flags = value ? flags | 1 << index : flags & ~(1 << index); }
    public boolean method_66249() { return false; }
    public boolean method_6034() { return false; }
    public class_1937 method_73183() { return world; }
    public class_1937 method_37908() { return world; }
    public class_238 method_5829() { return boxAt(x, y, z); }
    private class_238 boxAt(double x, double y, double z) { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    /**
     * Adds the vector as is, with no collision, step-up or ground checks, unlike the game's move.
     */
    public void method_5784(class_1313 type, class_243 v) { method_5814(x + v.field_1352, y + v.field_1351, z + v.field_1350); }
    /**
     * Adds input times speed unrotated and unscaled, while the game turns the input by the
     * entity's yaw and shortens it when longer than 1.
     */
    public void method_5724(float speed, class_243 input) { velocity = velocity.method_1031(input.field_1352 * speed, input.field_1351 * speed, input.field_1350 * speed); }
    public class_2338 method_24515() { return new class_2338(x, y, z); }
    public class_2338 method_23314() { return new class_2338(x, y - 1, z); }
    public boolean method_5799() { return inWater; }
    public boolean method_5771() { return inLava; }
    public boolean method_5624() { return sprinting; }
    public boolean method_24828() { return onGround; }
    public boolean method_5654(double dx, double dy, double dz) { return world.method_20812(this, boxAt(x + dx, y + dy, z + dz)).isEmpty(); }
    /**
     * Gives one height for any tag; the game keeps a height per fluid tag.
     */
    public double method_5861(class_3486 tag) { return fluidHeight; }
    public class_243 method_5720() { return rotation; }
    public float method_36455() { return pitch; }
    public void method_5783(class_3414 sound, float volume, float pitch) {}
    public void method_5643(class_1282 source, float amount) { damage += amount; }
    public class_8109 method_48923() { return new class_8109(); }
}
