package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.17's game renderer: each call renders one frame of the level it is given. */
public class GameRenderer {
    private final Runnable level;

    public GameRenderer(Runnable level) {
        this.level = level;
    }

    /**
     * The game also draws the GUI here.
     */
    public void m_109093_(float partialTicks, long nanoTime, boolean renderLevel) {
        if (renderLevel) {
            level.run();
        }
    }
}
