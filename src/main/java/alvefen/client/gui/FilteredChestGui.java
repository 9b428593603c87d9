package alvefen.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.network.BlacklistPacket;
import alvefen.network.FilterTypePacket;
import alvefen.network.LockPacket;
import alvefen.network.PacketHandler;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen of a filtered chest: the filter row on top, the chest grid, then the player inventory, with
 * the mode, lock and filter type buttons to its left.
 */
@OnlyIn(Dist.CLIENT)
public class FilteredChestGui extends AbstractContainerScreen<FilteredChestContainer>
{
    /**
     * Indexed by the menu's filter type, so that type must stay within 0 to 3, in this order:
     * items, components, tags, mods.
     */
    private static final String[] FILTER_TYPES = {"items", "components", "tags", "mods"};
    private Button mode;
    private Button lock;
    private Button filterType;

    public FilteredChestGui(FilteredChestContainer container, Inventory playerInventory, Component title)
    {
        super(container, playerInventory, title);
        // The slots that FilteredChestContainer places take at least nine columns, with a border of
        // 8 pixels, and 146 pixels of filter row, labels and player inventory besides the rows.
        int columns = container.getColumnCount();
        // Eleven columns give 11 * 18 + 14 = 212 pixels; anything up to nine columns gives 176.
        this.f_97726_ = Math.max(columns, 9) * 18 + 14;
        // Six rows give 6 * 18 + 146 = 254 pixels.
        this.f_97727_ = container.getRowCount() * 18 + 146;
        // Keeps the inventory label above the nine-column player inventory, which sits centred
        // when the chest is wider: 9 columns give 8, 11 give 26.
        this.f_97730_ = columns > 9 ? columns * 9 - 73 : 8;
        // The inventory label sits 94 pixels above the bottom edge, whatever the row count.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Each button only asks the server; what it shows changes once the server's answer updates
        // the menu.
        mode = this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_, 80, 20, modeLabel(), button -> PacketHandler.INSTANCE.sendToServer(new BlacklistPacket())));
        // The three buttons stand 24 pixels apart in a column 84 pixels left of the image.
        lock = this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 24, 80, 20, lockLabel(), button -> PacketHandler.INSTANCE.sendToServer(new LockPacket())));
        filterType = this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 48, 80, 20, filterTypeLabel(), button -> PacketHandler.INSTANCE.sendToServer(new FilterTypePacket())));
    }

    private Component modeLabel()
    {
        return Component.m_237115_(this.f_97732_.isBlackListed() ? "gui.alvefen.blacklist" : "gui.alvefen.whitelist");
    }

    private Component lockLabel()
    {
        return Component.m_237115_(this.f_97732_.isLocked() ? "gui.alvefen.locked" : "gui.alvefen.unlocked");
    }

    private Component filterTypeLabel()
    {
        return Component.m_237115_("gui.alvefen.filter." + FILTER_TYPES[this.f_97732_.getFilterType()]);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks)
    {
        // Labels are rebuilt every frame from the menu, which is how a server answer reaches the
        // buttons.
        mode.m_93666_(modeLabel());
        lock.m_93666_(lockLabel());
        filterType.m_93666_(filterTypeLabel());
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        this.m_7025_(poseStack, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.m_157456_(0, this.f_97732_.getChestType().getGui());
        // The GUI texture is read as a 512 by 512 sheet with the image in its top-left corner.
        m_93133_(poseStack, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, 512, 512);
    }
}
