package net.minecraft.client.model.geom;

/** Stand-in for Minecraft 1.17's model set: bakes a new part of a layer on each call. */
public class EntityModelSet {
    private int bakes;

    /** Bake a layer. */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        bakes++;
        // Any layer bakes here; the game throws for an unknown one.
        return new ModelPart(layer);
    }

    /** Reload; the stand-in's layer definitions are fixed, so there is nothing to read again. */
    public void m_6213_() {
    }

    /** Parts baked so far. */
    public int bakes() {
        return bakes;
    }
}
