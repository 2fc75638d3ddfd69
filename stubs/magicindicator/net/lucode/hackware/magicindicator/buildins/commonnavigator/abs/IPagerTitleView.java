// Stand-in for MagicIndicator's IPagerTitleView: a title (a View) told whether it is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(boolean selected);
}
