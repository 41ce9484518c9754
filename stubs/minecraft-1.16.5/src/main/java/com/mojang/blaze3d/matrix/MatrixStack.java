package com.mojang.blaze3d.matrix;

import java.util.NoSuchElementException;

/** Stand-in for Minecraft 1.16.5's pose stack: it counts the poses pushed on the base pose. */
public class MatrixStack {
    private int depth = 1;

    /** Push. */
    public void func_227860_a_() {
        depth++;
    }

    /** Pop; the base pose cannot be popped. */
    public void func_227865_b_() {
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
