package unnamed;

/**
 * Holds five strings (name, version, path, hash and url), each exposed by its own getter. A static
 * DEFAULT instance is built at class load from values decoded out of two XOR-encoded strings.
 */
public class ServerInfo {

   public static final ServerInfo DEFAULT;
   private String name;
   private String version;
   private String path;
   private String hash;
   private String url;


   public ServerInfo(String name, String version, String path, String hash, String url) {
      this.name = name;
      this.version = version;
      this.path = path;
      this.hash = hash;
      this.url = url;
   }

   public String getName(Object[] vargs) {
      return this.name;
   }

   public String getVersion(Object[] vargs) {
      return this.version;
   }

   public String getPath(Object[] vargs) {
      return this.path;
   }

   public String getHash(Object[] vargs) {
      return this.hash;
   }

   public String getUrl(Object[] vargs) {
      return this.url;
   }

   static {
      // Filled with decoded values in order. The constructor call below picks them out by index.
      String[] data = new String[5];
      int count = 0;
      String encoded = "";
      int length = "".length();
      int chunkLength = 8;
      // Starts at -1 because the loop pre-increments. On later chunks, that increment steps past
      // the length character just read.
      int offset = -1;
      int key = 88;
      boolean lastPart = false;

      // the values are stored as XOR-encoded chunks, every chunk after the first prefixed by its length
      while(true) {
         ++offset;
         char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
         int i = 0;
         do {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 14;
               break;
            case 1:
               mask = 71;
               break;
            case 2:
               mask = 7;
               break;
            case 3:
               mask = 127;
               break;
            case 4:
               mask = 122;
               break;
            case 5:
               mask = 45;
               break;
            default:
               mask = 92;
               break;
            }
            // The mask depends on the position within the chunk (i mod 7) and restarts with each
            // chunk.
            chars[i] = (char)(chars[i] ^ (key ^ mask));
            ++i;
         } while(i < chars.length);

         data[count++] = (new String(chars)).intern();
         offset += chunkLength;
         if(offset < length) {
            // The character after a chunk holds the next chunk's length as its numeric value.
            chunkLength = encoded.charAt(offset);
            continue;
         }

         if(lastPart) {
            break;
         }

         // the remaining chunks come from a second string with another key
         encoded = "";
         length = "".length();
         chunkLength = 10;
         offset = -1;
         // The second string uses key 72, and its first chunk is 10 characters long.
         key = 72;
         lastPart = true;
      }

      // The indices map out of order: data[0] is path, data[1] is name, data[2] is hash, data[3]
      // is url and data[4] is version.
      DEFAULT = new ServerInfo(data[1], data[4], data[0], data[2], data[3]);
   }
}
