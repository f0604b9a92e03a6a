// Stand-in for FloatingX's FxGravity: the corner a floating view starts from.
package com.petterp.floatingx.assist;

public enum FxGravity {
    LEFT_OR_TOP,
    RIGHT_OR_TOP
}
