package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/** Reads the whole body at a URL through the given proxy; a failing reply throws its IOException. */
public class HttpFetcher {
	public static byte[] fetch(String url, Proxy proxy) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
		// The stream closes even when reading fails. An error status makes getInputStream throw,
		// and a URL that is not HTTP fails the cast.
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}
}
