// Stand-in for the game's living entity (intermediary class_1309): plain state, no physics.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1294, Integer> effects = new HashMap<>();
    public final Map<class_5134, Double> attributes = new HashMap<>();
    public double gravity = 0.08, swimHeight = 0.4;
    public float waterInertia = 0.8F, speed = 0.1F;
    public boolean climbing, noDrag;
    public Boolean limbFlag;

    public class_1309(class_1937 world) { super(world); }

    protected float method_6120() { return waterInertia; }
    protected boolean method_29920() { return true; }
    protected class_3414 method_6041(int damage) { return new class_3414(); }
    public void method_6091(class_243 movementInput) {}
    public double method_56989() { return gravity; }
    public boolean method_6059(class_1294 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_1294 effect) { return new class_1293(effects.get(effect)); }
    public double method_45325(class_5134 attribute) { return attributes.getOrDefault(attribute, 0.0); }
    public float method_6029() { return speed; }
    public boolean method_6101() { return climbing; }
    public class_243 method_26317(double gravity, boolean falling, class_243 velocity) { return velocity; }
    public boolean method_26319(class_3610 fluid) { return false; }
    public double method_29241() { return swimHeight; }
    public boolean method_6128() { return (flags & 1 << 7) != 0; }
    public void method_45318() {}
    /**
     * Ignores the slipperiness argument; the game scales ground speed by it.
     */
    public class_243 method_26318(class_243 input, float slipperiness) {
        method_5724(speed, input);
        method_5784(class_1313.field_6308, velocity);
        return velocity;
    }
    public boolean method_35053() { return noDrag; }
    public void method_29242(boolean flutterer) { limbFlag = flutterer; }
}
