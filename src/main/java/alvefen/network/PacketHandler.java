/*
 * Owns the mod's single network channel and assigns each of the six packet types its id. The
 * register method must be called before any of these packets is sent.
 */
package alvefen.network;

import alvefen.AlveFen;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both the client and server predicates accept only the exact version string "1", so a peer
	 * reporting any other version is refused on this channel.
	 */
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(AlveFen.MODID, "packets"), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));
	
	public static void register() {
		// Ids are handed out 0 to 5 in call order, so both sides must make these calls in the same
		// order. Reordering or inserting a call shifts every later id.
		int i = 0;
		INSTANCE.registerMessage(i++, BlacklistPacket.class, BlacklistPacket::writePacket, BlacklistPacket::readPacket, BlacklistPacket::handle);
		INSTANCE.registerMessage(i++, BlacklistPacketClient.class, BlacklistPacketClient::writePacket, BlacklistPacketClient::readPacket, BlacklistPacketClient::handle);
		INSTANCE.registerMessage(i++, LockPacket.class, LockPacket::writePacket, LockPacket::readPacket, LockPacket::handle);
		INSTANCE.registerMessage(i++, LockPacketClient.class, LockPacketClient::writePacket, LockPacketClient::readPacket, LockPacketClient::handle);
		INSTANCE.registerMessage(i++, FilterTypePacket.class, FilterTypePacket::writePacket, FilterTypePacket::readPacket, FilterTypePacket::handle);
		INSTANCE.registerMessage(i++, FilterTypePacketClient.class, FilterTypePacketClient::writePacket, FilterTypePacketClient::readPacket, FilterTypePacketClient::handle);
	}

}
