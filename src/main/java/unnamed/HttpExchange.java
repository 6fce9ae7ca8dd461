/*
 * Holds the settings of one HTTP request: host, port, proxy, credentials, session token, headers
 * and body. It also holds a response code that is set after construction, and exposes all of these
 * through varargs getters. A static initialiser fills five string constants by splitting packed
 * segments into length-prefixed chunks and running each chunk through decode.
 */
package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpExchange
{
    private String host = null;

    private int port = 0;

    private Proxy proxy = Proxy.NO_PROXY;

    private String user = null;

    private String password = null;

    private String sessionToken = null;

    private Map<String, String> headers = new LinkedHashMap<String, String>();

    private byte[] body = null;

    private int responseCode = 0;

    /**
     * Every field initialiser is overwritten here, so a null headers or proxy argument replaces
     * the defaults rather than falling back to them.
     */
    public HttpExchange(String host, int port, Proxy proxy, String user, String password, String sessionToken, Map<String, String> headers, byte[] body)
    {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.user = user;
        this.password = password;
        this.sessionToken = sessionToken;
        this.headers = headers;
        this.body = body;
    }

    public String getHost(Object... args)
    {
        return this.host;
    }

    public int getPort(Object... args)
    {
        return this.port;
    }

    public String getUser(Object... args)
    {
        return this.user;
    }

    public String getPassword(Object... args)
    {
        return this.password;
    }

    public String getSessionToken(Object... args)
    {
        return this.sessionToken;
    }

    public Map getHeaders(Object... args)
    {
        return this.headers;
    }

    public byte[] getBody(Object... args)
    {
        return this.body;
    }

    public int getResponseCode(Object... args)
    {
        return this.responseCode;
    }

    public void setResponseCode(Object... args)
    {
        // args[0] must be a boxed Integer; any other type fails the cast with a
        // ClassCastException.
        this.responseCode = (int) args[0];
    }

    public Proxy getProxy(Object... args)
    {
        return this.proxy;
    }

    public static final String primaryKey;

    public static final String secondaryKey;

    public static final String tertiaryKey;

    public static final String quaternaryKey;

    public static final String rootKey;

    static
    {
        //Each packed segment holds length-prefixed obfuscated strings; the first length is implicit.
        String[] values = new String[5];
        int count = 0;
        String[] segments = {"", ""};
        int[] firstLengths = {8, 4};
        int[] keys = {58, 98};
        for (int segment = 0; segment < segments.length; segment++)
        {
            String packed = segments[segment];
            // After the first chunk, whose length comes from firstLengths, each chunk's length is
            // the code of the single char just before it; for instance, a char with code 3
            // followed by three chars yields one 3-char chunk.
            int length = firstLengths[segment];
            int index = 0;
            while (index + length <= packed.length()) // stops where the data ends
            {
                values[count++] = decode(packed.substring(index, index + length), keys[segment]);
                index += length;
                // Stopping here avoids reading a length char past the end after the last chunk.
                if (index >= packed.length())
                {
                    break;
                }
                length = packed.charAt(index);
                index++;
            }
        }
        // Decoded values are assigned by position, so their order within the segments fixes which
        // constant each one becomes.
        primaryKey = values[1];
        secondaryKey = values[3];
        quaternaryKey = values[4];
        tertiaryKey = values[2];
        rootKey = values[0];
    }

    /**
     * Decodes an obfuscated string constant with the given key.
     */
    private static String decode(String value, int key)
    {
        // Each char is XORed with key ^ mask, where mask repeats every 7 positions; applying the
        // same step twice gives back the input.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 99;
                    break;
                case 2:
                    mask = 84;
                    break;
                case 3:
                    mask = 50;
                    break;
                case 4:
                    mask = 105;
                    break;
                case 5:
                    mask = 119;
                    break;
                default:
                    mask = 9;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        // intern returns the pooled canonical instance of the result.
        return new String(chars).intern();
    }
}
