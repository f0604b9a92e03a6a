// Stand-in for FloatingX's IFxScopeControl.
package com.petterp.floatingx.listener.control;

import android.view.View;

/**
 * Shows, hides and exposes one floating view bound to a host (here an Activity).
 */
public interface IFxScopeControl<F> {
    void show();

    void hide();

    /** The floating view (its container, holding the inflated layout). */
    View getView();

    boolean isShow();
}
