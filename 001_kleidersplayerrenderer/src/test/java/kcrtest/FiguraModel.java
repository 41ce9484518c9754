/*
 * EntityModel stub. Each draw first runs its avatar, if it has one, and stores the outcome in
 * avatarCalls; then it throws the configured failure, or otherwise draws through super. runAvatar
 * makes the same three calls a regular Figura render would make. It reports a call as through only
 * if the avatar's matching counter rose, so a call the guard cancelled shows as cancelled.
 */
package kcrtest;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.EntityModel;
import org.figuramc.figura.avatar.Avatar;
import org.figuramc.figura.math.matrix.FiguraMat4;
import org.figuramc.figura.model.rendering.PartFilterScheme;

/** A player model that runs a Figura avatar while it is drawn, as Figura does, and may fail. */
public class FiguraModel extends EntityModel {
    private final String name;
    private final Avatar avatar;
    /**
     * A RuntimeException is thrown after func_227860_a_ on the stack; any other non-null value is
     * cast to Error and thrown, so tests set either kind.
     */
    public Throwable failure;
    public String avatarCalls;

    public FiguraModel(String name, Avatar avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public void renderToBuffer(MatrixStack matrixStack, IRenderTypeBuffer buffer, RenderType type) {
        if (avatar != null) {
            // Runs before the failure check, so avatarCalls is updated even on a draw that then
            // throws.
            avatarCalls = runAvatar(avatar, matrixStack, buffer);
        }
        if (failure instanceof RuntimeException) {
            // Only this path changes the stack before throwing; the tests still expect depth 1
            // after the swallowed render.
            matrixStack.func_227860_a_();
            throw (RuntimeException) failure;
        } else if (failure != null) {
            throw (Error) failure;
        }
        super.renderToBuffer(matrixStack, buffer, type);
    }

    /** Runs the avatar's three render calls and tells which of them reached the avatar. */
    public static String runAvatar(Avatar avatar, MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        // Snapshot before the calls: for example, renders at 0 before and 1 after gives "render
        // through"; still 0 gives "cancelled".
        int events = avatar.renderEvents, renders = avatar.renders, postEvents = avatar.postRenderEvents;
        avatar.renderEvent(1F, new FiguraMat4());
        avatar.render(null, 0F, 1F, 1F, matrixStack, buffer, 0, 0, null, PartFilterScheme.MODEL, false, false);
        avatar.postRenderEvent(1F, new FiguraMat4());
        return "renderEvent " + outcome(avatar.renderEvents > events) + ", render " + outcome(avatar.renders > renders)
                + ", postRenderEvent " + outcome(avatar.postRenderEvents > postEvents);
    }

    private static String outcome(boolean through) {
        return through ? "through" : "cancelled";
    }

    @Override
    public String toString() {
        // Gives the model's part of each buffer line, as in "model entity_cutout_no_cull[...]".
        return name;
    }
}
