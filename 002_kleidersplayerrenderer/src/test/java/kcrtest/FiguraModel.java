/*
 * EntityModel stub. A draw runs the avatar, if any, and stores which of its three calls got
 * through, then throws failure or otherwise draws through super. runAvatar reads the avatar's
 * counters before and after its calls, so a call the guard cancelled leaves its counter unchanged
 * and reports cancelled.
 */
package kcrtest;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.model.EntityModel;
import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.math.matrix.FiguraMat4;
import org.figuramc.figura.model.rendering.PartFilterScheme;

/** A player model that runs a Figura avatar while it is drawn, as Figura does, and may fail. */
public class FiguraModel extends EntityModel {
    private final String name;
    private final Avatar avatar;
    /**
     * Typed as RuntimeException, so only unchecked exceptions can be set. It is thrown as is, with
     * the pose stack untouched.
     */
    public RuntimeException failure;
    public String avatarCalls;

    public FiguraModel(String name, Avatar avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, MultiBufferSource buffer, RenderType type) {
        if (avatar != null) {
            // Runs before the throw, so avatarCalls reflects the guard's decision even when the
            // draw fails.
            avatarCalls = runAvatar(avatar, poseStack, buffer);
        }
        if (failure != null) {
            throw failure;
        }
        super.renderToBuffer(poseStack, buffer, type);
    }

    /** Runs the avatar's three render calls and tells which of them reached the avatar. */
    public static String runAvatar(Avatar avatar, PoseStack poseStack, MultiBufferSource buffer) {
        // Snapshot of the three counters; a counter that moves past its snapshot means that call
        // reached the avatar.
        int events = avatar.renderEvents, renders = avatar.renders, postEvents = avatar.postRenderEvents;
        avatar.renderEvent(1F, new FiguraMat4());
        avatar.render(null, 0F, 1F, 1F, poseStack, buffer, 0, 0, null, PartFilterScheme.MODEL, false, false);
        avatar.postRenderEvent(1F, new FiguraMat4());
        return "renderEvent " + outcome(avatar.renderEvents > events) + ", render " + outcome(avatar.renders > renders)
                + ", postRenderEvent " + outcome(avatar.postRenderEvents > postEvents);
    }

    private static String outcome(boolean through) {
        return through ? "through" : "cancelled";
    }

    @Override
    public String toString() {
        // The name appears in buffer output lines.
        return name;
    }
}
