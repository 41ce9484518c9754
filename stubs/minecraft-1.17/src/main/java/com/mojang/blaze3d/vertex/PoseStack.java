package com.mojang.blaze3d.vertex;

import java.util.NoSuchElementException;

/** Stand-in for Minecraft 1.17's pose stack: it counts the poses pushed on the base pose. */
public class PoseStack {
    private int depth = 1;

    /** Push. */
    public void m_85836_() {
        depth++;
    }

    /** Pop; the base pose cannot be popped. */
    public void m_85849_() {
        if (depth == 1) {
            throw new NoSuchElementException("pose stack underflow");
        }
        depth--;
    }

    /** Poses on the stack, 1 when balanced. */
    public int depth() {
        return depth;
    }
}
