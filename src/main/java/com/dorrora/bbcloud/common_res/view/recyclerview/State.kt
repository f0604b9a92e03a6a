/*
 * Lists three states: LEFTOPEN, RIGHTOPEN and CLOSE, with no behaviour attached.
 */
package com.dorrora.bbcloud.common_res.view.recyclerview

enum class State {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
