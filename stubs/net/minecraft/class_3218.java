// Stand-in for Minecraft's ServerWorld, with World folded in: its border and players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 {
    public final class_2784 border = new class_2784();
    public final List<class_3222> players = new ArrayList<>();

    public class_2784 method_8621() {
        return border;
    }

    public List<class_3222> method_18456() {
        return players;
    }
}
