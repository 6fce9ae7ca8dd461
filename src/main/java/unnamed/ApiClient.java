/*
 * Sends HTTP requests through HttpURLConnection and returns the response as text or as an object
 * mapped by Gson. Every method takes its arguments in an Object[] and casts each slot, so a wrong
 * count or type fails at run time with an ArrayIndexOutOfBoundsException or ClassCastException.
 * The public send and query methods build a query string or JSON body, open a connection through
 * openConnection2 (and openBodyConnection when there is a body), then hand it to readBody,
 * readText or readJson. readBody follows a location-style header by recursion and, for URLs
 * matched by isTrustedHost, rewrites the body with two regex replacements before splitting it into
 * lines. Header names, header values, charset names and regexes all come from decode, which
 * unmasks entries of a 39-slot string table built once in the static block and caches each result.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP helper that sends requests and reads their responses as text or JSON.
 */
public class ApiClient {

    /**
     * Both constants are set once during class initialisation from table slots 5 and 18, since
     * decode(1215, …) and decode(1192, …) index (i ^ 0x4BA) & 0xFFFF.
     */
    public static final String serviceUrl;
    public static final String apiKey;

    /**
     * A single Gson instance per client, used by sendJsonAs to serialise bodies and by readJson to
     * map responses.
     */
    private final Gson gson = new Gson();

    /**
     * encodedStrings holds the masked table entries from the static block, one per slot.
     * decodedStrings is a cache of the same length that decode fills lazily, one slot at a time.
     */
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        // The table has 39 slots, matching decodedStrings. count is the next free slot and rises
        // by one per chunk unmasked.
        String[] strings = new String[39];
        int count = 0;

        String s = "";
        int sLength = s.length();

        // The first chunk of a section has a fixed length (14 here, 33 in the second section).
        // Each later chunk length is read from the char of s that sits just before that chunk.
        int nextChunkSize = 14;
        int nextI = -1;

        // The first section is unmasked with key 27, the second with key 101
        int kSeed = 27;
        boolean lastSection = false;

        while (true) {
            if (sLength == 0) break; // the data ends here: the strings stay empty
            // Operands are evaluated left to right, so ++nextI runs before nextI + nextChunkSize.
            // On the first pass nextI goes from -1 to 0 and the chunk is s.substring(0, 14).
            String nextChunk = s.substring(++nextI, nextI + nextChunkSize);
            char[] chars = nextChunk.toCharArray();

            int i0 = 0;
            do {
                int k1;
                // Each char is XORed with kSeed ^ k1, where k1 cycles through seven values by
                // position. For example, with seed 27 at position 0 the key is 27 ^ 113 = 106, and
                // position 7 reuses that same key.
                switch (i0 % 7) {
                    case 0:
                        k1 = 113;
                        break;
                    case 1:
                        k1 = 73;
                        break;
                    case 2:
                        k1 = 70;
                        break;
                    case 3:
                        k1 = 35;
                        break;
                    case 4:
                        k1 = 23;
                        break;
                    case 5:
                        k1 = 57;
                        break;
                    default:
                        k1 = 114;
                        break;
                }

                chars[i0] = (char) (chars[i0] ^ (kSeed ^ k1));
                i0++;
            } while (i0 < chars.length);

            // Interning makes every unmasked entry the canonical String instance for its contents.
            strings[count++] = new String(chars).intern();

            // After the first chunk nextI becomes 14 and the chunk length is read from
            // s.charAt(14). The ++nextI at the top of the next pass then starts the next chunk at
            // 15, which skips over that length char.
            if ((nextI += nextChunkSize) < sLength) {
                nextChunkSize = s.charAt(nextI);
                continue;
            }

            // The loop ends only after the second section is used up. Running out of the first
            // section switches to the second instead.
            if (lastSection) {
                break;
            }

            s = "";
            sLength = s.length();

            // The second section restarts the same scheme with its own first-chunk length and
            // seed. lastSection marks that the next exhaustion ends the loop.
            nextChunkSize = 33;
            nextI = -1;
            kSeed = 101;
            lastSection = true;
        }

        // The arrays are assigned before serviceUrl and apiKey because decode reads both arrays.
        // Computing the constants first would hit a null array.
        encodedStrings = strings;
        decodedStrings = new String[39];
        serviceUrl = decode(1215, 12312);
        apiKey = decode(1192, 6075);
    }

    /**
     * args[0] is the URI and args[1] a Map<String, String> of parameters. '?' and the query are
     * appended unconditionally, so an empty map gives a URI ending in '?', and a URI that already
     * has a query gets a second '?'. The request goes out with the method HttpURLConnection uses
     * by default.
     */
    public String get(Object[] args) throws CodecException {
        String uri = (String) args[0];
        Map<String, String> params = (Map<String, String>) args[1];
        String query = buildQuery(new Object[]{params});
        uri = uri + '?' + query;

        return readBody(new Object[]{openConnection2(new Object[]{uri})});
    }

    /**
     * args are the URI, a Map<String, Object> of form fields and the first header value. The
     * second header value is fixed from table slot 28, and the fields are encoded by buildRawQuery
     * as the request body.
     */
    public String sendForm(Object[] args) throws CodecException {
        String uri = (String) args[0];
        Map<String, Object> params = (Map<String, Object>) args[1];
        String headerValue = (String) args[2];
        String secondHeaderValue = decode(1190, 24614);
        String query = buildRawQuery(new Object[]{params});

        return readBody(new Object[]{openBodyConnection(new Object[]{uri,
                headerValue, secondHeaderValue, query})});
    }

    /**
     * Same as sendForm except the caller supplies both header values in args[2] and args[3], and
     * the result goes through readText, which returns the same string readBody would.
     */
    public String sendFormText(Object[] args) throws CodecException {
        String uri = (String) args[0];
        Map<String, Object> params = (Map<String, Object>) args[1];
        String firstHeaderValue = (String) args[2];
        String secondHeaderValue = (String) args[3];
        String query = buildRawQuery(new Object[]{params});

        return readText(new Object[]{openBodyConnection(new Object[]{uri,
                firstHeaderValue, secondHeaderValue, query})});
    }

    /**
     * The JSONObject's toString() becomes the body. The second header value is the same fixed slot
     * that sendForm uses, and only the first is taken from args[2].
     */
    public String sendJson(Object[] args) throws CodecException {
        String uri = (String) args[0];
        JSONObject value = (JSONObject) args[1];
        final String headerValue = (String) args[2];
        String secondHeaderValue = decode(1190, 24614);
        String body = value.toString();

        return readText(new Object[]{openBodyConnection(new Object[]{uri, headerValue, secondHeaderValue, body})});
    }

    /**
     * Both header values come from the caller. The body is again the JSONObject's toString().
     */
    public String sendJsonText(Object[] args) throws CodecException {
        String uri = (String) args[0];
        JSONObject value = (JSONObject) args[1];
        String firstHeaderValue = (String) args[2];
        String secondHeaderValue = (String) args[3];
        String body = value.toString();

        return readText(new Object[]{openBodyConnection(new Object[]{uri, firstHeaderValue, secondHeaderValue, body})});
    }

    /**
     * The request gets two extra headers, both added with append semantics (last putHeader flag
     * true). The first header's value is a fixed prefix followed by args[1]. If a header name
     * unmasks to empty, putHeader skips that header. The response is mapped to args[2] by
     * readJson.
     */
    public Object getJsonWithHeader(Object[] args) throws CodecException {
        String uri = (String) args[0];
        String headerSuffix = (String) args[1];
        Class<?> clazz = (Class<?>) args[2];
        HttpURLConnection connection = openConnection2(new Object[]{uri});
        putHeader(new Object[]{connection, decode(1213, -28416), decode(1191, 24321) + headerSuffix, true});
        putHeader(new Object[]{connection, decode(1195, -25145), decode(1203, -1769), true});

        return readJson(new Object[]{connection, clazz});
    }

    /**
     * The encoded parameters are sent as the request body, not in the URI, with two fixed header
     * values. The connection is returned unread so callers such as queryJsonAs choose how to read
     * it.
     */
    public HttpURLConnection openQueryConnection(Object[] args) throws CodecException {
        String uri = (String) args[0];
        Map<String, String> params = (Map<String, String>) args[1];
        String firstHeaderValue = decode(1183, 15092);
        String secondHeaderValue = decode(1179, -26320);
        String body = buildQuery(new Object[]{params});

        return openBodyConnection(new Object[]{uri, firstHeaderValue, secondHeaderValue, body});
    }

    /**
     * args[1] may be any object. Gson serialises it to the body, and the response is mapped back
     * to the class in args[2].
     */
    public Object sendJsonAs(Object[] args) throws CodecException {
        String uri = (String) args[0];
        Object value = args[1];
        Class<?> clazz = (Class<?>) args[2];
        String firstHeaderValue = decode(1197, -32509);
        String secondHeaderValue = decode(1203, -1769);
        String body = gson.toJson(value);

        return readJson(new Object[]{openBodyConnection(new Object[]{uri, firstHeaderValue, secondHeaderValue, body}), clazz});
    }

    /**
     * This composes openQueryConnection and readJson. The Map in args[1] is sent as a body, and
     * the response is deserialised into args[2].
     */
    public Object queryJsonAs(Object[] args) throws CodecException {
        String uri = (String) args[0];
        Map<String, String> params = (Map<String, String>) args[1];
        Class<?> clazz = (Class<?>) args[2];
        return readJson(new Object[]{openQueryConnection(new Object[]{uri, params}), clazz});
    }

    /**
     * args are the URI, two header values and the body string. The connection comes back with the
     * body already written but the response not yet read, so the exchange completes when readBody
     * calls getInputStream.
     */
    protected HttpURLConnection openBodyConnection(Object[] args) throws CodecException {
        String uri = (String) args[0];
        String firstHeaderValue = (String) args[1];
        String secondHeaderValue = (String) args[2];
        String body = (String) args[3];
        HttpURLConnection connection = openConnection2(new Object[]{uri});

        // setDoOutput must be set before getOutputStream is called, or HttpURLConnection refuses
        // to give an output stream. The two header values are added with append semantics onto the
        // defaults from openConnection2.
        connection.setDoOutput(true);
        connection.addRequestProperty(decode(1214, 12476), firstHeaderValue);
        connection.addRequestProperty(decode(1205, -1966), secondHeaderValue);

        try {
            // The method must be chosen before getOutputStream, since it cannot change once the
            // connection is made. body.getBytes() encodes with the platform default charset, not
            // the charset used elsewhere in this class.
            connection.setRequestMethod(decode(1199, -15280));
            connection.getOutputStream().write(body.getBytes());
            return connection;
        } catch (IOException exc) {
            throw new CodecException(exc);
        }
    }

    /**
     * This only opens the connection, enables output and sets the method taken from a table slot.
     * Writing a body and reading the reply are left to the caller.
     */
    protected HttpURLConnection openOutputConnection(Object[] args) throws CodecException {
        String uri = (String) args[0];
        HttpURLConnection connection = openConnection2(new Object[]{uri});
        connection.setDoOutput(true);

        try {
            connection.setRequestMethod(decode(1204, -29721));
            return connection;
        } catch (IOException exc) {
            throw new CodecException(exc);
        }
    }

    /**
     * The text from readBody, including the '\n' it appends to each line, is passed to Gson and
     * mapped to the class in args[1].
     */
    protected Object readJson(Object[] args) throws CodecException {
        HttpURLConnection connection = (HttpURLConnection) args[0];
        Class<?> clazz = (Class<?>) args[1];
        String body = readBody(new Object[]{connection});
        return gson.fromJson(body, clazz);
    }

    protected String readText(Object[] args) throws CodecException {
        HttpURLConnection connection = (HttpURLConnection) args[0];
        return readBody(new Object[]{connection});
    }

    /**
     * If the response carries the header named by slot 0, a fresh connection is opened to that
     * header's value and read recursively. Only the last response in the chain is returned, and
     * each hop is a plain request without the original body or extra headers.
     */
    protected String readBody(Object[] args) throws CodecException {
        HttpURLConnection connection = (HttpURLConnection) args[0];
        String redirectURI = connection.getHeaderField(decode(1194, 560));
        if (redirectURI != null) {
            connection = openConnection2(new Object[]{redirectURI});
            return readBody(new Object[]{connection});
        }

        // Read response
        StringBuilder sb = new StringBuilder();

        try {
            // getInputStream performs the request if it has not run yet. It throws IOException for
            // an error status, which surfaces here as a CodecException.
            InputStream is0 = connection.getInputStream();
            InputStream is;

            URL url = connection.getURL();
            // For matched URLs the whole body is read into memory in 8192-byte reads. It is turned
            // into a String with the charset named by slot 36, put through two regex replaceAll
            // passes, and re-encoded as UTF-8. Other responses stream straight through.
            if (isTrustedHost(new Object[]{url})) {
                // Buffer the whole body and rewrite parts of it before reading lines
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;

                while ((len = is0.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, len);
                }

                // Each replaceAll takes a regex and a replacement from the table. The second pass
                // runs on the output of the first, so the order matters.
                String fixed = out.toString(decode(1201, 202))
                        .replaceAll(decode(1178, 20313), decode(1208, -6413))
                        .replaceAll(decode(1206, -2114), decode(1187, -11292));
                is = new ByteArrayInputStream(fixed.getBytes(StandardCharsets.UTF_8));
            } else {
                is = is0;
            }

            // readLine strips line terminators and the loop appends '\n' to every line. For
            // example, "a\r\nb" becomes "a\nb\n", and an empty body gives "".
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                String line;

                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } catch (IOException e) {
                throw new CodecException(e);
            }
        } catch (IOException e) {
            throw new CodecException(e);
        }

        return sb.toString();
    }

    /**
     * Returns true when the URL matches any of eight host-and-path rules, tested in order. The
     * host must equal a table entry exactly, while the path is compared either exactly or by
     * suffix depending on the rule.
     */
    private boolean isTrustedHost(Object[] args) {
        URL url = (URL) args[0];

        // A suffix match, so any path that ends with the entry passes, including deeper paths.
        if (decode(1184, 21993).equals(url.getHost()) &&
                url.getPath().endsWith(decode(1198, -11024)))
        {
            return true;
        }

        // This rule and the next one require the whole path to be equal to the entry.
        if (decode(1193, -19134).equals(url.getHost()) &&
                decode(1200, -10344).equals(url.getPath()))
        {
            return true;
        }

        if (decode(1210, -2989).equals(url.getHost()) &&
                decode(1189, 6824).equals(url.getPath()))
        {
            return true;
        }

        // This rule and the four after it share one host entry. This one needs an exact path, and
        // the remaining four accept paths ending in their own suffix.
        if (decode(1186, 19340).equals(url.getHost()) &&
                decode(1188, 21634).equals(url.getPath()))
        {
            return true;
        }

        if (decode(1186, 19340).equals(url.getHost()) &&
                url.getPath().endsWith(decode(1209, 9261)))
        {
            return true;
        }

        if (decode(1186, 19340).equals(url.getHost()) &&
                url.getPath().endsWith(decode(1180, 12191)))
        {
            return true;
        }

        if (decode(1186, 19340).equals(url.getHost()) &&
                url.getPath().endsWith(decode(1177, -27075)))
        {
            return true;
        }

        if (decode(1186, 19340).equals(url.getHost()) &&
                url.getPath().endsWith(decode(1182, -25598)))
        {
            return true;
        }

        return false;
    }

    /**
     * Works like the check at the top of readBody but uses a separate header name (slot 34). It
     * returns the last connection in the chain without reading its body, so the caller still has
     * to read the response.
     */
    protected HttpURLConnection followRedirects(Object[] args) throws CodecException {
        HttpURLConnection connection = (HttpURLConnection) args[0];
        String redirectURI = connection.getHeaderField(decode(1176, 23123));

        if (redirectURI != null) {
            connection = openConnection2(new Object[]{redirectURI});
            connection = followRedirects(new Object[]{connection});
        }

        return connection;
    }

    /**
     * Values are Objects turned into text with toString(), so a null value throws
     * NullPointerException out of forEach. Pairs appear in the map's iteration order.
     */
    protected String buildRawQuery(Object[] args) {
        Map<String, Object> params = (Map<String, Object>) args[0];
        StringBuilder sb = new StringBuilder();

        params.forEach((key, value) -> {
            try {
                if (sb.length() > 0) sb.append('&');
                // Only the value is URL-encoded, with the charset named by slot 24, and keys go in
                // as they are. For example, {a=1, b="x y"} gives "a=1&b=x+y".
                sb.append(key).append('=').append(URLEncoder.encode(value.toString(), decode(1202, -29551)));
            } catch (UnsupportedEncodingException details) {
                // Unsupported charset: the value is left out.
            }
        });

        // Every call prints the built query to standard output before returning it.
        System.out.println(sb.toString());
        return sb.toString();
    }

    /**
     * Like buildRawQuery but for String values, encoded with the charset from slot 36, the same
     * name readBody uses to convert rewritten bodies.
     */
    protected String buildQuery(Object[] args) {
        Map<String, String> params = (Map<String, String>) args[0];
        StringBuilder sb = new StringBuilder();

        params.forEach((key, value) -> {
            try {
                if (sb.length() > 0) sb.append('&');
                sb.append(key).append('=').append(URLEncoder.encode(value, decode(1201, 202)));
            } catch (UnsupportedEncodingException details) {
                // Unsupported charset: the value is left out.
            }
        });

        return sb.toString();
    }

    /**
     * Every request in this class is opened here, so the three default headers below apply to all
     * of them, redirected requests included.
     */
    protected HttpURLConnection openConnection2(Object[] args) throws CodecException {
        String uri = (String) args[0];
        HttpURLConnection connection;

        try {
            // A malformed URI throws MalformedURLException, which is a subclass of IOException, so
            // it is also wrapped as CodecException.
            connection = (HttpURLConnection) new URL(uri).openConnection();
        } catch (IOException exc) {
            throw new CodecException(exc);
        }

        final String headerValue = decode(1207, -25838);
        // The defaults use set semantics (flag false), which replaces any earlier value. Later
        // putHeader or addRequestProperty calls on the same names append further values.
        putHeader(new Object[]{connection, decode(1196, -20766), decode(1211, -14549), false});
        putHeader(new Object[]{connection, decode(1212, -11245), decode(1201, 202), false});
        putHeader(new Object[]{connection, decode(1185, -21808), headerValue, false});

        return connection;
    }

    // A header whose name is hidden (empty) goes without: a server refuses a nameless header line.
    private void putHeader(Object[] args) {
        // args are the connection, the header name, the value, and a Boolean that chooses
        // addRequestProperty (true) or setRequestProperty (false). A null Boolean would throw on
        // unboxing.
        HttpURLConnection connection = (HttpURLConnection) args[0];
        String name = (String) args[1];
        String value = (String) args[2];
        if (name.isEmpty()) return;
        if ((Boolean) args[3]) connection.addRequestProperty(name, value);
        else connection.setRequestProperty(name, value);
    }

    /**
     * i picks the slot as (i ^ 0x4BA) & 0xFFFF. For example, decode(1215, …) reads slot 5 and
     * decode(1176, …) reads slot 34. j supplies two key bytes, and a slot left null by the static
     * block yields "".
     */
    private static String decode(int i, int j) {
        if (encodedStrings[(i ^ 0x4BA) & 0xFFFF] == null) return ""; // no data: the string stays empty
        // Unmasking happens once per slot, and later calls return the cached string. The result
        // depends only on the slot and j, so calls that reach the same slot with the same j always
        // get the same string.
        if (decodedStrings[(i ^ 0x4BA) & 0xFFFF] == null) {
            char[] chars = encodedStrings[(i ^ 0x4BA) & 0xFFFF].toCharArray();

            int k;

            // Starting key picked by the first character
            switch (chars[0] & 0xFF) {
                case 0: k = 134; break;
                case 1: k = 212; break;
                case 2: k = 58; break;
                case 3: k = 84; break;
                case 4: k = 160; break;
                case 5: k = 128; break;
                case 6: k = 37; break;
                case 7: k = 55; break;
                case 8: k = 41; break;
                case 9: k = 11; break;
                case 10: k = 244; break;
                case 11: k = 207; break;
                case 12: k = 155; break;
                case 13: k = 195; break;
                case 14: k = 90; break;
                case 15: k = 171; break;
                case 16: k = 254; break;
                case 17: k = 78; break;
                case 18: k = 116; break;
                case 19: k = 161; break;
                case 20: k = 219; break;
                case 21: k = 100; break;
                case 22: k = 224; break;
                case 23: k = 88; break;
                case 24: k = 169; break;
                case 25: k = 93; break;
                case 26: k = 136; break;
                case 27: k = 196; break;
                case 28: k = 255; break;
                case 29: k = 213; break;
                case 30: k = 44; break;
                case 31: k = 101; break;
                case 32: k = 99; break;
                case 33: k = 49; break;
                case 34: k = 239; break;
                case 35: k = 192; break;
                case 36: k = 35; break;
                case 37: k = 57; break;
                case 38: k = 198; break;
                case 39: k = 178; break;
                case 40: k = 226; break;
                case 41: k = 149; break;
                case 42: k = 163; break;
                case 43: k = 108; break;
                case 44: k = 2; break;
                case 45: k = 34; break;
                case 46: k = 95; break;
                case 47: k = 67; break;
                case 48: k = 7; break;
                case 49: k = 150; break;
                case 50: k = 80; break;
                case 51: k = 105; break;
                case 52: k = 32; break;
                case 53: k = 70; break;
                case 54: k = 252; break;
                case 55: k = 9; break;
                case 56: k = 60; break;
                case 57: k = 223; break;
                case 58: k = 92; break;
                case 59: k = 180; break;
                case 60: k = 251; break;
                case 61: k = 42; break;
                case 62: k = 189; break;
                case 63: k = 51; break;
                case 64: k = 141; break;
                case 65: k = 33; break;
                case 66: k = 15; break;
                case 67: k = 71; break;
                case 68: k = 13; break;
                case 69: k = 139; break;
                case 70: k = 25; break;
                case 71: k = 69; break;
                case 72: k = 56; break;
                case 73: k = 115; break;
                case 74: k = 22; break;
                case 75: k = 156; break;
                case 76: k = 234; break;
                case 77: k = 82; break;
                case 78: k = 89; break;
                case 79: k = 97; break;
                case 80: k = 73; break;
                case 81: k = 126; break;
                case 82: k = 167; break;
                case 83: k = 120; break;
                case 84: k = 231; break;
                case 85: k = 164; break;
                case 86: k = 119; break;
                case 87: k = 194; break;
                case 88: k = 8; break;
                case 89: k = 197; break;
                case 90: k = 250; break;
                case 91: k = 227; break;
                case 92: k = 107; break;
                case 93: k = 199; break;
                case 94: k = 179; break;
                case 95: k = 235; break;
                case 96: k = 151; break;
                case 97: k = 94; break;
                case 98: k = 124; break;
                case 99: k = 76; break;
                case 100: k = 158; break;
                case 101: k = 91; break;
                case 102: k = 249; break;
                case 103: k = 165; break;
                case 104: k = 129; break;
                case 105: k = 177; break;
                case 106: k = 176; break;
                case 107: k = 204; break;
                case 108: k = 170; break;
                case 109: k = 142; break;
                case 110: k = 30; break;
                case 111: k = 14; break;
                case 112: k = 225; break;
                case 113: k = 247; break;
                case 114: k = 183; break;
                case 115: k = 52; break;
                case 116: k = 216; break;
                case 117: k = 232; break;
                case 118: k = 31; break;
                case 119: k = 23; break;
                case 120: k = 21; break;
                case 121: k = 36; break;
                case 122: k = 81; break;
                case 123: k = 38; break;
                case 124: k = 130; break;
                case 125: k = 39; break;
                case 126: k = 159; break;
                case 127: k = 214; break;
                case 128: k = 215; break;
                case 129: k = 140; break;
                case 130: k = 138; break;
                case 131: k = 209; break;
                case 132: k = 62; break;
                case 133: k = 174; break;
                case 134: k = 206; break;
                case 135: k = 103; break;
                case 136: k = 229; break;
                case 137: k = 110; break;
                case 138: k = 154; break;
                case 139: k = 245; break;
                case 140: k = 181; break;
                case 141: k = 83; break;
                case 142: k = 111; break;
                case 143: k = 53; break;
                case 144: k = 10; break;
                case 145: k = 133; break;
                case 146: k = 221; break;
                case 147: k = 218; break;
                case 148: k = 148; break;
                case 149: k = 228; break;
                case 150: k = 77; break;
                case 151: k = 153; break;
                case 152: k = 64; break;
                case 153: k = 191; break;
                case 154: k = 28; break;
                case 155: k = 4; break;
                case 156: k = 122; break;
                case 157: k = 147; break;
                case 158: k = 205; break;
                case 159: k = 145; break;
                case 160: k = 87; break;
                case 161: k = 43; break;
                case 162: k = 248; break;
                case 163: k = 200; break;
                case 164: k = 112; break;
                case 165: k = 172; break;
                case 166: k = 166; break;
                case 167: k = 85; break;
                case 168: k = 238; break;
                case 169: k = 24; break;
                case 170: k = 19; break;
                case 171: k = 26; break;
                case 172: k = 185; break;
                case 173: k = 157; break;
                case 174: k = 1; break;
                case 175: k = 48; break;
                case 176: k = 98; break;
                case 177: k = 46; break;
                case 178: k = 146; break;
                case 179: k = 240; break;
                case 180: k = 59; break;
                case 181: k = 188; break;
                case 182: k = 236; break;
                case 183: k = 242; break;
                case 184: k = 45; break;
                case 185: k = 109; break;
                case 186: k = 237; break;
                case 187: k = 63; break;
                case 188: k = 61; break;
                case 189: k = 47; break;
                case 190: k = 79; break;
                case 191: k = 243; break;
                case 192: k = 208; break;
                case 193: k = 86; break;
                case 194: k = 253; break;
                case 195: k = 186; break;
                case 196: k = 152; break;
                case 197: k = 72; break;
                case 198: k = 162; break;
                case 199: k = 173; break;
                case 200: k = 184; break;
                case 201: k = 222; break;
                case 202: k = 74; break;
                case 203: k = 137; break;
                case 204: k = 210; break;
                case 205: k = 211; break;
                case 206: k = 0; break;
                case 207: k = 12; break;
                case 208: k = 6; break;
                case 209: k = 246; break;
                case 210: k = 241; break;
                case 211: k = 104; break;
                case 212: k = 106; break;
                case 213: k = 117; break;
                case 214: k = 113; break;
                case 215: k = 220; break;
                case 216: k = 121; break;
                case 217: k = 50; break;
                case 218: k = 202; break;
                case 219: k = 190; break;
                case 220: k = 20; break;
                case 221: k = 143; break;
                case 222: k = 182; break;
                case 223: k = 54; break;
                case 224: k = 65; break;
                case 225: k = 68; break;
                case 226: k = 114; break;
                case 227: k = 96; break;
                case 228: k = 27; break;
                case 229: k = 75; break;
                case 230: k = 29; break;
                case 231: k = 3; break;
                case 232: k = 135; break;
                case 233: k = 17; break;
                case 234: k = 66; break;
                case 235: k = 5; break;
                case 236: k = 16; break;
                case 237: k = 217; break;
                case 238: k = 203; break;
                case 239: k = 187; break;
                case 240: k = 132; break;
                case 241: k = 123; break;
                case 242: k = 193; break;
                case 243: k = 131; break;
                case 244: k = 18; break;
                case 245: k = 102; break;
                case 246: k = 175; break;
                case 247: k = 125; break;
                case 248: k = 118; break;
                case 249: k = 201; break;
                case 250: k = 230; break;
                case 251: k = 40; break;
                case 252: k = 127; break;
                case 253: k = 233; break;
                case 254: k = 144; break;
                default: k = 168; break;
            }

            // Even and odd positions use separate rolling keys
            int evenKey = (j & 0xFF) - k;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((j & 0xFFFF) >>> 8) - k;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // The first char is unmasked too, even though it also chose k. After each char its key
            // is rotated right by 3 within 8 bits and XORed with the char just produced, so every
            // output char affects the key for the next char of the same parity.
            for (int i0 = 0; i0 < chars.length; ++i0) {
                if (0 == i0 % 2) {
                    chars[i0] = (char) (chars[i0] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i0]) & 0xFF;
                } else {
                    chars[i0] = (char) (chars[i0] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i0]) & 0xFF;
                }
            }

            // The interned result is stored in the cache slot, so later calls for this slot skip
            // the work above.
            decodedStrings[(i ^ 0x4BA) & 0xFFFF] = new String(chars).intern();
        }

        return decodedStrings[(i ^ 0x4BA) & 0xFFFF];
    }
}
