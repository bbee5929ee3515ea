// Stand-in for the game's entity type (intermediary class_1299), its builder and its factory.
package net.minecraft;

public class class_1299 {
    public final int trackingTickInterval;

    private class_1299(int trackingTickInterval) { this.trackingTickInterval = trackingTickInterval; }

    public interface class_4049 {
    }

    public static class class_1300 {
        private int field_24088 = 3;

        public class_1300(class_4049 factory, class_1311 group) {}
        public class_1300 trackingTickInterval(int interval) { field_24088 = interval; return this; }
        public class_1299 build() { return new class_1299(field_24088); }
    }
}
