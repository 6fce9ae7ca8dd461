/*
 * Declares the callbacks a channel implementation supplies: chunk loading, decoding, encoding, and
 * connection open and close.
 */
package unnamed;

import java.io.IOException;

public interface ChannelProtocol {	
	ChunkContext loadChunk(Object[] os) throws IOException;
	void decode(Object[] os) throws IOException;
	void encode(Object[] os) throws DecodeException, IOException;
	void onConnect(Object[] os);
	void onDisconnect(Object[] os);
}
