package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.NoSuchElementException;

/** Stand-in for Minecraft 1.17's pose stack: a stack of poses on the base pose. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose());
    }

    /** Push. */
    public void m_85836_() {
        // The game's push copies the top pose.
        poses.add(new Pose());
    }

    /** Pop; the base pose cannot be popped. */
    public void m_85849_() {
        // The game's pop makes no such check.
        if (poses.size() == 1) {
            throw new NoSuchElementException("pose stack underflow");
        }
        poses.removeLast();
    }

    /** The top pose. */
    public Pose m_85850_() {
        return poses.getLast();
    }

    /** Poses on the stack, 1 when balanced. */
    public int depth() {
        return poses.size();
    }

    /** One pose; this stand-in keeps no matrices in it. */
    public static class Pose {
    }
}
