package com.altetro.kleidersplayerrenderer.fix;

import java.util.HashMap;
import java.util.Map;

/**
 * Bake memo for {@code m_171103_(layer)} calls made from KCR constructors.
 * Repeated bakes of the same layer on the same model set return the same
 * baked part instead of baking again.
 *
 * <p>Serves KCR-internal reads only — see {@link #lookup} for the matching rule.
 */
public final class KcrModelCache {
    private static final int STACK_SCAN_DEPTH = 16;
    private static final StackWalker WALKER =
            StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private static final Map<Object, Object> PARTS = new HashMap<>();    // layer -> baked part
    private static Object source;        // model-set instance the cache is filled against
    /**
     * One open slot only: each KCR lookup resets it, so store keeps a result only for the most
     * recent miss.
     */
    private static Object pending;       // layer whose bake result the next store may keep

    private KcrModelCache() {}

    /**
     * Cache check for an {@code m_171103_(layer)} call. Returns a memoized part
     * for callers inside a KCR constructor, otherwise {@code null} — caller falls
     * through to the real bake (see the mixin).
     */
    public static Object lookup(Object receiver, Object layer) {
        if (!calledFromKcrConstructor()) {
            return null;
        }
        // Reset first so a hit, or a switch to another model set, never leaves an older miss open
        // for store.
        pending = null;
        if (receiver != source) {  // a different model set drops every cached part
            PARTS.clear();
            source = receiver;
        }
        Object part = PARTS.get(layer);
        if (part == null) {
            pending = layer;
        }
        return part;
    }

    /**
     * Store-back for {@link #lookup}'s miss; only fills the slot {@code lookup}
     * opened for this exact call.
     */
    public static void store(Object receiver, Object layer, Object baked) {
        // Identity checks: the part is kept only for the layer and model set that lookup opened
        // the slot for. A null bake is never cached.
        if (pending != null && pending == layer && receiver == source && baked != null) {
            PARTS.put(layer, baked);
            pending = null;
        }
    }

    /** Drop every cached part. Called when the model set reloads. */
    public static void clear() {
        PARTS.clear();
        source = null;
        pending = null;
    }

    private static boolean calledFromKcrConstructor() {
        // Only the 16 innermost frames are checked. A KCR constructor deeper in the stack counts
        // as outside, so its call gets the real bake.
        return Boolean.TRUE.equals(WALKER.walk(frames -> frames.limit(STACK_SCAN_DEPTH)
                .anyMatch(f -> "<init>".equals(f.getMethodName())
                        && KcrRenderGuard.isKcrClass(f.getDeclaringClass()))));
    }
}
