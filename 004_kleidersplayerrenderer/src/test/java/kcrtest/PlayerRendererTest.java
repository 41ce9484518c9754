/*
 * A single test of AltetroPlayerRenderer with no loader. It checks that one normal render records
 * one draw, that a render whose model pushes and throws is swallowed and draws nothing, and that
 * the pose stack ends at depth 1.
 */
package kcrtest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.altetro.kleidersplayerrenderer.AltetroPlayerRenderer;
import com.mojang.blaze3d.matrix.MatrixStack;

import kcrexample.Example;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;

/** 004 has no fix, so no loader. */
class PlayerRendererTest {

    @Test
    void playerRendererDrawsGivenModelWithSkinAndSwallowsFailure() {
        List<String> drawn = new ArrayList<>();
        MatrixStack pose = new MatrixStack();
        Example.Model model = new Example.Model("model");
        AltetroPlayerRenderer renderer = new AltetroPlayerRenderer(new EntityRendererManager(),
                new ResourceLocation("kcr:textures/skin.png"), model);
        IRenderTypeBuffer buffer = (drawnModel, texture) -> drawn.add(drawnModel + " " + texture);
        renderer.render(new AbstractClientPlayerEntity(), 0F, 1F, pose, buffer, 0);
        model.fail = true;
        renderer.render(new AbstractClientPlayerEntity(), 0F, 1F, pose, buffer, 0);
        // One entry from two renders: the failing render adds none, and the buffer records
        // texture, not render type.
        assertEquals(List.of("model kcr:textures/skin.png"), drawn);
        assertEquals(1, pose.depth());
    }
}
