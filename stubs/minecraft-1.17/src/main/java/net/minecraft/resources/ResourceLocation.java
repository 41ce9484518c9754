package net.minecraft.resources;

/** Stand-in for Minecraft 1.17's resource name. */
public class ResourceLocation {
    private final String location;

    public ResourceLocation(String location) {
        // Kept unparsed; the game splits and checks namespace and path.
        this.location = location;
    }

    @Override
    public String toString() {
        return location;
    }
}
