package net.minecraft.client.model.geom;

/** Stand-in for the model set (official names): bakes a new part of a layer on each call. */
public class EntityModelSet {

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        // The game throws for an unknown layer.
        return new ModelPart();
    }

    /** The stand-in's layer definitions are fixed, so there is nothing to read again. */
    public void onResourceManagerReload() {
    }
}
