/*
 * Standalone demo with no mixins. A Model that can be set to fail is rendered twice by the player
 * renderer, once normally and once failing. After each render the pose depth is printed, expected
 * to read 1, which shows that the renderer swallows the throw and undoes the push.
 */
package kcrexample;

import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.ResourceLocation;

/** MC 1.16.5 dev names: the player renderer draws a player, then a render whose model throws. */
public class Example {

    /** A player model that can be set to throw inside a pose of its own. */
    public static class Model extends EntityModel<AbstractClientPlayerEntity> {
        private final String name;
        public boolean fail;

        public Model(String name) {
            this.name = name;
        }

        @Override
        public void render(MatrixStack matrixStack, IRenderTypeBuffer buffer, ResourceLocation texture) {
            if (fail) {
                // Pushes without a matching pop before throwing, leaving the stack unbalanced
                // unless the renderer restores it.
                matrixStack.push();
                throw new IllegalStateException(name + " failed");
            }
            super.render(matrixStack, buffer, texture);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static void main(String[] args) {
        Model model = new Model("player model");
        AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(new EntityRendererManager(),
                new ResourceLocation("kcr:textures/player.png"), model);
        MatrixStack pose = new MatrixStack();
        // This buffer receives the model and texture, so output lines show the texture rather than
        // a render type.
        IRenderTypeBuffer buffer = (drawn, texture) -> System.out.println("drew " + drawn + " with " + texture);
        for (boolean fail : new boolean[] {false, true}) {
            model.fail = fail;
            System.out.println(fail ? "render with a model that throws:" : "render:");
            renderer.render(new AbstractClientPlayerEntity(), 0F, 1F, pose, buffer, 0);
            System.out.println("pose stack depth after the render: " + pose.depth() + (pose.depth() == 1 ? " (balanced)" : ""));
        }
    }
}
