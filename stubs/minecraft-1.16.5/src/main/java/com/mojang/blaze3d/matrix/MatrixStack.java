package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;

/** Stand-in for Minecraft 1.16.5's pose stack: a stack of poses on the base pose. */
public class MatrixStack {
    private final Deque<Entry> poses = new ArrayDeque<>();

    public MatrixStack() {
        poses.add(new Entry());
    }

    /** Push. */
    public void func_227860_a_() {
        // The game's push copies the top pose.
        poses.add(new Entry());
    }

    /** Pop; the base pose cannot be popped. */
    public void func_227865_b_() {
        // The game's pop makes no such check.
        if (poses.size() == 1) {
            throw new NoSuchElementException("pose stack underflow");
        }
        poses.removeLast();
    }

    /** The top pose. */
    public Entry func_227866_c_() {
        return poses.getLast();
    }

    /** Poses on the stack, 1 when balanced. */
    public int depth() {
        return poses.size();
    }

    /** One pose; this stand-in keeps no matrices in it. */
    public static class Entry {
    }
}
