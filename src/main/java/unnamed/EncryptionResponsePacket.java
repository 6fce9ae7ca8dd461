/*
 * Carries a login encryption response made of a shared secret key and a verify token, each
 * encrypted with a public key through CryptUtil. The three-argument constructor encrypts both
 * values for sending, and the no-argument one is filled later by readFrom. readFrom and writeTo
 * move both byte arrays through a PacketBuffer in the same order. The receiving side recovers the
 * values with a private key via decryptSharedSecret and decryptVerifyToken. handleWith and reset
 * hand the packet to the handler's onStop.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptionResponsePacket implements Streamable<INetHandlerLoginServer> {
   private byte[] sharedSecret = new byte[0];
   private byte[] verifyToken = new byte[0];

   public EncryptionResponsePacket() {
      Entity2Holder.getArray();
      if(!Entity2.isEnabled()) {
         Entity2Holder.setArray(new Entity2[2]);
      }

   }

   /**
    * Both values are encrypted at construction. secretKey.getEncoded supplies the raw key bytes
    * that are encrypted into sharedSecret.
    */
   public EncryptionResponsePacket(SecretKey secretKey, PublicKey publicKey, byte[] verifyToken) {
      Entity2[] entities = Entity2Holder.getArray();
      this.sharedSecret = CryptUtil.encrypt(new Object[]{publicKey, secretKey.getEncoded()});
      this.verifyToken = CryptUtil.encrypt(new Object[]{publicKey, verifyToken});
      if(entities != null) {
         Entity2.setEnabled(!Entity2.isEnabled());
      }

   }

   @Override
   public void readFrom(Object[] args) throws IOException {
      PacketBuffer packetBuffer = (PacketBuffer)args[0];
      // The read order, secret then token, must match the write order in writeTo, or the two
      // fields would swap.
      this.sharedSecret = packetBuffer.readByteArray(new Object[0]);
      this.verifyToken = packetBuffer.readByteArray(new Object[0]);
   }

   @Override
   public void writeTo(Object[] args) throws IOException {
      PacketBuffer packetBuffer = (PacketBuffer)args[0];
      byte[] data = this.sharedSecret;
      packetBuffer.writeByteArray(new Object[]{data});
      data = this.verifyToken;
      packetBuffer.writeByteArray(new Object[]{data});
   }

   public void handleWith(Object[] args) {
      INetHandlerLoginServer netHandlerLoginServer = (INetHandlerLoginServer)args[0];
      netHandlerLoginServer.onStop(new Object[]{this});
   }

   public SecretKey decryptSharedSecret(Object[] args) {
      PrivateKey privateKey = (PrivateKey)args[0];
      // Decrypts sharedSecret with the private key and rebuilds it as a SecretKey through
      // CryptUtil.
      return CryptUtil.decryptSecretKey(new Object[]{privateKey, this.sharedSecret});
   }

   public byte[] decryptVerifyToken(Object[] args) {
      PrivateKey privateKey = (PrivateKey)args[0];
      // With a null private key, the token is returned as stored, without decryption.
      return privateKey == null?this.verifyToken:CryptUtil.decrypt(new Object[]{privateKey, this.verifyToken});
   }

   @Override
   public void reset(Object[] args) {
      // Casts the argument through Context2 to the login handler and delegates to handleWith.
      INetHandlerLoginServer handler = (INetHandlerLoginServer)(Context2)args[0];
      this.handleWith(new Object[]{handler});
   }
}
