/*
 * Wires the filtered chests into the client through mod bus events. At client setup each
 * registered chest entry's menu type gets the filtered chest screen, and its item gets one block
 * entity that is never placed, kept in chests for drawing. Renderer registration binds each
 * entry's block entity type to the chest renderer. Before the chest sheet atlas is stitched, one
 * sprite per ChestTypes constant is added to it. Setup and renderer registration walk
 * AlveFen.RegistryEvents.Chests, while stitching walks ChestTypes.values().
 */
package alvefen.client;

import alvefen.AlveFen;
import alvefen.ChestEntry;
import alvefen.ChestTypes;
import alvefen.blocks.containers.FilteredChestContainer;
import alvefen.client.gui.FilteredChestGui;
import alvefen.client.tilerenderer.ChestsAtlases;
import alvefen.client.tilerenderer.FilteredChestTileEntityRenderer;
import alvefen.integration.Quark;

import java.util.HashMap;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The handlers are subscribed on the mod bus and only on the physical client, so a dedicated
 * server never runs them.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientProxy
{
    /**
     * The block entity drawn for each chest item, one per type, kept without a level.
     */
    public static final HashMap<Item, BlockEntity> chests = new HashMap<>();

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event)
    {
        for(ChestEntry entry : AlveFen.RegistryEvents.Chests.values())
        {
            // The cast is unchecked: it relies on each entry's menu type building a
            // FilteredChestContainer, the only menu FilteredChestGui accepts.
            MenuScreens.m_96206_((MenuType<FilteredChestContainer>) entry.getContainer(), FilteredChestGui::new);
            // The block entity is built at the origin with the block's default state and never
            // gets a level. Because the map is keyed by item, every stack of one chest item shares
            // it.
            chests.put(entry.getItem(), entry.getBlock().m_142194_(BlockPos.f_121853_, entry.getBlock().m_49966_()));
        }
        // Quark's classes are reached only when Quark is there to provide them.
        if(ModList.get().isLoaded("quark"))
        {
            Quark.setup();
        }
    }

    @SubscribeEvent
    public static void onRegisterRenderers(final EntityRenderersEvent.RegisterRenderers event)
    {
        AlveFen.RegistryEvents.Chests.values().forEach(entry -> event.registerBlockEntityRenderer(entry.getTile(), FilteredChestTileEntityRenderer::new));
    }

    @SubscribeEvent
    public static void onTextureStitch(final TextureStitchEvent.Pre event)
    {
        // Only the atlas named by Sheets.f_110740_ gets the sprites. Pre events for any other
        // atlas pass through unchanged.
        if(event.getAtlas().m_118330_().equals(Sheets.f_110740_))
        {
            for(ChestTypes type : ChestTypes.values())
            {
                // One location per chest type, taken from the same material the renderer draws
                // with, so every type's sprite is in this atlas.
                event.addSprite(ChestsAtlases.getMaterial(type).m_119203_());
            }
        }
    }
}
