// Stand-in for MagicIndicator's BadgeAnchor: the line of a tab a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** Horizontal centre of the tab. */
    CENTER_X,
    /** Top edge of the tab's content (its text). */
    CONTENT_TOP
}
