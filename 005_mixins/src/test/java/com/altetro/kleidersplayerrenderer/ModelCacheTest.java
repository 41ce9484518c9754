/*
 * Checks that bakes made from a KcrPart constructor share one part per model set and layer, while
 * other bakes and bakes after a reload get new parts.
 */
package com.altetro.kleidersplayerrenderer;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import org.junit.jupiter.api.Test;

/** 005 under the loader with its mixin config; with no KCR renderer here, KcrPart plays its constructor. */
class ModelCacheTest {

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
        // The stub model set makes a new part on every call, so this holds only once the mixins
        // are applied.
        assertSame(first, new KcrPart(modelSet, layer).part);
        assertNotSame(first, modelSet.bakeLayer(layer));
        modelSet.onResourceManagerReload();
        assertNotSame(first, new KcrPart(modelSet, layer).part);
    }
}
