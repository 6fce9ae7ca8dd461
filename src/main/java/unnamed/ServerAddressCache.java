/*
 * File-backed cache keyed by host strings, with entries built from JSON objects. Both lookups
 * reduce a socket address to its host before they query the cache.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public class ServerAddressCache
extends FileCache<String, AddressEntry> {
   public ServerAddressCache(File file) {
      super(file);
   }

   @Override
   protected ValueHolder createEntry(Object[] os) {
      JsonObject jsonObject = (JsonObject)os[0];
      return new AddressEntry(jsonObject);
   }

   public boolean containsAddress(Object[] os) {
      SocketAddress socketAddress = (SocketAddress)os[0];
      return this.containsKey(new Object[]{this.hostOf(new Object[]{socketAddress})});
   }

   public AddressEntry getEntry(Object[] os) {
      SocketAddress socketAddress = (SocketAddress)os[0];
      return (AddressEntry)this.get(new Object[]{this.hostOf(new Object[]{socketAddress})});
   }

   /**
    * Keeps the text after the first '/' (char 47) and before the first ':' (char 58) of the
    * address's toString. For example, "a/b:c" gives "b", and a string with neither character is
    * returned whole.
    */
   private String hostOf(Object[] os) {
      String string = ((SocketAddress)os[0]).toString();
      if (string.contains("/")) {
         string = string.substring(string.indexOf(47) + 1);
      }
      if (string.contains(":")) {
         string = string.substring(0, string.indexOf(58));
      }
      return string;
   }
}
