// Stand-in for Minecraft's DrawContext on an 854 x 480 screen: keeps the last fill (x1, y1, x2, y2, argb).
package net.minecraft;

public class class_332 {
    public int[] filled;

    public int method_51421() {
        return 854;
    }

    public int method_51443() {
        return 480;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        filled = new int[] {x1, y1, x2, y2, argb};
    }
}
