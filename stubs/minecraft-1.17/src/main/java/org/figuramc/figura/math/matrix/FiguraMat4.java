package org.figuramc.figura.math.matrix;

/** Stand-in for Figura's 4x4 matrix, passed to the avatar's render events. */
public class FiguraMat4 {
}
