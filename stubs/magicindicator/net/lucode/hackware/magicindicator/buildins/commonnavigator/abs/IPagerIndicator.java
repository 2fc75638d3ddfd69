// Stand-in for MagicIndicator's IPagerIndicator: a View drawn over the titles that follows the current page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    /** titles holds the title views; position plus positionOffset is where the indicator stands. */
    void onPageScrolled(ViewGroup titles, int position, float positionOffset);
}
