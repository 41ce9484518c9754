package com.altetro.kleidersplayerrenderer;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import org.junit.jupiter.api.Test;

/** W4 under the loader with 005's mixin config; W4 holds no KCR renderer, so KcrPart plays its constructor. */
class W4Test {

    static class KcrPart {
        final ModelPart part;

        KcrPart(EntityModelSet modelSet, ModelLayerLocation layer) {
            part = modelSet.bakeLayer(layer);
        }
    }

    @Test
    void kcrConstructorBakesAreSharedOtherBakesFreshReloadClears() {
        EntityModelSet modelSet = new EntityModelSet();
        ModelLayerLocation layer = new ModelLayerLocation();
        ModelPart first = new KcrPart(modelSet, layer).part;
        assertSame(first, new KcrPart(modelSet, layer).part);
        assertNotSame(first, modelSet.bakeLayer(layer));
        modelSet.onResourceManagerReload();
        assertNotSame(first, new KcrPart(modelSet, layer).part);
    }
}
