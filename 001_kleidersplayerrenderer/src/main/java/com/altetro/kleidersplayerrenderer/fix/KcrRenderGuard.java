package com.altetro.kleidersplayerrenderer.fix;

import java.util.Arrays;

/**
 * Render state shared by the fix mixins: the nesting of KCR render passes, the save points of the
 * wrapped renderer calls and a frame counter.
 */
public final class KcrRenderGuard {

    private static final String KCR_PACKAGE = "com.altetro.kleidersplayerrenderer.";
    private static final String FIX_PACKAGE = "com.altetro.kleidersplayerrenderer.fix.";

    // Cached per class; walks the hierarchy, so a subclass of a KCR class is caught too.
    private static final ClassValue<Boolean> KCR_CLASS = new ClassValue<Boolean>() {
        @Override
        protected Boolean computeValue(Class<?> type) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                String name = c.getName();
                // Exclude the fix package itself so its own classes are not tagged.
                if (name.startsWith(KCR_PACKAGE) && !name.startsWith(FIX_PACKAGE)) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
    };

    // Current nesting depth of KCR passes; cleared by newFrame.
    private static int depth;
    // Increasing id stamped onto each KCR pass.
    private static int serial;
    /**
     * Starts at 2 so that a new Avatar, whose kcr$realFrame is 0, passes the check 0 >= frame - 1
     * (0 >= 1 is false) in the first frame.
     */
    private static long frame = 2L;

    private KcrRenderGuard() {}

    /** Whether {@code type} or one of its superclasses lies in the KCR package outside the fix package. */
    public static boolean isKcrClass(Class<?> type) {
        // Null gives false.
        return type != null && KCR_CLASS.get(type);
    }

    /** Whether the class of {@code renderer} is a KCR class. */
    public static boolean isKcrRenderer(Object renderer) {
        return renderer != null && KCR_CLASS.get(renderer.getClass());
    }

    public static boolean inKcrPass() {
        return depth > 0;
    }

    /**
     * Id of the innermost KCR pass currently open, or 0 outside a KCR pass.
     */
    public static int currentPass() {
        return depth > 0 ? passes[depth - 1] : 0;
    }

    public static long frame() {
        return frame;
    }

    /**
     * Pass ids indexed by depth. The array doubles from 16, so its length is never 0.
     */
    private static int[] passes = new int[16];

    public static void enterPass() {
        if (depth == passes.length) {
            passes = Arrays.copyOf(passes, depth * 2);
        }
        // The first id is 1, which keeps it apart from the 0 that currentPass reports outside a
        // pass.
        passes[depth++] = ++serial;
    }

    public static void exitPass() {
        // An extra exit at depth 0 is ignored, so depth never goes negative.
        if (depth > 0) {
            depth--;
        }
    }

    // Depths saved on entry to the wrapped render calls, so a pass left open by a failed render is
    // closed again when the wrapper returns.
    private static int[] saved = new int[16];
    private static int savedTop;

    public static void enterWrapper() {
        if (savedTop == saved.length) {
            saved = Arrays.copyOf(saved, savedTop * 2);
        }
        saved[savedTop++] = depth;
    }

    public static void exitWrapper() {
        if (savedTop > 0) {
            int entry = saved[--savedTop];
            // Only ever lowers the depth. Example: saved 1, depth 3 on return gives depth 1. A
            // depth below the saved value is left unchanged.
            if (entry < depth) {
                // Passes opened inside the wrapper were not closed: drop back to the saved depth.
                depth = entry;
            }
        }
    }

    /**
     * Drops all open passes and save points, so a render that never reached its exit cannot carry
     * depth into the next frame. Pass ids keep counting.
     */
    public static void newFrame() {
        frame += 1L;
        depth = 0;
        savedTop = 0;
    }
}
