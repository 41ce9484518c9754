package net.minecraft.entity;

/** Stand-in for Minecraft 1.16.5's mob, which may be leashed to another entity. */
public class MobEntity extends LivingEntity {
    /**
     * Public here; the game's field is private.
     */
    public Entity leashHolder;

    /** The leash holder, or null. */
    public Entity func_110166_bE() {
        return leashHolder;
    }
}
