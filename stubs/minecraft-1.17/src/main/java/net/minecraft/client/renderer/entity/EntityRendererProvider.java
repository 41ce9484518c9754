package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

/** Stand-in for Minecraft 1.17's renderer factory; only its context is used. */
public interface EntityRendererProvider {

    /** What a renderer is built with: here, the model set. */
    class Context {
        private final EntityModelSet modelSet;

        /**
         * The game's context also carries the dispatcher, item renderer, resource manager and
         * font.
         */
        public Context(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        /** Bake a layer through the model set. */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return modelSet.m_171103_(layer);
        }
    }
}
