package org.figuramc.figura.model.rendering;

/** Stand-in for Figura's choice of avatar parts to render. */
public enum PartFilterScheme {
    /**
     * Figura's enum has more schemes; only MODEL is here.
     */
    MODEL
}
