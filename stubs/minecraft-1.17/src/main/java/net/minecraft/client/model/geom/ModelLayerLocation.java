package net.minecraft.client.model.geom;

/** Stand-in for Minecraft 1.17's name of a model layer. */
public class ModelLayerLocation {
    private final String name;

    /**
     * The game builds it from a location and a layer name.
     */
    public ModelLayerLocation(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
