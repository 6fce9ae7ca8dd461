package unnamed;

import java.io.IOException;

public interface ChannelProtocol {	
	ChunkContext createDecoder(Object[] os) throws IOException;
	void decode(Object[] os) throws DecodeException, IOException;
	void encode(Object[] os) throws IOException;
	void onConnect(Object[] os);
	void onDisconnect(Object[] os);
}
