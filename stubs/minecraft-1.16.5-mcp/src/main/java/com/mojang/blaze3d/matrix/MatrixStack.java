package com.mojang.blaze3d.matrix;

import java.util.NoSuchElementException;

/** Stand-in for Minecraft 1.16.5's pose stack under dev names: it counts the poses pushed on the base pose. */
public class MatrixStack {
    private int depth = 1;

    public void push() {
        depth++;
    }

    /** The base pose cannot be popped. */
    public void pop() {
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
