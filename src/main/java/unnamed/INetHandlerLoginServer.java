package unnamed;

/** The server's side of a login: what it does with the client's encryption response (EncryptionResponsePacket). */
public interface INetHandlerLoginServer extends Context2 {
	/** {EncryptionResponsePacket} */
	void onStop(Object[] args);
}
