/*
 * Runs a scripted four-frame demo. Each func_195458_a call on the game renderer starts a guard
 * frame and then runs the lambda as that frame's body. Frame 1 renders the avatar regularly first,
 * so both KCR passes print cancelled in frames 1 and 2. In frames 3 and 4 the world pass prints
 * through and the preview pass prints cancelled, because the avatar gets one KCR pass per frame.
 * Frame 4 also makes the player model throw, and the renderer swallows the exception.
 */
package kcrexample;

import com.altetro.kleidersplayerrenderer.AltetroEntityRenderer;
import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.mojang.blaze3d.matrix.MatrixStack;

import kcrtest.FiguraModel;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import org.figuramc.figura.avatar.Avatar;

/**
 * MC 1.16.5 runtime names, run under the loader with 001's mixin config: a player and a
 * mob drawn by the KCR renderers over four frames, with a Figura avatar on the player.
 */
public class Example {
    /**
     * Static because the lambda must change it, and a lambda cannot assign a captured local.
     */
    static int frame;

    public static void main(String[] args) {
        EntityRendererManager manager = new EntityRendererManager();
        Avatar avatar = new Avatar();
        FiguraModel playerModel = new FiguraModel("player model", avatar);
        FiguraModel mobModel = new FiguraModel("mob model", null);
        AltetroPlayerRenderer playerRenderer =
                new AltetroPlayerRenderer(manager, new ResourceLocation("kcr:textures/player.png"), playerModel);
        AltetroEntityRenderer mobRenderer =
                new AltetroEntityRenderer(manager, new ResourceLocation("kcr:textures/mob.png"), mobModel);
        AbstractClientPlayerEntity player = new AbstractClientPlayerEntity();
        MobEntity mob = new MobEntity();
        MatrixStack pose = new MatrixStack();
        // Prints one line per draw. A render whose model throws prints nothing, because the
        // model's super draw is never reached.
        IRenderTypeBuffer buffer = (type, model) -> System.out.println("  drew " + model + " as " + type);

        GameRenderer game = new GameRenderer(() -> {
            frame++;
            boolean regular = frame == 1;
            System.out.println("frame " + frame + (regular ? ", the avatar renders regularly:" : ":"));
            if (regular) {
                System.out.println("  regular avatar render: " + FiguraModel.runAvatar(avatar, pose, buffer));
            }
            // Reset every frame, so only frame 4 fails. The avatar still runs before the throw, so
            // that frame's avatar lines still show the guard's decision.
            playerModel.failure = frame == 4 ? new IllegalStateException("player model failed") : null;
            // Two renders per frame show the one-pass-per-frame rule: whenever the world line says
            // through, the preview line says cancelled.
            for (String pass : new String[] {"world", "preview"}) {
                playerRenderer.render(player, 0F, 1F, pose, buffer, 0);
                System.out.println("  avatar in the KCR " + pass + " pass: " + playerModel.avatarCalls
                        + (playerModel.failure != null ? "; the model threw, the renderer swallowed it" : ""));
            }
            // The mob model has no avatar, so this draw appears only as a buffer line.
            mobRenderer.func_225623_a_(mob, 0F, 1F, pose, buffer, 0);
            // Expected to stay at 1 every frame, including frame 4, where the failing model
            // changes the stack before throwing.
            System.out.println("  pose stack depth after the frame: " + pose.depth());
        });
        // Four frames are enough to show the regular render's cancel carrying into frame 2, normal
        // gating in frame 3 and the swallowed failure in frame 4.
        for (int i = 0; i < 4; i++) {
            game.func_195458_a(1F, System.nanoTime(), true);
        }
    }
}
