/*
 * Tests AltetroPlayerRenderer on its own, with no loader. Building the renderer in a field
 * initialiser bakes once on this test's model set before any render. The anonymous model can be
 * switched to change the stack and throw; the renderer must swallow that and leave depth 1. The
 * flag test checks the same render-type choice as the mixin tests.
 */
package kcrtest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

/** 003's player renderer on its own; the fix around it is tested in 002. */
class PlayerRendererTest {
    final EntityModelSet modelSet = new EntityModelSet();
    final PoseStack pose = new PoseStack();
    final List<String> drawn = new ArrayList<>();
    final MultiBufferSource buffer = (type, model) -> drawn.add(model + " " + type);
    final AbstractClientPlayer player = new AbstractClientPlayer();
    /**
     * Read by the anonymous model on each draw, so a test can make later renders fail.
     */
    boolean fail;
    final EntityModel<AbstractClientPlayer> model = new EntityModel<AbstractClientPlayer>() {
        @Override
        public void renderToBuffer(PoseStack poseStack, MultiBufferSource buffer, RenderType type) {
            if (fail) {
                // Changes the stack before throwing, so the depth-1 assertion checks that the
                // renderer restores it.
                poseStack.m_85836_();
                throw new IllegalStateException("broken model");
            }
            super.renderToBuffer(poseStack, buffer, type);
        }

        @Override
        public String toString() {
            return "model";
        }
    };
    /**
     * JUnit builds a new test instance per test, so each test gets one construction and bakes()
     * reads 1.
     */
    final AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(new EntityRendererProvider.Context(modelSet),
            new ResourceLocation("kcr:textures/skin.png"), model);

    @Test
    void playerRendererBakesPigThenDrawsGivenModelWithSkinAndSwallowsFailure() {
        assertEquals(1, modelSet.bakes());
        renderer.render(player, 0F, 1F, pose, buffer, 0);
        fail = true;
        renderer.render(player, 0F, 1F, pose, buffer, 0);
        assertEquals(List.of("model entity_cutout_no_cull[kcr:textures/skin.png]"), drawn);
        assertEquals(1, pose.depth());
    }

    @Test
    void renderTypeByFlags() {
        // Flags build up: glowing gives entity_cutout_no_cull, adding invisible gives
        // item_entity_translucent_cull, adding invisibleToPlayer gives outline, and clearing
        // glowing draws nothing.
        player.glowing = true;
        renderer.render(player, 0F, 1F, pose, buffer, 0);
        player.invisible = true;
        renderer.render(player, 0F, 1F, pose, buffer, 0);
        player.invisibleToPlayer = true;
        renderer.render(player, 0F, 1F, pose, buffer, 0);
        player.glowing = false;
        renderer.render(player, 0F, 1F, pose, buffer, 0);
        assertEquals(List.of("model entity_cutout_no_cull[kcr:textures/skin.png]",
                "model item_entity_translucent_cull[kcr:textures/skin.png]",
                "model outline[kcr:textures/skin.png]"), drawn);
    }
}
