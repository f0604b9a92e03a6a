// Stand-in for MagicIndicator's FragmentContainerHelper.
package net.lucode.hackware.magicindicator;

/**
 * Keeps an indicator in step with a fragment switch made without a ViewPager.
 */
public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    /** Marks the tab at index as selected and moves the indicator straight onto it. */
    public void handlePageSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
