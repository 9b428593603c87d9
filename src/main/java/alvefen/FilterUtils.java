/*
 * Tests whether an item belongs to a creative tab, comparing by identity. It returns true if the
 * tab is in item.getCreativeTabs() or equals item.m_41471_(), and false whenever the tab is null.
 */
package alvefen;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class FilterUtils
{
    public static boolean allowdedIn(Item item, CreativeModeTab group)
    {
        if (group == null) return false;
        for (CreativeModeTab tab : item.getCreativeTabs())
        {
            if (tab == group)
                return true;
        }
        final CreativeModeTab itemGroup = item.m_41471_();
        return itemGroup != null && (group == itemGroup);
    }
}
