/*
 * Mod entry point that wires chest registration and packet setup. The constructor attaches init to
 * the mod event bus, and init registers network packets on common setup. The nested RegistryEvents
 * class fills the shared Chests map with one ChestEntry per ChestTypes value, keyed by the type's
 * lowercase name. It then registers each entry's block, item, menu type and block entity type from
 * that map. Only onBlocksRegistry fills Chests; the other three handlers only read it and register
 * nothing while it is empty.
 */
package alvefen;

import alvefen.blocks.FilteredChestBase;
import alvefen.network.PacketHandler;

import java.util.HashMap;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod(AlveFen.MODID)
public class AlveFen
{
    public static final String MODID = "alvefen";

    public AlveFen()
    {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The listener goes on the mod event bus, which is the bus that carries
        // FMLCommonSetupEvent.
        modBus.addListener(this::init);
    }

    private void init(final FMLCommonSetupEvent e)
    {
        PacketHandler.register();
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents
    {
        /**
         * ChestTypes.getContainer and getTile look entries up here by toString(), so every key
         * must equal a ChestTypes.toString() value. A lookup made before the map is filled returns
         * null.
         */
        public static final HashMap<String, ChestEntry> Chests = new HashMap<>();
        /**
         * The SMALL chest's block, assigned in the same step that fills Chests.
         */
        public static Block Generic;

        @SubscribeEvent
        public static void onBlocksRegistry(final RegisterEvent event)
        {
        	// The chest entries are built once, on the first registry event.
        	if(Chests.isEmpty())
        	{
        		for(ChestTypes type: ChestTypes.values())
        		{
        			// Every entry is given the same creative tab, CreativeModeTab.f_40750_.
        			Chests.put(type.toString(), new ChestEntry(type, CreativeModeTab.f_40750_));
        		}
            	Generic = Chests.get(ChestTypes.SMALL.toString()).getBlock();
        	}
        	
        	// event.register with a registry key runs its lambda only when this event is for that
        	// registry, so this handler registers nothing on item, menu or block entity events.
        	// Each block is registered under its type's registry name, e.g. alvefen:small.
        	event.register(ForgeRegistries.Keys.BLOCKS, helper -> Chests.values().forEach(entry -> { FilteredChestBase chest = entry.getBlock();
        		helper.register(chest.getRegistryName(), chest);
    		}));
        }

        @SubscribeEvent
        public static void onItemsRegistry(final RegisterEvent event)
        {
        	// Items, menu types and block entity types reuse the block's registry name, so SMALL's
        	// item, menu and tile are each registered as alvefen:small in their own registry.
        	event.register(ForgeRegistries.Keys.ITEMS, helper -> Chests.values().forEach(entry -> helper.register(entry.getBlock().getRegistryName(), entry.getItem())));
        }
        
        @SubscribeEvent
        public static void onContainerRegistry(final RegisterEvent event)
        {
        	event.register(ForgeRegistries.Keys.MENU_TYPES, helper -> Chests.values().forEach(entry -> helper.register(entry.getBlock().getRegistryName(), entry.getContainer())));
        }
        
        @SubscribeEvent
        public static void onTilesRegistry(final RegisterEvent event)
        {
        	event.register(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, helper -> Chests.values().forEach(entry -> helper.register(entry.getBlock().getRegistryName(), entry.getTile())));
        }
    }
}
