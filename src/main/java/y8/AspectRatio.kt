package y8

/**
 * Crop aspect ratio as two whole numbers, e.g. AspectRatio(1, 1) for a square crop.
 */
data class AspectRatio(val width: Int, val height: Int)
