package net.minecraft.client.renderer.culling;

/** Stand-in for Minecraft 1.16.5's frustum: everything within the view distance of the camera. */
public class ClippingHelper {
    private final double viewDistance;

    public ClippingHelper(double viewDistance) {
        this.viewDistance = viewDistance;
    }

    public boolean isInView(double dx, double dy, double dz) {
        // A distance check; the game tests boxes against frustum planes.
        return dx * dx + dy * dy + dz * dz <= viewDistance * viewDistance;
    }
}
